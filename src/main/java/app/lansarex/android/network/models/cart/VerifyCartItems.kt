/*
 * Request body listing the cart lines to verify against the store.
 */
package app.lansarex.android.network.models.cart

data class VerifyCartItems(val items: List<CartProductItem>)

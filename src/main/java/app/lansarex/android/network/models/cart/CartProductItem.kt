/*
 * One cart line, stored through Gson under these snake_case names.
 */
package app.lansarex.android.network.models.cart

data class CartProductItem(val product_id: String, val name: String?, val quantity: Int)

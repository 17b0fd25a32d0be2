/*
 * Wishlist request body naming the single product to add or remove.
 */
package app.lansarex.android.network.models.wishlist

data class AddWishList(val product_id: String)

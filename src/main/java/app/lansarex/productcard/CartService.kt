package app.lansarex.productcard

/**
 * What a product card reports: taps, wishlist changes (onDone runs once the store has made the
 * change) and cart quantities.
 */
interface CartService {
    fun onProductClick(product: PostListValue)

    fun addToWishlist(itemId: String, onDone: () -> Unit)

    fun removeFromWishlist(itemId: String, onDone: () -> Unit)

    fun onQuantityChanged(product: PostListValue, quantity: Int)

    // ProductCard's names for the same calls.
    fun openProductDetailActivity(product: PostListValue) = onProductClick(product)

    fun callAddFavoriteApi(itemId: String, onDone: () -> Unit) = addToWishlist(itemId, onDone)

    fun callRemoveFavoriteApi(itemId: String, onDone: () -> Unit) = removeFromWishlist(itemId, onDone)

    fun callUpdateProductQuantityApi(product: PostListValue, quantity: Int) = onQuantityChanged(product, quantity)
}

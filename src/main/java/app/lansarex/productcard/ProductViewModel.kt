package app.lansarex.productcard

import l0.n6_2

/** What a product card reads besides its product: the listener, text styles and the card rules. */
interface ProductViewModel {
    val listener: CartService?
    val textStyles: n6_2

    /** (star shown, rating count text). */
    fun getRatingInfo(product: PostListValue): Pair<Boolean, String>

    fun getAverageRating(product: PostListValue): Float

    /** (first price, second price). */
    fun getPrices(product: PostListValue): Pair<String, String>

    fun getStockLabel(product: PostListValue): String

    /** (badge colour, text colour, text). */
    fun getDiscountBadge(product: PostListValue): Triple<String, String, String>

    fun canAddToCart(product: PostListValue): Boolean

    // ProductCard's names for the same rules.
    companion object {
        fun getTextStyles(viewModel: ProductViewModel) = viewModel.textStyles
        fun getRatingInfo(product: PostListValue, viewModel: ProductViewModel) = viewModel.getRatingInfo(product)
        fun getRating(product: PostListValue, viewModel: ProductViewModel) = viewModel.getAverageRating(product)
        fun getPriceInfo(product: PostListValue, viewModel: ProductViewModel) = viewModel.getPrices(product)
        fun getStockText(product: PostListValue, viewModel: ProductViewModel) = viewModel.getStockLabel(product)
        fun getDiscountInfo(product: PostListValue, viewModel: ProductViewModel) = viewModel.getDiscountBadge(product)
        fun canAddToCart(product: PostListValue, viewModel: ProductViewModel) = viewModel.canAddToCart(product)
    }
}

/** ProductCard's name for the same view model. */
typealias ProductCardViewModel = ProductViewModel

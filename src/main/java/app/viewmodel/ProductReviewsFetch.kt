/*
 * Fetches a product's reviews, passing the given query parameters to the repository, and stores
 * the wrapped response in ProductDetailsViewModel.productReviews.
 */
package app.viewmodel

class ProductReviewsFetch(
    private val viewModel: ProductDetailsViewModel,
    private val productId: String,
    private val queryParams: HashMap<String, Any>
) {
    suspend fun run() {
        viewModel.productReviews.value = viewModel.repository.safeApiCall {
            viewModel.repository.getProductReviews(productId, queryParams)
        }
    }
}

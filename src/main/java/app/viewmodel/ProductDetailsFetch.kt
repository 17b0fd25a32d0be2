/*
 * Fetches one product's details by id and stores the wrapped response in
 * ProductDetailsViewModel.productDetails, replacing any earlier value.
 */
package app.viewmodel

class ProductDetailsFetch(
    private val viewModel: ProductDetailsViewModel,
    private val productId: String
) {
    suspend fun run() {
        viewModel.productDetails.value = viewModel.repository.safeApiCall {
            viewModel.repository.getProductDetails(productId)
        }
    }
}

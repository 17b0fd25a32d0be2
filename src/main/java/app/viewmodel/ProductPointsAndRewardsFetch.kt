/*
 * Fetches the points and rewards for one product and stores the wrapped response in
 * ProductDetailsViewModel.pointsAndRewards.
 */
package app.viewmodel

class ProductPointsAndRewardsFetch(
    private val viewModel: ProductDetailsViewModel,
    private val productId: String
) {
    suspend fun run() {
        viewModel.pointsAndRewards.value = viewModel.repository.safeApiCall {
            viewModel.repository.getProductPointsAndRewards(productId)
        }
    }
}

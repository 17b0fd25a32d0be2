/*
 * Fetches a user's rewards and points and stores the wrapped response in CartViewModel.rewards,
 * replacing any earlier value.
 */
package app.viewmodel

class CartPointsAndRewardsFetch(
    private val viewModel: CartViewModel,
    private val userId: String
) {
    suspend fun run() {
        viewModel.rewards.value = viewModel.repository.safeApiCall {
            viewModel.repository.getRewardsAndPoints(userId)
        }
    }
}

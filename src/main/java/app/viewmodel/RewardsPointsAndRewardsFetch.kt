/*
 * Fetches a user's points and rewards and stores the wrapped response in
 * RewardsViewModel.pointsAndRewards.
 */
package app.viewmodel

class RewardsPointsAndRewardsFetch(
    private val viewModel: RewardsViewModel,
    private val userId: String
) {
    suspend fun run() {
        viewModel.pointsAndRewards.value = viewModel.repository.safeApiCall {
            viewModel.repository.getPointsAndRewards(userId)
        }
    }
}

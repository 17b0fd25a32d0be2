/*
 * Rewards calls: a user's points, and the discount that a reward code yields for a given cart.
 */
package app.repository.calls

import app.lansarex.android.network.models.rewards.EffectiveRewardsDiscountModel
import app.repository.BaseRepository
import network.ApiInterface

class RewardsRepository(val apiInterface: ApiInterface) : BaseRepository() {
    suspend fun getPointsAndRewards(userId: String) =
        apiInterface.getRewardsAndPoints("rewards/$userId", buildHeaders())

    /**
     * The discount body's user_id also travels in the id header.
     */
    suspend fun getEffectiveDiscount(discountCode: String, discount: EffectiveRewardsDiscountModel) =
        apiInterface.getEffectiveDiscount("rewards/discount/$discountCode", buildHeaders(discount.user_id), discount)
}

/*
 * Requests the effective discount for a code, sending the given discount model, and stores the
 * wrapped list response in RewardsViewModel.discounts.
 */
package app.viewmodel

import app.lansarex.android.network.models.rewards.EffectiveRewardsDiscountModel

class RewardsEffectiveDiscountFetch(
    private val viewModel: RewardsViewModel,
    private val discountCode: String,
    private val discount: EffectiveRewardsDiscountModel
) {
    suspend fun run() {
        viewModel.discounts.value = viewModel.repository.safeApiCall {
            viewModel.repository.getEffectiveDiscount(discountCode, discount)
        }
    }
}

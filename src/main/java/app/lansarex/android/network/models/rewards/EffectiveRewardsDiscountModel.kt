/*
 * Rewards discount request body; its user_id also goes into the id header.
 */
package app.lansarex.android.network.models.rewards

data class EffectiveRewardsDiscountModel(val user_id: String, val points: Int, val cart_total: Double)

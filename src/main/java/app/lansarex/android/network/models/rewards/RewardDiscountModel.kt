/*
 * A reward discount: its code and its amount.
 */
package app.lansarex.android.network.models.rewards

data class RewardDiscountModel(val code: String, val amount: Double)

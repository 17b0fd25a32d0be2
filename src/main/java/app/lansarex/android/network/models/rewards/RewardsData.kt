package app.lansarex.android.network.models.rewards

/** [points] held (a user) or earned (a product), and what they are worth. */
data class RewardsData(val points: Int, val value: Double)

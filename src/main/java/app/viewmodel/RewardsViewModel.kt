/*
 * Holds rewards screen state and starts two independent requests in viewModelScope. Each request
 * is handled by a job class that writes its ApiResource into pointsAndRewards or discounts.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lansarex.android.network.models.rewards.EffectiveRewardsDiscountModel
import kotlinx.coroutines.launch
import app.lansarex.android.network.models.rewards.RewardDiscountModel
import app.lansarex.android.network.models.rewards.RewardsData
import app.repository.ApiResource
import app.repository.calls.RewardsRepository

class RewardsViewModel(val repository: RewardsRepository) : ViewModel() {
    val pointsAndRewards = MutableLiveData<ApiResource<RewardsData>>()
    /**
     * Holds the result of whichever getEffectiveDiscount call finished last. An earlier call still
     * in flight can overwrite a newer result if it finishes later.
     */
    val discounts = MutableLiveData<ApiResource<List<RewardDiscountModel>>>()

    fun getPointsAndRewards(userId: String) {
        viewModelScope.launch { RewardsPointsAndRewardsFetch(this@RewardsViewModel, userId).run() }
    }

    fun getEffectiveDiscount(discountCode: String, discount: EffectiveRewardsDiscountModel) {
        viewModelScope.launch { RewardsEffectiveDiscountFetch(this@RewardsViewModel, discountCode, discount).run() }
    }
}

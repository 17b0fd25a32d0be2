package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lansarex.android.network.models.cart.VerifyCartItemsResponse
import app.lansarex.android.network.models.countries.CountryData
import app.lansarex.android.network.models.rewards.RewardsData
import app.repository.ApiResource
import app.repository.calls.CartRepository

/**
 * Each LiveData stays empty until assigned, so observers get nothing before the first fetch; value
 * must be set on the main thread.
 */
class CartViewModel(
    val repository: CartRepository
) : ViewModel() {
    // Countries
    val countries: MutableLiveData<ApiResource<CountryData>> = MutableLiveData()

    // Cart verification result
    val cartVerification: MutableLiveData<ApiResource<VerifyCartItemsResponse>> =
        MutableLiveData()

    // Rewards
    val rewards: MutableLiveData<ApiResource<RewardsData>> =
        MutableLiveData()
}

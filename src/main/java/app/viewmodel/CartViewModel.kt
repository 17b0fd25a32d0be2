/*
 * Holds cart screen state as LiveData and runs network requests in viewModelScope, so they stop
 * when the view model is cleared. Each request goes through a job class that receives this view
 * model and writes its ApiResource into countries, rewards or cartVerification. The cart count is
 * computed locally from ApiData's stored cart products.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lansarex.android.network.ApiData
import app.lansarex.android.network.models.cart.CartProductItem
import app.lansarex.android.network.models.cart.CouponModelElement
import app.lansarex.android.network.models.cart.VerifyCartItems
import app.lansarex.android.network.models.cart.VerifyCartItemsResponse
import app.lansarex.android.network.models.countries.CountryData
import app.lansarex.android.network.models.rewards.RewardsData
import app.lansarex.android.network.models.shipping.Coupons
import app.repository.ApiResource
import app.repository.calls.CartRepository
import kotlinx.coroutines.launch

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
    val cartItems = MutableLiveData<ArrayList<CartProductItem>>()
    val subtotal = MutableLiveData<Float>()
    val total = MutableLiveData<Float>()
    val isEmpty = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val errorEvent = MutableLiveData<Pair<Boolean, String>>()
    val isUpdating = MutableLiveData<Boolean>()
    private val _cartCount = MutableLiveData<Int>()
    val coupons = MutableLiveData<List<Coupons>>()
    val couponModels = MutableLiveData<ArrayList<CouponModelElement>>()

    /**
     * Read-only view of _cartCount, which only loadCartCount writes.
     */
    val cartCount: LiveData<Int> get() = _cartCount
    /**
     * A plain list rather than LiveData, so changes to it notify no observer.
     */
    val appliedCoupons = arrayListOf<CouponModelElement>()
    val isCouponApplied = MutableLiveData<Boolean>()

    fun showLoading() {
        isLoading.value = true
    }
    fun showError(message: String) {
        // Sends the flag and the message together, so an observer gets both in one update.
        errorEvent.value = true to message
    }
    fun loadCartCount(context: Context) {
        // Lazily create the shared ApiData instance
        if (ApiData.instance == null) {
            ApiData.instance = ApiData()
        }
        // Sums the quantities over every stored cart product, so quantities 2 and 3 give 5 and an
        // empty cart gives 0. cartItems is not consulted.
        val count = ApiData.instance!!.getCartProducts(context).sumOf { it.quantity.toInt() }
        _cartCount.value = count
    }

    fun getAllCountries(countryCode: String) {
        // Each call launches its own coroutine, so repeated calls can overlap, and whichever
        // finishes last sets the LiveData.
        viewModelScope.launch { CartCountryFetch(this@CartViewModel, countryCode).run() }
    }

    fun getRewardsAndPoints(userId: String) {
        viewModelScope.launch { CartPointsAndRewardsFetch(this@CartViewModel, userId).run() }
    }

    fun verifyCartItems(items: VerifyCartItems, cartId: String) {
        viewModelScope.launch { CartVerification(this@CartViewModel, items, cartId).run() }
    }
}

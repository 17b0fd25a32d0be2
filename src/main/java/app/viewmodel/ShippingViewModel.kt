/*
 * Holds LiveData for shipping methods and the user profile and starts the repository calls that
 * fill them in viewModelScope, which cancels them when the view model is cleared. Shipping methods
 * are fetched inline, while a shipping details update is handed to ShippingDetailsUpdate, which
 * writes into userProfile.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lansarex.android.network.models.shipping.ShippingMethodModel
import app.lansarex.android.network.models.shipping.ShippingMethodResponse
import app.lansarex.android.network.models.userProfile.UserProfileData
import app.repository.ApiResource
import app.repository.BaseRepository
import app.repository.calls.ShippingRepository
import kotlinx.coroutines.launch

class ShippingViewModel(
    val repository: ShippingRepository
) : ViewModel() {
    // User profile data
    val userProfile: MutableLiveData<ApiResource<UserProfileData>> = MutableLiveData()

    /**
     * shippingMethods is declared below, but all properties are initialized with the instance
     * before any call, so this order is harmless.
     */
    fun getShippingMethods(zipCode: String, shippingMethod: ShippingMethodModel) {
        // viewModelScope runs on the main dispatcher, which the direct value assignment needs.
        viewModelScope.launch {
            shippingMethods.value = BaseRepository.safeApiCall {
                repository.getShippingMethods(zipCode, shippingMethod)
            }
        }
    }

    // Available shipping methods
    val shippingMethods: MutableLiveData<ApiResource<List<ShippingMethodResponse>>> =
        MutableLiveData()

    fun updateShippingDetails(zipCode: String, addressLine: String, updateFields: HashMap<String, Any>) {
        // this@ShippingViewModel passes the view model rather than the coroutine scope that this
        // means inside launch.
        viewModelScope.launch { ShippingDetailsUpdate(this@ShippingViewModel, zipCode, addressLine, updateFields).run() }
    }
}

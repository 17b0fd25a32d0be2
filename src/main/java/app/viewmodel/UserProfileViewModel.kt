/*
 * Sends a billing details update and publishes the returned profile, wrapped in an ApiResource, to
 * userProfile.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.BaseRepository
import kotlinx.coroutines.launch
import app.lansarex.android.network.models.userProfile.UserProfileData
import app.repository.ApiResource
import app.repository.calls.BillingRepository

class UserProfileViewModel(val repository: BillingRepository) : ViewModel() {
    val userProfile = MutableLiveData<ApiResource<UserProfileData>>()

    fun updateBillingDetails(path: String, billingId: String, params: HashMap<String, Any>) {
        viewModelScope.launch {
            // Wraps the call with BaseRepository.safeApiCall rather than a method on the
            // BillingRepository instance.
            userProfile.value = BaseRepository.safeApiCall { repository.updateBillingDetails(path, billingId, params) }
        }
    }
}

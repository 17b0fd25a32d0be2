/*
 * Holds home screen state and starts wish list, dashboard and profile requests in viewModelScope.
 * Dashboard and profile calls write their ApiResource result directly into LiveData. Wish list
 * changes go through AddToWishListJob and RemoveFromWishListJob, which also invoke a Boolean
 * callback and publish into wishListIds and wishListStatus respectively.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lansarex.android.network.models.wishlist.AddWishList
import kotlinx.coroutines.launch
import app.lansarex.android.network.models.asyncDashboard.DashboardData
import app.lansarex.android.network.models.userProfile.UserProfileData
import app.repository.ApiResource
import app.repository.calls.HomeRepository

class HomeViewModel(val repository: HomeRepository) : ViewModel() {
    val dashboard = MutableLiveData<ApiResource<DashboardData>>()
    val userProfile = MutableLiveData<ApiResource<UserProfileData?>>()
    /**
     * Written by AddToWishListJob with the add response.
     */
    val wishListIds = MutableLiveData<ApiResource<ArrayList<String>?>>()
    /**
     * Written by RemoveFromWishListJob with the remove response.
     */
    val wishListStatus = MutableLiveData<ApiResource<ArrayList<String>?>>()

    fun addToWishList(itemId: String, wishListItem: AddWishList, userId: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch { AddToWishListJob(this@HomeViewModel, itemId, wishListItem, userId, callback).run() }
    }

    fun removeFromWishList(itemId: String, wishListItem: AddWishList, userId: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch { RemoveFromWishListJob(this@HomeViewModel, itemId, wishListItem, userId, callback).run() }
    }

    fun getAsyncDashboard(path: String) {
        viewModelScope.launch { dashboard.value = repository.safeApiCall { repository.getAsyncDashboard(path) } }
    }

    fun getUserProfile(path: String, userId: String) {
        viewModelScope.launch { userProfile.value = repository.safeApiCall { repository.getUserProfile(path, userId) } }
    }
}

package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lansarex.android.network.models.asyncDashboard.DashboardData
import app.lansarex.android.network.models.userProfile.UserProfileData
import app.repository.ApiResource
import app.repository.calls.HomeRepository

class HomeViewModel(val repository: HomeRepository) : ViewModel() {
    val dashboard = MutableLiveData<ApiResource<DashboardData>>()
    val userProfile = MutableLiveData<ApiResource<UserProfileData?>>()
    /**
     * Set by AddToWishListJob after each add, even a failed one.
     */
    val wishListIds = MutableLiveData<ApiResource<ArrayList<String>?>>()
    /**
     * Set by RemoveFromWishListJob after each remove, even a failed one.
     */
    val wishListStatus = MutableLiveData<ApiResource<ArrayList<String>?>>()

}

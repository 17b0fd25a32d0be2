/*
 * Account actions for login screens. Each public method starts one coroutine in viewModelScope,
 * running a helper object that is given this view model and the call's arguments. The coroutine is
 * cancelled if the view model is cleared. The four fields hold ApiResource results, one per kind
 * of call.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lansarex.android.network.models.userProfile.UserProfileData
import app.repository.ApiResource
import app.repository.calls.LoginRepository
import kotlinx.coroutines.launch

class LoginViewModel(val repository: LoginRepository) : ViewModel() {
    val loginResult = MutableLiveData<ApiResource<UserProfileData>>()
    /**
     * Registration yields a profile, just as login does.
     */
    val registerResult = MutableLiveData<ApiResource<UserProfileData>>()
    /**
     * The user's auth cookies, one string per entry.
     */
    val userAuthCookies = MutableLiveData<ApiResource<List<String>>>()
    val userProfile = MutableLiveData<ApiResource<UserProfileData>>()

    /**
     * Every call launches a separate coroutine, so two quick calls run side by side.
     */
    fun performLogin(email: String, loginFields: HashMap<String, String>) {
        viewModelScope.launch { PerformLogin(this@LoginViewModel, email, loginFields).run() }
    }

    fun registerUser(email: String, password: String, name: String) {
        viewModelScope.launch { RegisterUser(this@LoginViewModel, email, password, name).run() }
    }

    fun getUserAuthCookies(userId: String, sessionToken: String) {
        viewModelScope.launch { UserAuthCookiesFetch(this@LoginViewModel, userId, sessionToken).run() }
    }

    /**
     * Takes the session token rather than the app token, like the repository's profile call.
     */
    fun getUserProfile(userId: String, sessionToken: String) {
        viewModelScope.launch { UserProfileLoad(this@LoginViewModel, userId, sessionToken).run() }
    }
}

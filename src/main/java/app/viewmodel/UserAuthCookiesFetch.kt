/*
 * Fetches auth cookies for a user id and session token into userAuthCookies, then clears that
 * LiveData straight away.
 */
package app.viewmodel

import app.repository.BaseRepository

class UserAuthCookiesFetch(
    private val loginViewModel: LoginViewModel,
    private val userId: String,
    private val sessionToken: String,
) {
    suspend fun run() {
        // Active observers get the result and then null, so they must ignore null; an observer
        // attached later sees only null.
        loginViewModel.userAuthCookies.value =
            BaseRepository.safeApiCall {
                loginViewModel.repository.getUserAuthCookies(userId, sessionToken)
            }
        // Reset so the result is only delivered once
        loginViewModel.userAuthCookies.value =
            null
    }
}

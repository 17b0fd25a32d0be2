/*
 * Loads a user profile by user id and session token into LoginViewModel's userProfile, then clears
 * it straight away.
 */
package app.viewmodel

import app.repository.BaseRepository

class UserProfileLoad(
    private val loginViewModel: LoginViewModel,
    private val userId: String,
    private val sessionToken: String,
) {
    suspend fun run() {
        // Observers active now receive the result followed by null and must skip null; one that
        // becomes active later only sees null.
        loginViewModel.userProfile.value =
            BaseRepository.safeApiCall {
                loginViewModel.repository.getUserProfile(userId, sessionToken)
            }
        // Reset so the result is only delivered once
        loginViewModel.userProfile.value =
            null
    }
}

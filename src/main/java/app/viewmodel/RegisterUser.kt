/*
 * Passes email, password and name to registerUser and stores the wrapped result in registerResult,
 * which, unlike userProfile, is never reset afterwards.
 */
package app.viewmodel

import app.repository.BaseRepository

class RegisterUser(
    private val loginViewModel: LoginViewModel,
    private val email: String,
    private val password: String,
    private val name: String,
) {
    suspend fun run() {
        loginViewModel.registerResult.value =
            BaseRepository.safeApiCall {
                loginViewModel.repository.registerUser(email, password, name)
            }
    }
}

/*
 * Sends an email and a map of login fields to the repository's performLogin and stores the wrapped
 * result in loginResult.
 */
package app.viewmodel

import app.repository.BaseRepository

class PerformLogin(
    private val loginViewModel: LoginViewModel,
    private val email: String,
    private val loginFields: HashMap<String, String>,
) {
    suspend fun run() {
        loginViewModel.loginResult.value =
            BaseRepository.safeApiCall {
                loginViewModel.repository.performLogin(email, loginFields)
            }
    }
}

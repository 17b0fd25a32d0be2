/*
 * Sends app-list and logout requests with a header map built here on each call, rather than
 * BaseRepository's getHeaders().
 */
package app.repository.calls

import network.ApiInterface
import d6.AppConstants
import app.repository.BaseRepository

class MyAppsRepository(private val api: ApiInterface) : BaseRepository() {

    private fun buildHeaders(): HashMap<String, Any> {
        val headers = HashMap<String, Any>()
        // Reads AppConstants.accessToken at call time, so each request uses whatever token is
        // current.
        headers["Authorization"] = "Bearer ${AppConstants.accessToken}"
        headers["key"] = "YOUR_API_KEY"
        headers["Content-Type"] = "application/json"
        headers["X-App-Device-Type"] = "Android"
        return headers
    }

    suspend fun fetchApps(requestBody: HashMap<String, Any?>) =
        api.fetchApps(buildHeaders(), requestBody)

    suspend fun logout() = api.logout(buildHeaders())

}

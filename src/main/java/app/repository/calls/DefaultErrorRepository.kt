/*
 * Suspending pass-throughs to ApiInterface for dashboard, settings and default data, each sending
 * the caller's URL with the inherited getHeaders().
 */
package app.repository.calls

import network.ApiInterface
import app.repository.BaseRepository

class DefaultErrorRepository(private val api: ApiInterface) : BaseRepository() {
    suspend fun getAsyncDashboard(url: String) = api.getAsyncDashboard(url, getHeaders())
    suspend fun getAppSettings(url: String) = api.getAppSettings(url, getHeaders())
    suspend fun getDefaultData(url: String) = api.getDefaultData(url, getHeaders())

}

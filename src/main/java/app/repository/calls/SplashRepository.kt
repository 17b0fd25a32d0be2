/*
 * Forwards init and default-data requests to ApiInterface with the given URL and inherited
 * getHeaders().
 */
package app.repository.calls

import network.ApiInterface
import app.repository.BaseRepository

class SplashRepository(private val api: ApiInterface) : BaseRepository() {
    suspend fun getInitData(url: String) = api.getInitData(url, getHeaders())
    suspend fun getDefaultData(url: String) = api.getDefaultData(url, getHeaders())

}

package app.repository.calls

import d6.ApiInterface
import z5.BaseRepository

/**
 * Each call passes a complete url and reads headers from the inherited getHeaders() at call time.
 */
class SplashRepository(private val api: ApiInterface) : BaseRepository() {
    suspend fun getInitData(url: String) = api.getInitData(url, getHeaders())
    suspend fun getDefaultData(url: String) = api.getDefaultData(url, getHeaders())

}

package app.repository

import com.google.gson.Gson
import d6.AppConstants
import retrofit2.HttpException
import java.io.IOException

/**
 * Base of every repository: the headers each store call carries and the wrapper that turns a call
 * into an [ApiResource].
 */
open class BaseRepository {

    /** [id] (a user or billing id) travels in the "id" header when given. */
    fun buildHeaders(id: String = ""): HashMap<String, Any> {
        val headers = HashMap<String, Any>()
        headers["Content-Type"] = "application/json"
        headers["X-App-Device-Type"] = "Android"
        if (AppConstants.accessToken.isNotEmpty()) headers["Authorization"] = "Bearer ${AppConstants.accessToken}"
        if (id.isNotEmpty()) headers["id"] = id
        return headers
    }

    fun getHeaders(): HashMap<String, Any> = buildHeaders()

    suspend fun <T> safeApiCall(call: suspend () -> T): ApiResource<T> = Companion.safeApiCall(call)

    companion object {
        suspend fun <T> safeApiCall(call: suspend () -> T): ApiResource<T> = try {
            ApiResource.Success(call())
        } catch (e: HttpException) {
            val body = e.response()?.errorBody()?.string()
            ApiResource.Error(e.code(), runCatching { Gson().fromJson(body, ErrorBody::class.java) }.getOrNull())
        } catch (e: IOException) {
            ApiResource.Error(null, null)
        }
    }
}

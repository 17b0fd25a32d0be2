package app.repository

/**
 * Result of one store call: the decoded body, or the HTTP status with the store's error body
 * (both null when the store could not be reached).
 */
sealed class ApiResource<out T> {
    data class Success<out T>(val value: T) : ApiResource<T>()
    data class Error(val code: Int?, val errorBody: ErrorBody?) : ApiResource<Nothing>()
}

/** The store's error body, e.g. {"code":"exists","message":"...","data":{"status":409}}. */
data class ErrorBody(val code: String?, val message: String?, val data: ErrorData?)

data class ErrorData(val status: Int)

/*
 * Loads a user profile by building headers from the user id before calling the API on the given
 * path.
 */
package app.repository.calls

class HomeGetUserProfileCoroutine(
    private val repository: HomeRepository,
    private val path: String,
    private val userId: String
) {
    suspend fun execute(): Any {

        val headers = repository.buildHeaders(userId)

        return repository.apiInterface.getUserProfile(path, headers)
    }
}

/*
 * Fetches rewards and points using the repository's default headers and the given path, and
 * returns the API result untyped.
 */
package app.repository.calls

class CartGetRewardsAndPointsCoroutine(
    private val repository: CartRepository,
    private val path: String
) {
    suspend fun execute(): Any {

        val headers = repository.buildHeaders()

        return repository.apiInterface.getRewardsAndPoints(path, headers)
    }
}

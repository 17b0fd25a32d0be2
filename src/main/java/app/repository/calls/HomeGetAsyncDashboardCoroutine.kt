/*
 * Requests the dashboard with the repository's default headers and returns the API result without
 * any cast.
 */
package app.repository.calls

class HomeGetAsyncDashboardCoroutine(
    private val repository: HomeRepository,
    private val path: String
) {
    suspend fun execute(): Any {

        val headers = repository.buildHeaders()

        return repository.apiInterface.getAsyncDashboard(path, headers)
    }
}

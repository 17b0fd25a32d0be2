/*
 * Fetches the country list by building the repository's default headers, then calling the API with
 * the given path.
 */
package app.repository.calls

class CartGetAllCountriesCoroutine(
    private val repository: CartRepository,
    private val path: String
) {
    suspend fun execute(): Any {

        val headers = repository.buildHeaders()

        return repository.apiInterface.getAllCountries(path,headers)
    }
}

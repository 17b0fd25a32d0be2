/*
 * Fetches all categories from the given path with the repository's default headers and returns the
 * raw API result.
 */
package app.repository.calls

class ProductCategoryGetAllCategoriesCoroutine(
    private val repository: ProductCategoryRepository,
    private val path: String
) {
    suspend fun execute(): Any {

        val headers = repository.buildHeaders()

        return repository.apiInterface.getAllCategories(path, headers)
    }
}

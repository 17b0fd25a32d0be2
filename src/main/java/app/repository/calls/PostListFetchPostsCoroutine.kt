/*
 * Fetches posts with default headers and passes the query params map to the API, while the
 * repository casts the untyped result.
 */
package app.repository.calls

import java.util.HashMap

class PostListFetchPostsCoroutine(
    private val repository: PostListRepository,
    private val path: String,
    private val params: HashMap<String, Any>
) {
    suspend fun execute(): Any {

        val headers = repository.buildHeaders()

        return repository.apiInterface.fetchPosts(path, headers, params)
    }
}

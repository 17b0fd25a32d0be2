/*
 * Fetches reviews with default headers, and the API call takes params before headers, the reverse
 * of the posts fetch.
 */
package app.repository.calls

import java.util.HashMap

class ReviewsGetAllReviewsCoroutine(
    private val repository: ReviewsRepository,
    private val path: String,
    private val params: HashMap<String, Any>
) {
    suspend fun execute(): Any {

        val headers = repository.buildHeaders()

        return repository.apiInterface.getAllReviews(path, params, headers)
    }
}

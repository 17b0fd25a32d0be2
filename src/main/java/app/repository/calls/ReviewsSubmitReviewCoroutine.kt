/*
 * Submits a review by building default headers, then sending the path and params map to the API
 * and returning its raw result.
 */
package app.repository.calls

import java.util.HashMap

class ReviewsSubmitReviewCoroutine(
    private val repository: ReviewsRepository,
    private val path: String,
    private val params: HashMap<String, Any>
) {
    suspend fun execute(): Any {

        val headers = repository.buildHeaders()

        return repository.apiInterface.submitReview(path,params,headers)
    }
}

/*
 * Requests a review rating, and the params map holds only Int values and is passed before the
 * default headers.
 */
package app.repository.calls

import java.util.HashMap

class ReviewsGetReviewRatingCoroutine(
    private val repository: ReviewsRepository,
    private val path: String,
    private val params: HashMap<String, Int>
) {
    suspend fun execute(): Any {

        val headers = repository.buildHeaders()

        return repository.apiInterface.getReviewRating(path,params,headers)
    }
}

/*
 * Groups three review calls, and each one delegates to a one-shot call object and casts its
 * untyped result to JsonElement.
 */
package app.repository.calls

import app.repository.BaseRepository
import network.ApiInterface
import com.google.gson.JsonElement

class ReviewsRepository(val apiInterface: ApiInterface) : BaseRepository() {
    suspend fun getAllReviews(path: String, params: HashMap<String, Any>) =
        ReviewsGetAllReviewsCoroutine(this, path, params).execute() as JsonElement

    /**
     * Rating params are limited to Int values, unlike the Any-valued maps of the other two calls.
     */
    suspend fun getReviewRating(path: String, params: HashMap<String, Int>) =
        ReviewsGetReviewRatingCoroutine(this, path, params).execute() as JsonElement

    suspend fun submitReview(path: String, params: HashMap<String, Any>) =
        ReviewsSubmitReviewCoroutine(this, path, params).execute() as JsonElement
}

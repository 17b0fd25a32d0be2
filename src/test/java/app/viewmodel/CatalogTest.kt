/*
 * Checks the review and category calls of the repositories and CategoryViewModel against
 * StoreTest's store. The cases cover rating summaries, submitted reviews, rejection of a bad
 * review, category counts and a blog category search.
 */
package app.viewmodel

import app.repository.ApiResource
import app.repository.BaseRepository
import app.repository.calls.ProductCategoryRepository
import app.repository.calls.ReviewsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import store.StoreTest

class CatalogTest : StoreTest() {
    @Test
    fun reviewsAreRated() = runBlocking {
        val rating = ReviewsRepository(api).getReviewRating("products/101/reviews/rating", hashMapOf("page" to 1)).asJsonObject
        // Product 101 starts with one 5-star and one 4-star review, so the average is (5 + 4) / 2
        // = 4.5.
        assertEquals(listOf(4.5, 2.0, 1.0, 1.0), listOf("average", "count", "stars_5", "stars_4").map { rating[it].asDouble })
    }

    @Test
    fun submittedReviewsShowInTheListAndRating() = runBlocking {
        val reviews = ReviewsRepository(api)
        reviews.submitReview("products/101/reviews", hashMapOf("reviewer" to "Fay", "rating" to 3, "review" to "Fine."))
        val all = reviews.getAllReviews("products/101/reviews", hashMapOf("page" to 1)).asJsonArray
        assertEquals(listOf("Ann", "Bob", "Fay"), all.map { it.asJsonObject["reviewer"].asString })
        // Fay's 3 stars bring the average to (5 + 4 + 3) / 3 = 4.0.
        assertEquals(4.0, reviews.getReviewRating("products/101/reviews/rating", HashMap()).asJsonObject["average"].asDouble, 0.001)
        // safeApiCall returns the failure as ApiResource.Error instead of throwing, so the 400 for
        // a rating of 9 can be read from its code.
        val bad = BaseRepository.safeApiCall { reviews.submitReview("products/101/reviews", hashMapOf("reviewer" to "Ivy", "rating" to 9, "review" to "!")) }
        assertEquals(400, (bad as ApiResource.Error).code)
    }

    @Test
    fun listsProductCategoriesWithCounts() = runBlocking {
        val categories = ProductCategoryRepository(api).getAllCategories("products/categories").asJsonArray
        assertEquals(listOf(2, 3, 2), categories.map { it.asJsonObject["count"].asInt })
    }

    @Test
    fun findsBlogCategoriesByName() {
        val viewModel = CategoryViewModel(ProductCategoryRepository(api))
        // The lowercase query must match exactly one category.
        val found = viewModel.blogCategories.await { viewModel.getBlogCategories("outdoor") }.value().asJsonArray
        assertEquals("Outdoor Guides", found.single().asJsonObject["name"].asString)
    }
}

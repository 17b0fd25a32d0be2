/*
 * Checks ProductDetailsViewModel's per-product calls against the store server: details, points,
 * reviews, variations, related products and the signed-in profile. One test calls the repository's
 * wishlist method directly. repository and viewModel are lazy because api is only set in
 * StoreTest's @Before, after field initializers have run.
 */
package app.viewmodel

import app.lansarex.android.network.models.wishlist.AddWishList
import app.repository.calls.LoginRepository
import app.repository.calls.ProductDetailsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import store.StoreTest

class ProductDetailsViewModelTest : StoreTest() {
    private val repository by lazy { ProductDetailsRepository(api) }
    private val viewModel by lazy { ProductDetailsViewModel(repository) }

    @Test
    fun loadsDetailsWithPricesAndRating() {
        val knife = viewModel.productDetails.await { viewModel.getProductDetails("102") }.value()
        // For product 102 the expected discount of 25 matches the share saved, (60.00 − 45.00) /
        // 60.00 = 25%.
        assertEquals(listOf("$60.00", "$45.00", "25", "5.0"), listOf(knife.originalPrice, knife.salePriceText, knife.discount, knife.rating))
    }

    @Test
    fun anUnknownProductIsNotFound() {
        assertEquals(404, viewModel.productDetails.await { viewModel.getProductDetails("999") }.status())
    }

    @Test
    fun loadsPointsForThePrice() {
        // The expected 90 is twice the 45.00 sale price that the details test expects for the same
        // product.
        assertEquals(90, viewModel.pointsAndRewards.await { viewModel.getProductPointsAndRewards("102") }.value().points)
    }

    @Test
    fun loadsAPageOfReviews() {
        // per_page 1 limits the page to a single review. The result is raw JSON, read as an array
        // with exactly one element whose reviewer is expected to be Ann.
        val reviews = viewModel.productReviews.await { viewModel.getProductReviews("101", hashMapOf("per_page" to 1)) }.value()
        assertEquals("Ann", reviews.asJsonArray.single().asJsonObject["reviewer"].asString)
    }

    @Test
    fun loadsVariationsWithTheirStock() {
        val variations = viewModel.productVariations.await { viewModel.getProductVariations("103") }.value()
        assertEquals(listOf("In stock", "Out of stock"), variations.map { it.stockStatus })
    }

    @Test
    fun loadsRelatedProductsOfTheSameCategory() {
        val related = viewModel.relatedProducts.await { viewModel.getRelatedProducts("105") }.value()
        assertEquals(listOf("Trail Bottle"), related.map { it.title })
    }

    @Test
    fun loadsTheSignedInUsersProfile() {
        // The token comes from a repository login made outside the view model, under runBlocking
        // because performLogin suspends. With Bob's token, his own id 2 loads, while id 1 expects
        // 401.
        val token = runBlocking { LoginRepository(api).performLogin("bob@example.com", hashMapOf("password" to "secret2")) }.token!!
        assertEquals("Bob", viewModel.userProfile.await { viewModel.getUserProfile("2", token) }.value().name)
        assertEquals(401, viewModel.userProfile.await { viewModel.getUserProfile("1", token) }.status())
    }

    @Test
    fun addsToTheWishlistFromDetails() {
        // This is called on the repository directly, so there is no LiveData involved. The result
        // is user 2's wishlist ids, expected to hold only 106.
        assertEquals(listOf("106"), runBlocking { repository.addToWishList("wishlist/106", "2", AddWishList("106")) })
    }
}

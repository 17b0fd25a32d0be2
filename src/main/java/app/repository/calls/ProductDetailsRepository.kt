/*
 * Product screen calls, all keyed by product id: details, the product's rewards, reviews with
 * caller-supplied query parameters, variations and related products. It also offers a wishlist add
 * through a helper coroutine and a profile call authenticated with the session token.
 */
package app.repository.calls

import app.lansarex.android.network.models.wishlist.AddWishList
import app.repository.BaseRepository
import network.ApiInterface

class ProductDetailsRepository(val apiInterface: ApiInterface) : BaseRepository() {
    /**
     * Unlike the home repository, this call leaves the whole wishlist path to the caller.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun addToWishList(path: String, userId: String, wishList: AddWishList) =
        ProductDetailsAddWishListCoroutine(this, path, userId, wishList).execute() as ArrayList<String>?

    suspend fun getProductDetails(productId: String) =
        apiInterface.getProductDetails("products/$productId", buildHeaders())

    /**
     * Rewards of the product itself at products/{id}/rewards, as opposed to the user rewards path
     * used by the rewards repository.
     */
    suspend fun getProductPointsAndRewards(productId: String) =
        apiInterface.getRewardsAndPoints("products/$productId/rewards", buildHeaders())

    suspend fun getProductReviews(productId: String, queryParams: HashMap<String, Any>) =
        apiInterface.getAllReviews("products/$productId/reviews", queryParams, buildHeaders())

    suspend fun getUserProfile(userId: String, sessionToken: String) =
        apiInterface.getUserProfile("users/$userId", sessionHeaders(userId, sessionToken))

    /**
     * Variations and related products both reuse the post list endpoint with an empty query map.
     */
    suspend fun getProductVariations(productId: String) =
        apiInterface.fetchPosts("products/$productId/variations", buildHeaders(), HashMap())

    suspend fun getRelatedProducts(productId: String) =
        apiInterface.fetchPosts("products/$productId/related", buildHeaders(), HashMap())
}

/*
 * Product detail screen state. Each public method launches a helper in viewModelScope, given this
 * view model and the product id (and, for reviews, the query map; for the profile, the user id and
 * session token). There is one ApiResource field per result: details, product rewards, reviews,
 * profile, variations and related products. The coroutines are cancelled when the view model is
 * cleared.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lansarex.android.network.models.rewards.RewardsData
import app.lansarex.android.network.models.userProfile.UserProfileData
import app.lansarex.productcard.PostListValue
import app.repository.ApiResource
import app.repository.calls.ProductDetailsRepository
import com.google.gson.JsonElement
import kotlinx.coroutines.launch

class ProductDetailsViewModel(val repository: ProductDetailsRepository) : ViewModel() {
    /**
     * A single product as a post list value.
     */
    val productDetails = MutableLiveData<ApiResource<PostListValue>>()
    /**
     * Points and their worth for this product.
     */
    val pointsAndRewards = MutableLiveData<ApiResource<RewardsData>>()
    /**
     * Reviews kept as raw JSON.
     */
    val productReviews = MutableLiveData<ApiResource<JsonElement>>()
    val userProfile = MutableLiveData<ApiResource<UserProfileData>>()
    /**
     * Variations arrive as a list of the same post list values that cards use.
     */
    val productVariations = MutableLiveData<ApiResource<ArrayList<PostListValue>>>()
    /**
     * Related products, in the same list form as variations.
     */
    val relatedProducts = MutableLiveData<ApiResource<ArrayList<PostListValue>>>()

    fun getProductDetails(productId: String) {
        viewModelScope.launch { ProductDetailsFetch(this@ProductDetailsViewModel, productId).run() }
    }

    fun getProductPointsAndRewards(productId: String) {
        viewModelScope.launch { ProductPointsAndRewardsFetch(this@ProductDetailsViewModel, productId).run() }
    }

    /**
     * queryParams is handed to the helper unchanged.
     */
    fun getProductReviews(productId: String, queryParams: HashMap<String, Any>) {
        viewModelScope.launch { ProductReviewsFetch(this@ProductDetailsViewModel, productId, queryParams).run() }
    }

    /**
     * Needs the user id and the session token, not the app token.
     */
    fun getUserProfile(userId: String, sessionToken: String) {
        viewModelScope.launch { ProductUserProfileLoad(this@ProductDetailsViewModel, userId, sessionToken).run() }
    }

    fun getProductVariations(productId: String) {
        viewModelScope.launch { ProductVariationsFetch(this@ProductDetailsViewModel, productId).run() }
    }

    fun getRelatedProducts(productId: String) {
        viewModelScope.launch { RelatedProductsFetch(this@ProductDetailsViewModel, productId).run() }
    }
}

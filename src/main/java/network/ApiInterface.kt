/*
 * Declares the store's HTTP API for Retrofit and builds a client for it. All calls but fetchApps
 * and logout take their endpoint as a @Url path plus a header map, and a body or query map where
 * the endpoint needs one. Retrofit resolves a relative path against the base URL and uses an
 * absolute one as given. Every call is a suspend function, so a non-2xx reply surfaces as a thrown
 * HttpException rather than a return value. create wires in Gson, which turns each JSON reply into
 * the declared return type.
 */
package network

import app.lansarex.android.network.models.cart.VerifyCartItems
import app.lansarex.android.network.models.cart.VerifyCartItemsResponse
import app.lansarex.android.network.models.countries.CountryData
import app.lansarex.android.network.models.asyncDashboard.DashboardData
import app.lansarex.android.network.models.rewards.EffectiveRewardsDiscountModel
import app.lansarex.android.network.models.rewards.RewardDiscountModel
import app.lansarex.android.network.models.rewards.RewardsData
import app.lansarex.android.network.models.shipping.ShippingMethodModel
import app.lansarex.android.network.models.shipping.ShippingMethodResponse
import app.lansarex.android.network.models.userProfile.UserProfileData
import app.lansarex.android.network.models.wishlist.AddWishList
import app.lansarex.productcard.PostListValue
import com.google.gson.JsonElement
import d6.AppConstants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Header values may be of any type; Retrofit sends each one as its string form.
 */
typealias Headers = HashMap<String, Any>

/** The store's API; each path is relative to [AppConstants.storeUrl]. */
interface ApiInterface {
    @POST
    suspend fun updateBillingDetails(@Url path: String, @HeaderMap headers: Headers, @Body params: HashMap<String, Any>): UserProfileData

    @POST
    suspend fun updateShippingDetails(@Url path: String, @HeaderMap headers: Headers, @Body fields: HashMap<String, Any>): UserProfileData

    @GET
    suspend fun getAllCountries(@Url path: String, @HeaderMap headers: Headers): CountryData

    @GET
    suspend fun getRewardsAndPoints(@Url path: String, @HeaderMap headers: Headers): RewardsData

    @POST
    suspend fun getEffectiveDiscount(@Url path: String, @HeaderMap headers: Headers, @Body discount: EffectiveRewardsDiscountModel): List<RewardDiscountModel>

    @POST
    suspend fun verifyCartItems(@Url path: String, @HeaderMap headers: Headers, @Body items: VerifyCartItems): VerifyCartItemsResponse

    @POST
    suspend fun getShippingMethods(@Url path: String, @HeaderMap headers: Headers, @Body method: ShippingMethodModel): List<ShippingMethodResponse>

    @POST
    suspend fun addWishList(@Url path: String, @HeaderMap headers: Headers, @Body wishList: AddWishList): ArrayList<String>

    // Retrofit's @DELETE does not allow a @Body, so the generic @HTTP form declares a DELETE that
    // still carries the wish-list payload.
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun removeFromWishList(@Url path: String, @HeaderMap headers: Headers, @Body wishList: AddWishList): ArrayList<String>

    @GET
    suspend fun getAsyncDashboard(@Url path: String, @HeaderMap headers: Headers): DashboardData

    @GET
    suspend fun getUserProfile(@Url path: String, @HeaderMap headers: Headers): UserProfileData

    @GET
    suspend fun getUserAuthCookies(@Url path: String, @HeaderMap headers: Headers): List<String>

    @POST
    suspend fun performLogin(@Url path: String, @HeaderMap headers: Headers, @Body fields: HashMap<String, String>): UserProfileData

    @POST
    suspend fun registerUser(@Url path: String, @HeaderMap headers: Headers, @Body fields: HashMap<String, String>): UserProfileData

    @GET
    suspend fun fetchPosts(@Url path: String, @HeaderMap headers: Headers, @QueryMap params: HashMap<String, Any>): ArrayList<PostListValue>

    @GET
    suspend fun getProductDetails(@Url path: String, @HeaderMap headers: Headers): PostListValue

    // Replies typed as JsonElement are left unparsed; callers pick asJsonObject or asJsonArray to
    // match the endpoint's shape.
    @GET
    suspend fun getAllCategories(@Url path: String, @HeaderMap headers: Headers): JsonElement

    // Retrofit matches parameters by annotation, not by position, so putting the query map before
    // the headers here changes nothing.
    @GET
    suspend fun getAllReviews(@Url path: String, @QueryMap params: HashMap<String, Any>, @HeaderMap headers: Headers): JsonElement

    @GET
    suspend fun getReviewRating(@Url path: String, @QueryMap params: HashMap<String, Int>, @HeaderMap headers: Headers): JsonElement

    @POST
    suspend fun submitReview(@Url path: String, @Body params: HashMap<String, Any>, @HeaderMap headers: Headers): JsonElement

    @GET
    suspend fun getAppSettings(@Url url: String, @HeaderMap headers: Headers): JsonElement

    @GET
    suspend fun getDefaultData(@Url url: String, @HeaderMap headers: Headers): JsonElement

    @GET
    suspend fun getInitData(@Url url: String, @HeaderMap headers: Headers): JsonElement

    // Unlike the rest, these two have fixed relative paths, so they follow whatever base URL
    // create was given.
    @POST("apps")
    suspend fun fetchApps(@HeaderMap headers: Headers, @Body requestBody: HashMap<String, Any?>): JsonElement

    @POST("logout")
    suspend fun logout(@HeaderMap headers: Headers): JsonElement

    companion object {
        /**
         * The default argument is read on every call, so a client created after
         * AppConstants.storeUrl changes points at the new store. Retrofit's baseUrl rejects a URL
         * whose path does not end in a slash, so storeUrl must keep its trailing slash.
         */
        fun create(storeUrl: String = AppConstants.storeUrl): ApiInterface = Retrofit.Builder()
            .baseUrl(storeUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterface::class.java)
    }
}

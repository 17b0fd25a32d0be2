/*
 * Store calls for checkout. Countries and a user's rewards go through dedicated coroutine helpers,
 * whose result is cast to the expected model. Cart verification calls the API interface directly
 * with the default headers.
 */
package app.repository.calls

import app.lansarex.android.network.models.cart.VerifyCartItems
import app.lansarex.android.network.models.countries.CountryData
import app.lansarex.android.network.models.rewards.RewardsData
import app.repository.BaseRepository
import network.ApiInterface

class CartRepository(val apiInterface: ApiInterface) : BaseRepository() {
    /** An empty [countryCode] lists every country the store ships to. */
    suspend fun getAllCountries(countryCode: String) =
        CartGetAllCountriesCoroutine(this, "countries?code=$countryCode").execute() as CountryData

    /**
     * If execute returns any other type, the cast throws ClassCastException.
     */
    suspend fun getRewardsAndPoints(userId: String) =
        CartGetRewardsAndPointsCoroutine(this, "rewards/$userId").execute() as RewardsData

    /**
     * cartId goes into the path, and items is sent as the body.
     */
    suspend fun verifyCartItems(items: VerifyCartItems, cartId: String) =
        apiInterface.verifyCartItems("cart/$cartId/verify", buildHeaders(), items)
}

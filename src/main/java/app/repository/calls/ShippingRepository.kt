/*
 * Shipping calls keyed by zip code: the methods for a country and cart total, and an address
 * update. The update copies updateFields and adds postcode and address_1, overriding those keys if
 * present. It takes the user id for the path from that map.
 */
package app.repository.calls

import app.lansarex.android.network.models.shipping.ShippingMethodModel
import app.repository.BaseRepository
import network.ApiInterface

class ShippingRepository(val apiInterface: ApiInterface) : BaseRepository() {
    /**
     * The zip code goes into the path, and the model is sent as the body.
     */
    suspend fun getShippingMethods(zipCode: String, shippingMethod: ShippingMethodModel) =
        apiInterface.getShippingMethods("shipping/methods/$zipCode", buildHeaders(), shippingMethod)

    /** [updateFields] names the user ("user_id") and may carry more shipping fields. */
    suspend fun updateShippingDetails(zipCode: String, addressLine: String, updateFields: HashMap<String, Any>) =
        apiInterface.updateShippingDetails(
            "users/${updateFields["user_id"]}/shipping", buildHeaders(),
            HashMap(updateFields).apply { put("postcode", zipCode); put("address_1", addressLine) }
        )
}

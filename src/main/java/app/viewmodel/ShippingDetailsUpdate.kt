/*
 * Sends a zip code, address line and extra field map to updateShippingDetails and stores the
 * wrapped response in userProfile, so that LiveData also carries update results.
 */
package app.viewmodel

import app.repository.BaseRepository

class ShippingDetailsUpdate(
    private val shippingViewModel: ShippingViewModel,
    private val zipCode: String,
    private val addressLine: String,
    private val updateFields: HashMap<String, Any>,
) {
    suspend fun run() {
        shippingViewModel.userProfile.value =
            BaseRepository.safeApiCall {
                shippingViewModel.repository.updateShippingDetails(zipCode, addressLine, updateFields)
            }
    }
}

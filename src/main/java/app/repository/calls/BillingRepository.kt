/*
 * Sends a billing-details update through a one-shot call object, with headers built from the
 * billing id.
 */
package app.repository.calls

import app.repository.BaseRepository
import network.ApiInterface
import app.lansarex.android.network.models.userProfile.UserProfileData

class BillingRepository(val apiInterface: ApiInterface) : BaseRepository() {
    /**
     * The untyped result is cast to UserProfileData, so any other returned type throws
     * ClassCastException.
     */
    suspend fun updateBillingDetails(path: String, billingId: String, params: HashMap<String, Any>) =
        BillingUpdateBillingDetailsCoroutine(this, path, billingId, params).execute() as UserProfileData
}

/*
 * Wraps one billing-details update by building headers from the billing id, then passing the path,
 * headers and params map to the API.
 */
package app.repository.calls

import java.util.HashMap

class BillingUpdateBillingDetailsCoroutine(
    private val repository: BillingRepository,
    private val path: String,
    private val billingId: String,
    private val params: HashMap<String, Any>
) {
    suspend fun execute(): Any {

        val headers = repository.buildHeaders(billingId)

        return repository.apiInterface.updateBillingDetails(path, headers, params)
    }
}

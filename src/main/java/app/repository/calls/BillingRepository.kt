package app.repository.calls

import base.BaseRepository
import network.ApiInterface

/**
 * Public apiInterface lets BillingUpdateBillingDetailsCoroutine issue its call through this
 * repository.
 */
class BillingRepository(val apiInterface: ApiInterface) : BaseRepository() {
}

package app.repository.calls

import base.BaseRepository
import network.ApiInterface

/**
 * All three reviews call classes reach apiInterface through this public val.
 */
class ReviewsRepository(val apiInterface: ApiInterface) : BaseRepository() {
}

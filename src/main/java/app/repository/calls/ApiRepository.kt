package app.repository.calls

import d6.ApiInterface
import z5.BaseRepository

/**
 * Adds no calls beyond what it inherits from BaseRepository.
 */
class ApiRepository(private val apiInterface: ApiInterface) : BaseRepository() {
}

/*
 * Holds an ApiInterface but adds no request methods beyond BaseRepository.
 */
package app.repository.calls

import network.ApiInterface
import app.repository.BaseRepository

class ApiRepository(private val apiInterface: ApiInterface) : BaseRepository() {
}

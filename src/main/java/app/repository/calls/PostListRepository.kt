package app.repository.calls

import base.BaseRepository
import network.ApiInterface

/**
 * apiInterface is a public val so the call classes can reach it.
 */
class PostListRepository(val apiInterface: ApiInterface) : BaseRepository() {
}

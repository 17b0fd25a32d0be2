/*
 * Adds a wish-list entry through HomeRepository by building headers from the user id, then sending
 * the path, headers and AddWishList body to the API.
 */
package app.repository.calls

import app.lansarex.android.network.models.wishlist.AddWishList

class HomeAddWishListCoroutine(
    private val repository: HomeRepository,
    private val path: String,
    private val userId: String,
    private val wishList: AddWishList
) {
    suspend fun execute(): Any {

        val headers = repository.buildHeaders(userId)

        return repository.apiInterface.addWishList(path, headers, wishList)
    }
}

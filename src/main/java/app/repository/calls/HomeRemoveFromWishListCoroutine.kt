/*
 * Removes a wish-list entry by building headers from the user id, then sending the path, headers
 * and body to the API.
 */
package app.repository.calls

import app.lansarex.android.network.models.wishlist.AddWishList

/**
 * Unlike the add call, userId comes before path here, so positional callers must pass the
 * arguments in this order.
 */
class HomeRemoveFromWishListCoroutine(
    private val repository: HomeRepository,
    private val userId: String,
    private val path: String,
    private val wishList: AddWishList
) {
    suspend fun execute(): Any {

        val headers = repository.buildHeaders(userId)

        return repository.apiInterface.removeFromWishList(path, headers, wishList)
    }
}

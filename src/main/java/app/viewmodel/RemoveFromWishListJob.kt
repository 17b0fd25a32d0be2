/*
 * Removes one item from a user's wish list through HomeViewModel's repository. It then reports the
 * result to the caller's callback and publishes the raw response in wishListStatus.
 */
package app.viewmodel

import app.lansarex.android.network.models.wishlist.AddWishList
import app.repository.ApiResource

class RemoveFromWishListJob(
    private val viewModel: HomeViewModel,
    private val itemId: String,
    private val wishListItem: AddWishList,
    private val userId: String,
    private val callback: (Boolean) -> Unit
) {
    suspend fun run() {
        val response = viewModel.repository.safeApiCall {
            viewModel.repository.removeFromWishList(userId, itemId,wishListItem)
        }
        when (response) {
            is ApiResource.Success -> {
                callback(true)
            }
            is ApiResource.Error -> {
                val errorBody = response.errorBody
                // A null error body or null data makes the 409 check false, so the callback gets
                // false.
                val errors = errorBody?.data

                // A 409 status is reported to the callback as true
                val isWishlist = errors?.status == 409
                callback(isWishlist)
            }
            else -> {

            }
        }
        // Set after the callback for every variant, including one that no branch handles.
        viewModel.wishListStatus.value = response
    }
}

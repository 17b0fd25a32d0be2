/*
 * Home-screen store calls: wishlist add and remove, the dashboard and a user profile. Each runs
 * through a helper coroutine that is handed this repository and a path, and the helper's result is
 * cast to the model. removeFromWishList takes userId first and passes it to its helper before the
 * path, the reverse of the order addToWishList uses.
 */
package app.repository.calls

import app.lansarex.android.network.models.asyncDashboard.DashboardData
import app.lansarex.android.network.models.userProfile.UserProfileData
import app.lansarex.android.network.models.wishlist.AddWishList
import app.repository.BaseRepository
import network.ApiInterface

/**
 * Covers the casts to ArrayList<String>?, whose element type is not checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class HomeRepository(val apiInterface: ApiInterface) : BaseRepository() {
    /** Returns the user's wishlist ids after the add. */
    suspend fun addToWishList(itemId: String, userId: String, wishListItem: AddWishList) =
        HomeAddWishListCoroutine(this, "wishlist/$itemId", userId, wishListItem).execute() as ArrayList<String>?

    suspend fun removeFromWishList(userId: String, itemId: String, wishListItem: AddWishList) =
        HomeRemoveFromWishListCoroutine(this, userId, "wishlist/$itemId", wishListItem).execute() as ArrayList<String>?

    suspend fun getAsyncDashboard(path: String) =
        HomeGetAsyncDashboardCoroutine(this, path).execute() as DashboardData

    /**
     * Because the cast is nullable, the helper can return null without throwing.
     */
    suspend fun getUserProfile(path: String, userId: String) =
        HomeGetUserProfileCoroutine(this, path, userId).execute() as UserProfileData?
}

/*
 * Loads a user profile by user id and session token and stores the safeApiCall-wrapped result in
 * ProductDetailsViewModel's own userProfile LiveData.
 */
package app.viewmodel

import app.repository.BaseRepository

class ProductUserProfileLoad(
    private val productDetailsViewModel: ProductDetailsViewModel,
    private val userId: String,
    private val sessionToken: String,
) {
    suspend fun run() {
        productDetailsViewModel.userProfile.value =
            BaseRepository.safeApiCall {
                productDetailsViewModel.repository.getUserProfile(userId, sessionToken)
            }
    }
}

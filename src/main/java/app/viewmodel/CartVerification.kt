/*
 * Sends the given cart items and one cart id to the repository's verifyCartItems and publishes the
 * wrapped outcome to cartVerification.
 */
package app.viewmodel

import app.lansarex.android.network.models.cart.VerifyCartItems
import app.repository.BaseRepository

class CartVerification(
    private val cartViewModel: CartViewModel,
    private val items: VerifyCartItems,
    private val cartId: String,
) {
    suspend fun run() {
        // Assigning value directly requires running on the main thread.
        cartViewModel.cartVerification.value =
            BaseRepository.safeApiCall {
                cartViewModel.repository.verifyCartItems(items, cartId)
            }
    }
}

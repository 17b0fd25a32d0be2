/*
 * Fetches variations for one product id and stores the safeApiCall-wrapped result in
 * productVariations on the product details view model.
 */
package app.viewmodel

import app.repository.BaseRepository

class ProductVariationsFetch(
    private val productDetailsViewModel: ProductDetailsViewModel,
    private val productId: String,
) {
    suspend fun run() {
        productDetailsViewModel.productVariations.value =
            BaseRepository.safeApiCall {
                productDetailsViewModel.repository.getProductVariations(productId)
            }
    }
}

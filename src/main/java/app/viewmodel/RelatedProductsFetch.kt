/*
 * Fetches products related to one product id and stores the wrapped repository result in
 * relatedProducts on the product details view model.
 */
package app.viewmodel

import app.repository.BaseRepository

class RelatedProductsFetch(
    private val productDetailsViewModel: ProductDetailsViewModel,
    private val productId: String,
) {
    suspend fun run() {
        productDetailsViewModel.relatedProducts.value =
            BaseRepository.safeApiCall {
                productDetailsViewModel.repository.getRelatedProducts(productId)
            }
    }
}

/*
 * Loads blog categories for one category name and stores the safeApiCall-wrapped result in the
 * view model's blogCategories LiveData.
 */
package app.viewmodel

import app.repository.BaseRepository

class BlogCategoriesFetch(
    private val categoryViewModel: CategoryViewModel,
    private val categoryName: String
) {
    suspend fun run() {
        categoryViewModel.blogCategories.value =
            BaseRepository.safeApiCall {
                categoryViewModel.repository.getBlogCategories(categoryName)
            }
    }
}

/*
 * Loads categories as a JsonElement through a one-shot call object.
 */
package app.repository.calls

import app.repository.BaseRepository
import network.ApiInterface
import com.google.gson.JsonElement

class ProductCategoryRepository(api: ApiInterface) : BaseRepository() {
    val apiInterface: ApiInterface = api

    suspend fun getAllCategories(path: String) =
        ProductCategoryGetAllCategoriesCoroutine(this, path).execute() as JsonElement

    /**
     * Builds a category search path from the name, so "news" gives posts/categories?search=news,
     * and the name is inserted as is.
     */
    suspend fun getBlogCategories(categoryName: String) = getAllCategories("posts/categories?search=$categoryName")
}

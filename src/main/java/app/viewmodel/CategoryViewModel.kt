/*
 * Loads blog categories in viewModelScope, so the work stops when the view model is cleared.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ApiResource
import app.repository.calls.ProductCategoryRepository
import com.google.gson.JsonElement
import kotlinx.coroutines.launch

class CategoryViewModel(val repository: ProductCategoryRepository) : ViewModel() {
    /**
     * Holds the raw JSON result wrapped in ApiResource, so success and error can be told apart.
     */
    val blogCategories = MutableLiveData<ApiResource<JsonElement>>()

    /**
     * Each call launches its own helper run with the given category name.
     */
    fun getBlogCategories(categoryName: String) {
        viewModelScope.launch { BlogCategoriesFetch(this@CategoryViewModel, categoryName).run() }
    }
}

package app.repository.calls

import base.BaseRepository
import network.ApiInterface

class ProductCategoryRepository(api: ApiInterface) : BaseRepository() {
    /**
     * Kept as a public property so the category call can reach apiInterface.
     */
    val apiInterface: ApiInterface = api
}

/*
 * Fetches a list of posts through a one-shot call object.
 */
package app.repository.calls

import app.repository.BaseRepository
import network.ApiInterface
import app.lansarex.productcard.PostListValue

class PostListRepository(val apiInterface: ApiInterface) : BaseRepository() {
    /**
     * The suppressed warning covers the unchecked cast, because generics are erased and element
     * types are not checked at this point.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchPosts(path: String, params: HashMap<String, Any>) =
        PostListFetchPostsCoroutine(this, path, params).execute() as ArrayList<PostListValue>
}

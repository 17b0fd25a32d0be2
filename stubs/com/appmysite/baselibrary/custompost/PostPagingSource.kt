// Part of the stand-ins for the maker's list views (not served): the paging source they share,
// which loads pages (from 1) of posts through the loader the app gives.
package com.appmysite.baselibrary.custompost

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.lansarex.productcard.PostListValue
import retrofit2.HttpException
import java.io.IOException

/** The store pages out [PAGE_SIZE] posts a page; a shorter page is the last. */
class PostPagingSource(private val loadPage: suspend (page: Int) -> List<PostListValue>) : PagingSource<Int, PostListValue>() {
    override fun getRefreshKey(state: PagingState<Int, PostListValue>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PostListValue> {
        val page = params.key ?: 1
        return try {
            val posts = loadPage(page)
            LoadResult.Page(posts, if (page == 1) null else page - 1, if (posts.size < PAGE_SIZE) null else page + 1)
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
}

const val PAGE_SIZE = 10

fun postPager(loadPage: suspend (page: Int) -> List<PostListValue>) =
    Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE, enablePlaceholders = false)) { PostPagingSource(loadPage) }.flow

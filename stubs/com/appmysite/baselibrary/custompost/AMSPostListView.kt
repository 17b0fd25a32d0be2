// Stand-in for the maker's post list view (not served): a swipe-to-refresh list of paged posts,
// shown by the adapter the app puts on recyclerView, with an error image and a loading view.
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.lansarex.productcard.MultiCallbackDelegate
import app.lansarex.productcard.PostActionListener
import app.lansarex.productcard.PostListValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AMSPostListView(context: Context) : FrameLayout(context) {
    var listener: PostActionListener? = null
    var isProductList = false

    /** Loads one page (from 1) of posts. */
    var postSource: (suspend (page: Int) -> List<PostListValue>)? = null
    val viewContext: Context? = context
    val recyclerView: RecyclerView? = RecyclerView(context)
    val swipeRefreshLayout: SwipeRefreshLayout? = SwipeRefreshLayout(context)
    val errorImageView: ImageView? = ImageView(context)
    val loadingView: View? = ProgressBar(context)
    private var loading: Job? = null
    private var watched: PagingDataAdapter<*, *>? = null

    init {
        swipeRefreshLayout!!.addView(recyclerView)
        swipeRefreshLayout.setOnRefreshListener(MultiCallbackDelegate(this))
        addView(swipeRefreshLayout)
        addView(errorImageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        errorImageView!!.visibility = GONE
    }

    fun startRefresh() {
        recyclerView!!.visibility = VISIBLE
        loadingView!!.visibility = VISIBLE
    }

    fun resetPagination() {
        loading?.cancel()
    }

    /** Loads the posts from the first page into the adapter the app set on [recyclerView]. */
    @Suppress("UNCHECKED_CAST")
    fun reloadPosts() {
        val adapter = recyclerView!!.adapter as PagingDataAdapter<PostListValue, *>
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = if (isProductList) GridLayoutManager(context, 2) else LinearLayoutManager(context)
        }
        if (watched !== adapter) {
            adapter.addLoadStateListener { loadingView!!.visibility = if (it.refresh is LoadState.Loading) VISIBLE else GONE }
            watched = adapter
        }
        loading?.cancel()
        loading = (context as LifecycleOwner).lifecycleScope.launch {
            postPager(postSource!!).collectLatest(adapter::submitData)
        }
    }

    /** Offline: a tap on the error image tries the refresh again. */
    fun onNoConnection() {
        errorImageView!!.setOnClickListener { MultiCallbackDelegate(this).onRefresh() }
    }
}

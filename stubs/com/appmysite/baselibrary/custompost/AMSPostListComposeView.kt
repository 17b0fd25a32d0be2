// Stand-in for the maker's Compose post list view (not served): a ComposeView showing the paged
// posts (title and description), a spinner while they load and a message when loading fails.
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.lansarex.productcard.ItemSelectHandlerA
import app.lansarex.productcard.LoadStateListenerA
import app.lansarex.productcard.PostActionListener
import app.lansarex.productcard.PostListContentLambda
import app.lansarex.productcard.PostListValue

class AMSPostListComposeView(context: Context) : FrameLayout(context) {
    var listener: PostActionListener? = null

    /** Loads one page (from 1) of posts. */
    var postSource: (suspend (page: Int) -> List<PostListValue>)? = null
    val composeView = ComposeView(context)
    private val refreshState = mutableStateOf<LoadState>(LoadState.Loading)

    init {
        addView(composeView)
    }

    @Suppress("UNCHECKED_CAST")
    fun loadPosts() {
        composeView.setContent(composableLambdaInstance(-1930371409, true, PostListContentLambda(this, 0)) as @Composable () -> Unit)
    }

    @Composable
    private fun Posts() {
        val items = remember { postPager(postSource!!) }
            .collectAsLazyPagingItems()
        LaunchedEffect(items.loadState) { LoadStateListenerA(this@AMSPostListComposeView)(items.loadState) }
        when (refreshState.value) {
            is LoadState.Loading -> CircularProgressIndicator()
            is LoadState.Error -> Text("The posts could not be loaded.")
            else -> LazyColumn {
                items(items.itemCount) { i ->
                    items[i]?.let { post ->
                        Column(Modifier.fillMaxWidth().clickable { ItemSelectHandlerA(this@AMSPostListComposeView)(post) }.padding(12.dp)) {
                            Text(post.title.orEmpty())
                            Text(post.description.orEmpty())
                        }
                    }
                }
            }
        }
    }

    companion object {
        /** Shows loading, the list or the error, as the first page's load state says. */
        fun handleLoadState(view: AMSPostListComposeView, state: CombinedLoadStates) {
            view.refreshState.value = state.refresh
        }

        fun content(view: AMSPostListComposeView, composer: Composer, changed: Int) {
            val body: @Composable () -> Unit = { view.Posts() }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit)(composer, changed)
        }
    }
}

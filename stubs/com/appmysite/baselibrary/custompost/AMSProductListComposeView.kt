// Stand-in for the maker's Compose product list view (not served): a ComposeView showing the paged
// products as ProductCard items, a placeholder while the first page loads, an error with a retry
// button, and refresh and reload buttons that reach the listener.
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.lansarex.productcard.ComposeContentLambda
import app.lansarex.productcard.ComposeNetworkCheckLambda
import app.lansarex.productcard.ComposeRefreshLambda
import app.lansarex.productcard.ComposeReloadLambda
import app.lansarex.productcard.PlaceholderComposeSingletons
import app.lansarex.productcard.PostActionListener
import app.lansarex.productcard.PostListValue
import app.lansarex.productcard.ProductCard
import app.lansarex.productcard.ProductCardViewModel

class AMSProductListComposeView(context: Context) : FrameLayout(context) {
    var listener: PostActionListener? = null
    var isRefreshEnabled = true

    /** Loads one page (from 1) of products. */
    var postSource: (suspend (page: Int) -> List<PostListValue>)? = null

    /** What each card reads besides its product. */
    var cardViewModel: ProductCardViewModel? = null
    val viewContext: Context? = context
    val composeView: ComposeView? = ComposeView(context)

    init {
        addView(composeView)
    }

    /** Shows the products from the first page, loaded anew. */
    fun loadProducts() {
        val load = Any()
        composeView!!.setContent { key(load) { Products(false) } }
    }

    /** The products, collected anew; [isLoading] shows the placeholder until the first page is in. */
    @Composable
    fun Products(isLoading: Boolean) {
        val items = remember { postPager(postSource!!) }.collectAsLazyPagingItems()
        val states = items.loadState
        val loading = (isLoading && states.refresh !is LoadState.NotLoading) || states.refresh is LoadState.Loading
        ComposeContentLambda(this, items, loading, states.refresh is LoadState.Error, isRefreshEnabled, items.itemCount == 0, 0)
            .invoke(currentComposer, 0)
    }

    @Composable
    private fun ProductList(items: LazyPagingItems<PostListValue>, loading: Boolean, failed: Boolean, refreshable: Boolean, empty: Boolean) {
        val loadingState = remember { mutableStateOf(loading) }
        val refreshState = remember { mutableStateOf(false) }
        LaunchedEffect(loading) {
            loadingState.value = loading
            if (!loading) refreshState.value = false
        }
        Column(Modifier.fillMaxSize()) {
            if (refreshable) Row {
                TextButton(onClick = ComposeRefreshLambda(this@AMSProductListComposeView)::invoke) { Text("Refresh") }
                TextButton(onClick = ComposeReloadLambda(this@AMSProductListComposeView)::invoke) { Text("Reload") }
            }
            when {
                failed -> {
                    Text("The products could not be loaded.")
                    Button(onClick = ComposeNetworkCheckLambda(this@AMSProductListComposeView, items, loadingState, refreshState)::invoke) { Text("Retry") }
                }
                loading && empty -> PlaceholderComposeSingletons.placeholderContent()
                empty -> Text("No products")
                else -> LazyColumn {
                    items(items.itemCount) { i -> items[i]?.let { ProductCard(it, cardViewModel!!) } }
                }
            }
        }
    }

    companion object {
        fun productList(
            view: AMSProductListComposeView, items: LazyPagingItems<PostListValue>, loading: Boolean, failed: Boolean,
            refreshable: Boolean, empty: Boolean, composer: Composer, changed: Int
        ) {
            val body: @Composable () -> Unit = { view.ProductList(items, loading, failed, refreshable, empty) }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit)(composer, changed)
        }
    }
}

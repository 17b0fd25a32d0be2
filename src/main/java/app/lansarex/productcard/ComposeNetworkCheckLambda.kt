/*
 * Runs a retry only when the view has refresh enabled. It marks refreshState true and checks for a
 * Wi-Fi or cellular connection. When online with a listener set, it refreshes the paged items and
 * replaces the compose view's content, first with a placeholder and then with ProductListContent
 * built from the current loading flag. The listener's onRetry is called whether or not a network
 * was found.
 */
package app.lansarex.productcard

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.paging.compose.LazyPagingItems

import com.appmysite.baselibrary.custompost.AMSProductListComposeView

class ComposeNetworkCheckLambda(
    val view: AMSProductListComposeView,
    val items: LazyPagingItems<PostListValue>,
    val loadingState: MutableState<Boolean>,
    val refreshState: MutableState<Boolean>,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        val productListView = view
        // With refresh disabled nothing happens, not even onRetry.
        if (!productListView.isRefreshEnabled) return

        refreshState.value = true
        // viewContext must be non-null here, or the !! throws.
        val context = productListView.viewContext!!
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Any null in the chain (no active network, no capabilities) gives false, and only Wi-Fi
        // or cellular transports count.
        val hasNetwork = connectivityManager.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)?.let { caps ->
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } ?: false
        } ?: false

        if (hasNetwork) {
            if (productListView.listener != null) {
                items.refresh()
                productListView.composeView?.setContent(PlaceholderComposeSingletons.placeholderContent)
                // The loading flag is read once, so the new content captures its value at this
                // moment.
                val isLoading = loadingState.value
                @Suppress("UNCHECKED_CAST")
                productListView.composeView?.setContent(
                    composableLambdaInstance(
                        108680757,
                        true,
                        ProductListContent(isLoading),
                    ) as @Composable () -> Unit
                )
            }
        }
        // Reached after the online branch and also when offline.
        view.listener?.onRetry()
    }
}

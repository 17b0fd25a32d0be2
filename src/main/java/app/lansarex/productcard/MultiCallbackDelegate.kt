/*
 * Implements several unrelated callback interfaces in one class, and each method treats the single
 * delegate as a different type through an unchecked cast. The method that runs decides the type
 * the delegate must have: fd.a_2, Sentry options, a transaction, mb.d_2, k1.q, le.f0_2, le.x_2 or
 * an AMSPostListView. If a method is called on a delegate of another type, its cast throws
 * ClassCastException. The delegate is the only state the methods share.
 */
package app.lansarex.productcard

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.appmysite.baselibrary.custompost.AMSPostListView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon

import images.AppImages

import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.ScopeCallback
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.util.LazyEvaluator

import java.io.File

import le.o1_2

class MultiCallbackDelegate(val delegate: Any?) : nb.b_2.a_2<Any?>,
    id.b_2,
    GoogleMap.OnMapClickListener,
    LazyEvaluator.Evaluator<Boolean>,
    k1.h_2,
    GoogleMap.OnPolygonClickListener,
    ScopeCallback,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Registers the listener with the current source b, and also adds it to c while b is an
     * id.c_2.
     */
    override fun a(listener: id.a_2) {
        val deferredProxy = delegate as fd.a_2
        // The type check of b and both additions run under the proxy's monitor, so code
        // synchronizing on the same object sees them as one step.
        synchronized(deferredProxy) {
            // While the source is disabled, the handler is also kept for later registration
            if (deferredProxy.b is id.c_2) {
                deferredProxy.c.add(listener)
            }
            deferredProxy.b.a(listener)
        }
    }

    /**
     * Reports whether a startup_crash marker file exists in the outbox directory, and deletes it
     * when it is found, so a later call returns false unless the file is written again.
     */
    override fun evaluate(): Boolean {
        val sentryAndroidOptions = delegate as SentryAndroidOptions?
        if (sentryAndroidOptions!!.getOutboxPath() == null) {
            sentryAndroidOptions.getLogger().log(
                SentryLevel.DEBUG,
                "Outbox path is null, the startup crash marker file does not exist"
            )
            return false
        }
        val file = File(sentryAndroidOptions.getOutboxPath(), "startup_crash")
        return try {
            val exists = file.exists()
            // A failed delete is only logged, and the result is still true because the file
            // existed.
            if (exists && !file.delete()) {
                sentryAndroidOptions.getLogger().log(
                    SentryLevel.ERROR,
                    "Failed to delete the startup crash marker file. %s.",
                    file.absolutePath
                )
            }
            exists
        } catch (th: Throwable) {
            sentryAndroidOptions.getLogger().log(
                SentryLevel.ERROR,
                "Error reading/deleting the startup crash marker file on the disk",
                th
            )
            false
        }
    }

    override fun run(scope: IScope) {
        // The delegate may be null, which sets the scope's transaction to null.
        scope.transaction = delegate as ITransaction?
    }

    override fun execute(): Any? {
        // Returns whatever h() on the delegate returns.
        return (delegate as mb.d_2).h()
    }

    override fun g(d: Double): Double {
        val colorSpace = delegate as k1.q
        // Calls g on the delegate's k and clamps the result into the range from e to f, so with e
        // = 0 and f = 1 a result of 1.2 becomes 1.0; coerceIn throws when e is greater than f.
        return colorSpace.k.g(d).coerceIn(colorSpace.e.toDouble(), colorSpace.f.toDouble())
    }

    /**
     * Reads the current value of the delegate's click state, casts it to a LatLng handler and
     * invokes it with the tapped point.
     */
    override fun onMapClick(latLng: LatLng) {
        ((delegate as le.f0_2).b.b_4.value as (LatLng) -> Unit).invoke(latLng)
    }

    /**
     * Invokes the listener of the o1_2 node that holds the tapped polygon, else that of the last
     * le.u_2 node in iteration order. Nothing happens when there is no such node or its value is
     * null.
     */
    override fun onPolygonClick(polygon: Polygon) {
        val mapApplier = delegate as le.x_2
        val iterator = mapApplier.e.iterator()
        var clickListener: ((Polygon) -> Unit)? = null
        var lastListener: ((Polygon) -> Unit)? = null
        while (true) {
            if (!iterator.hasNext()) {
                // Reached only when no o1_2 node matched, so with nodes [u_2 A, u_2 B] and no
                // match, B's listener runs.
                clickListener = lastListener
                break
            }
            // Every node must be an le.a0_2, or the cast throws.
            val node = iterator.next() as le.a0_2
            if (node is o1_2) {
                // == calls the Polygon's equals.
                if (node.a == polygon) {
                    clickListener = node.b.value as ((Polygon) -> Unit)?
                    break
                }
            }
            // A node that is both o1_2 and u_2 gets here only when its polygon did not match.
            if (node is le.u_2) {
                lastListener = node.c.value as ((Polygon) -> Unit)?
            }
        }
        clickListener?.invoke(polygon)
    }

    /**
     * Handles a swipe to refresh. The indicator is cleared at once. When a Wi-Fi or cellular
     * network is active, the list is reset and reloaded. When offline, the no-internet image is
     * shown and the list and loading views are hidden.
     */
    override fun onRefresh() {
        val amsPostListView = delegate as AMSPostListView?

        val swipeRefreshLayout = amsPostListView!!.swipeRefreshLayout
        if (swipeRefreshLayout != null) {
            // The swipe indicator is cleared right away, in both the online and the offline
            // branch.
            swipeRefreshLayout.isRefreshing = false
        }
        val context: Context = amsPostListView.viewContext!!
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        var isOnline = false
        if (activeNetwork != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            // Only Wi-Fi and cellular count, so a network with only Ethernet transport leaves
            // isOnline false.
            if (networkCapabilities != null && (networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            ) {
                isOnline = true
            }
        }
        if (isOnline) {
            amsPostListView.startRefresh()
            val imageView = amsPostListView.errorImageView
            if (imageView != null) {
                imageView.visibility = View.GONE
            }
            val listener = amsPostListView.listener
            if (listener != null) {
                // The listener is told to dismiss before pagination is reset.
                listener.onDismiss()
            }
            // Pagination is reset and the adapter refreshed before reloadPosts runs.
            amsPostListView.resetPagination()
            val sb = java.lang.StringBuilder()
            sb.append(amsPostListView.isProductList)
            Log.i("Base Library", sb.toString())
            Log.d("-------------->", amsPostListView.isProductList.toString())
            // The adapter's type must match isProductList; a null adapter or one of the other type
            // makes the cast throw.
            if (amsPostListView.isProductList) {
                val adapter = amsPostListView.recyclerView?.adapter
                (adapter as ProductListAdapter).refresh()
            } else {
                val adapter = amsPostListView.recyclerView?.adapter
                (adapter as PostListAdapter).refresh()
            }
            amsPostListView.reloadPosts()
            // This return skips the offline UI below.
            return
        }
        val imageView2 = amsPostListView.errorImageView
        if (imageView2 != null) {
            // Offline path: the error image gets the no-internet picture and is shown, and the
            // list and loading views are hidden before onNoConnection runs.
            imageView2.setImageResource(AppImages.noInternetImage())
        }
        val imageView3 = amsPostListView.errorImageView
        if (imageView3 != null) {
            imageView3.visibility = View.VISIBLE
        }
        val view: View? = amsPostListView.recyclerView
        if (view != null) {
            view.visibility = View.GONE
        }
        val view2: View? = amsPostListView.loadingView
        if (view2 != null) {
            view2.visibility = View.GONE
        }
        amsPostListView.onNoConnection()
    }
}

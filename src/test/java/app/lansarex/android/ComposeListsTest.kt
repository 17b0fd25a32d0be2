/*
 * Drives the Compose product and post lists inside MainActivity against StoreTest's server. It
 * finds nodes by their text and checks what they show and the toasts a tap raises. To reach the
 * refresh, retry and error paths, it changes store data through ReviewsRepository and switches the
 * server and the app's network off and on.
 */
package app.lansarex.android

import android.view.View
import android.view.ViewGroup
import app.repository.calls.ReviewsRepository
import com.appmysite.baselibrary.custompost.AMSProductListComposeView
import d6.AppConstants
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import store.StoreTest
import java.net.URI

/**
 * Native graphics mode lets capture really draw, which waitFor relies on to get lazy lists laid
 * out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeListsTest : StoreTest() {
    private fun show(screen: String, shows: String): View {
        val view = launch(screen).findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        waitFor(view) { texts(view).contains(shows) }
        return view
    }

    private fun View.tapOn(text: String) {
        val root = composeRoot(this)
        tap(root, clickableWith(root, text))
    }

    @Test
    fun productCardsShowAndReportATap() {
        val view = show("compose-products", "Chef Knife")
        // dropWhile skips the texts before the Chef Knife card, then take(7) keeps that card's
        // seven texts in drawing order.
        assertEquals(listOf("Chef Knife", "5.0", "(1)", "$45.00", "$60.00", "In stock", "25%"), texts(view).dropWhile { it != "Chef Knife" }.take(7))
        view.tapOn("Chef Knife")
        assertEquals("Chef Knife", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refreshAndReloadShowWhatTheStoreHasNow() {
        val view = show("compose-products", "Chef Knife")
        val reviews = ReviewsRepository(api)
        // A 1-star review joins the existing 5-star one, so after Refresh the card should read (5
        // + 1) / 2 = 3.0 over (2).
        runBlocking { reviews.submitReview("products/102/reviews", hashMapOf("reviewer" to "Gus", "rating" to 1, "review" to "Dull.")) }
        view.tapOn("Refresh")
        waitFor(view) { texts(view).containsAll(listOf("3.0", "(2)")) }
        // A 3-star review keeps the average at (5 + 1 + 3) / 3 = 3.0, so only the count (3) shows
        // that Reload fetched again.
        runBlocking { reviews.submitReview("products/102/reviews", hashMapOf("reviewer" to "Hal", "rating" to 3, "review" to "Fine.")) }
        view.tapOn("Reload")
        waitFor(view) { texts(view).contains("(3)") }
    }

    @Test
    fun retryChecksTheNetworkFirst() {
        server.stop()
        val view = show("compose-products", "Retry") as AMSProductListComposeView
        view.isRefreshEnabled = false
        view.tapOn("Retry")
        assertEquals(0, ShadowToast.shownToastCount())
        view.isRefreshEnabled = true
        network(false)
        view.tapOn("Retry")
        assertEquals("Retrying", ShadowToast.getTextOfLatestToast())
        // A single pass lets the failed retry finish before the check that the Retry button is
        // still shown.
        waitFor(view) { true }
        assertTrue(texts(view).contains("Retry"))
        // The server comes back on the port in storeUrl, since the app's client was built for that
        // address.
        server.start(URI(AppConstants.storeUrl).port)
        network(true)
        view.tapOn("Retry")
        waitFor(view) { texts(view).contains("Chef Knife") }
    }

    @Test
    fun postsShowAndATapSelects() {
        val view = show("compose-posts", "20 cm blade.")
        view.tapOn("Chef Knife")
        assertEquals("Chef Knife", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun postsShowTheErrorWhenTheStoreIsDown() {
        server.stop()
        show("compose-posts", "The posts could not be loaded.")
    }
}

/*
 * Exercises the View-based AMSPostListView screens "products" and "posts" in MainActivity. Row
 * views are found by id, and the Compose card inside a post row is tapped through its semantics
 * nodes. The wish-list heart is judged by sampling the drawn pixel at its centre. Cart buttons are
 * checked against the activity title and the stored cart, and pull-to-refresh is replayed with raw
 * touch events while the network is toggled.
 */
package app.lansarex.android

import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.lansarex.android.network.ApiData
import app.repository.ApiResource
import com.appmysite.baselibrary.custompost.AMSPostListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import store.StoreTest

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductListsTest : StoreTest() {
    private fun show(screen: String): Pair<MainActivity, AMSPostListView> {
        val activity = launch(screen)
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as AMSPostListView
        // The tests read rows 0 to 2, so at least three rows must be attached first.
        waitFor { view.recyclerView!!.childCount >= 3 }
        return activity to view
    }

    /**
     * Children are indexed by attached position, which matches the item index only while the list
     * sits at its top.
     */
    private fun AMSPostListView.row(i: Int) = recyclerView!!.getChildAt(i)

    @Test
    fun productRowsShowTitlesAndStarsAndOpenOnTap() {
        val (_, list) = show("products")
        val mug = list.row(0)
        assertEquals("Ceramic Mug", mug.findViewById<TextView>(R.id.postDescView).text.toString())
        assertEquals(View.VISIBLE, mug.findViewById<ImageView>(R.id.img_post_star).visibility)
        assertEquals(View.GONE, list.row(2).findViewById<ImageView>(R.id.img_post_star).visibility)
        mug.findViewById<View>(R.id.grid_view_items).performClick()
        assertEquals("Ceramic Mug", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun postCardsShowPricesAndReportATapAsASelection() {
        val (activity, list) = show("posts")
        assertEquals(listOf("Chef Knife", "5.0", "(1)", "$45.00", "$60.00", "In stock", "25%"), texts(list.row(1)))
        val card = composeRoot(list.row(1))
        tap(card, clickables(card).first())
        assertEquals("Chef Knife", ShadowToast.getTextOfLatestToast())
        // Selecting a card is expected to leave the cart count in the title at zero.
        assertEquals("Cart: 0", activity.title)
    }

    /**
     * Samples the captured card at the heart's centre; a red channel above 200 with green below
     * 100 counts as red.
     */
    private fun heartIsRed(card: View, heart: androidx.compose.ui.semantics.SemanticsNode): Boolean {
        val pixel = capture(card).getPixel(heart.boundsInRoot.center.x.toInt(), heart.boundsInRoot.center.y.toInt())
        return Color.red(pixel) > 200 && Color.green(pixel) < 100
    }

    @Test
    fun heartTurnsRedOnlyAfterTheStoreAddsIt() {
        val (activity, list) = show("posts")
        val card = composeRoot(list.row(0))
        // Clickables come outermost first, so index 2 is the heart in this card layout. It is
        // looked up again after each change because recomposition can replace the nodes.
        val heart = clickables(card)[2]
        assertTrue(!heartIsRed(card, heart))
        tap(card, heart)
        // The colour is checked only after the view model holds wishListIds, so the red pixel must
        // follow the store's answer, not just the tap.
        waitFor { activity.homeViewModel.wishListIds.value != null }
        waitFor { heartIsRed(card, clickables(card)[2]) }
        tap(card, clickables(card)[2])
        waitFor { activity.homeViewModel.wishListStatus.value is ApiResource.Success }
        waitFor { !heartIsRed(card, clickables(card)[2]) }
    }

    @Test
    fun heartStaysGreyWhenTheStoreRefuses() {
        val (activity, list) = show("posts")
        // With user_id gone from the intent, the add request is expected to end in
        // ApiResource.Error and the heart to stay grey.
        activity.intent.removeExtra("user_id")
        val card = composeRoot(list.row(0))
        tap(card, clickables(card)[2])
        waitFor { activity.homeViewModel.wishListIds.value is ApiResource.Error }
        assertTrue(!heartIsRed(card, clickables(card)[2]))
    }

    @Test
    fun plusAndMinusChangeTheStoredCart() {
        val (activity, list) = show("posts")
        val card = composeRoot(list.row(0))
        // The last clickable is the plus button; two taps should show quantity 2 and raise the
        // title count to 2.
        tap(card, clickables(card).last())
        tap(card, clickables(card).last())
        assertEquals(listOf("Ceramic Mug", "4.5", "(2)", "$12.00", "In stock", "2"), texts(card))
        assertEquals("Cart: 2", activity.title)
        // Once a quantity shows, index 4 is the minus button. After two presses the card should
        // fall back to four clickables and leave the stored cart empty.
        repeat(2) { tap(card, clickables(card)[4]) }
        assertEquals(4, clickables(card).size)
        assertEquals("Cart: 0", activity.title)
        assertEquals(0, ApiData().getCartProducts(activity).size)
    }

    private fun pullDown(view: SwipeRefreshLayout) {
        // The drag is a DOWN at y 10, then twenty MOVE events from 20 to 400, 20 px and 20 ms
        // apart, then an UP at 400. That is far enough for the layout to start refreshing.
        val time = SystemClock.uptimeMillis()
        val x = view.width / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (y in 20..400 step 20) view.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y.toFloat(), 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 420, MotionEvent.ACTION_UP, x, 400f, 0))
        assertTrue(view.isRefreshing)
        // The layout calls its listener when the spinner's animation ends, which Robolectric does
        // not draw: call the listener the view registered, as that animation would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(view) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun pullToRefreshReloadsOnlineAndShowsNoInternetOffline() {
        val (_, list) = show("products")
        // Offline, the refresh should end with only the error image showing and the spinner
        // stopped; back online, the list returns.
        network(false)
        pullDown(list.swipeRefreshLayout!!)
        waitFor { list.errorImageView!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.recyclerView!!.visibility)
        assertEquals(View.GONE, list.loadingView!!.visibility)
        assertEquals(false, list.swipeRefreshLayout!!.isRefreshing)
        network(true)
        pullDown(list.swipeRefreshLayout!!)
        waitFor { list.errorImageView!!.visibility == View.GONE && list.recyclerView!!.visibility == View.VISIBLE }
        waitFor { list.recyclerView!!.childCount >= 3 }
    }
}

/*
 * Checks HomeViewModel's wishlist, dashboard and profile calls against the store server. add()
 * runs addToWishList under await on wishListIds and records every callback Boolean in results.
 * Each test therefore checks both the delivered resource and the sequence of callbacks. JUnit
 * builds a new instance for each test, so neither the view model nor results carries over between
 * tests.
 */
package app.viewmodel

import app.lansarex.android.network.models.wishlist.AddWishList
import app.repository.ApiResource
import app.repository.calls.HomeRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import store.StoreTest

class HomeViewModelTest : StoreTest() {
    private val viewModel by lazy { HomeViewModel(HomeRepository(api)) }
    private val results = ArrayList<Boolean>()

    /**
     * The same id goes into both the first argument and AddWishList, always for user 1.
     */
    private fun add(id: String) = viewModel.wishListIds.await { viewModel.addToWishList(id, AddWishList(id), "1") { results.add(it) } }

    @Test
    fun addsToTheWishlist() {
        add("101")
        assertEquals(listOf("101", "102"), add("102").value())
        assertEquals(listOf(true, true), results)
    }

    @Test
    fun addingTwiceCountsAsDone() {
        add("101")
        // A repeated add expects an Error with status 409, yet the callback still receives true.
        val again = add("101")
        assertEquals(409, again.status())
        assertEquals(listOf(true, true), results)
    }

    @Test
    fun addingAnUnknownProductFails() {
        assertEquals(404, add("999").status())
        assertEquals(listOf(false), results)
    }

    @Test
    fun removesFromTheWishlist() {
        add("101"); add("102")
        // Removal is observed on wishListStatus, not wishListIds. The second removal of 101
        // expects an Error and a false callback, after two true adds and one true removal.
        val left = viewModel.wishListStatus.await { viewModel.removeFromWishList("101", AddWishList("101"), "1") { results.add(it) } }
        assertEquals(listOf("102"), left.value())
        val missing = viewModel.wishListStatus.await { viewModel.removeFromWishList("101", AddWishList("101"), "1") { results.add(it) } }
        assertEquals(true, missing is ApiResource.Error)
        assertEquals(listOf(true, true, true, false), results)
    }

    @Test
    fun loadsDashboardAndProfile() {
        val dashboard = viewModel.dashboard.await { viewModel.getAsyncDashboard("dashboard") }.value()
        assertEquals(7, dashboard.product_count)
        assertEquals(listOf("Ceramic Mug", "Chef Knife", "Trail Bottle"), dashboard.featured.map { it.title })
        val profile = viewModel.userProfile.await { viewModel.getUserProfile("users/2", "2") }.value()
        assertEquals("bob@example.com", profile?.email)
    }
}

/*
 * Runs CartViewModel over a CartRepository bound to StoreTest's api. It checks the stored cart
 * count and the countries, rewards and cart-check calls. Each remote call is started inside await
 * on the holder it fills, and the value is read back.
 */
package app.viewmodel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.lansarex.android.network.ApiData
import app.lansarex.android.network.models.cart.CartProductItem
import app.lansarex.android.network.models.cart.VerifyCartItems
import app.repository.calls.CartRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import store.StoreTest

class CartViewModelTest : StoreTest() {
    /**
     * lazy builds the view model on first use inside a test, rather than when the test class is
     * constructed.
     */
    private val viewModel by lazy { CartViewModel(CartRepository(api)) }

    @Test
    fun countsUnitsInTheStoredCart() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The two lines have quantities 2 and 3, so the count is in units, 2 + 3 = 5, not the two
        // products.
        ApiData().saveCartProducts(context, listOf(CartProductItem("101", "Mug", 2), CartProductItem("105", "Lantern", 3)))
        viewModel.loadCartCount(context)
        assertEquals(5, viewModel.cartCount.value)
    }

    @Test
    fun loadsAllCountriesOrOne() {
        // An empty code returns every country; a given code returns just that country with its
        // states.
        val all = viewModel.countries.await { viewModel.getAllCountries("") }.value()
        assertEquals(listOf("US", "IN", "GB"), all.countries.map { it.code })
        val india = viewModel.countries.await { viewModel.getAllCountries("IN") }.value()
        assertEquals(listOf("Maharashtra", "Karnataka"), india.countries.single().states.map { it.name })
    }

    @Test
    fun loadsTheUsersRewards() {
        val rewards = viewModel.rewards.await { viewModel.getRewardsAndPoints("1") }.value()
        assertEquals(400, rewards.points)
        assertEquals(20.0, rewards.value, 0.001)
    }

    @Test
    fun verifiesCartItemsAgainstStock() {
        // Only 102 is expected to be unavailable, which makes the whole check invalid.
        val items = VerifyCartItems(listOf(CartProductItem("101", "Mug", 2), CartProductItem("102", "Knife", 6)))
        val result = viewModel.cartVerification.await { viewModel.verifyCartItems(items, "c7") }.value()
        assertEquals(false, result.valid)
        assertEquals(listOf("102"), result.unavailable)
    }

    @Test
    fun showsErrorAndLoading() {
        // Setting an error is expected to leave isLoading as it was.
        viewModel.showLoading()
        viewModel.showError("Out of stock")
        assertEquals(true, viewModel.isLoading.value)
        assertEquals(true to "Out of stock", viewModel.errorEvent.value)
    }
}

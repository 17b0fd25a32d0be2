package app.viewmodel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.lansarex.android.network.ApiData
import app.lansarex.android.network.models.cart.CartProductItem
import app.repository.calls.CartRepository
import network.ApiInterface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartCountTest {
    @Test
    fun countsUnitsInTheStoredCart() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        ApiData().saveCartProducts(context, listOf(CartProductItem("1", "Mug", 2), CartProductItem("2", "Cap", 3)))
        val viewModel = CartViewModel(CartRepository(ApiInterface.create()))

        viewModel.loadCartCount(context)

        assertEquals(5, viewModel.cartCount.value)
    }
}

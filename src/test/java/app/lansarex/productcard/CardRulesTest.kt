/*
 * Checks PostListAdapter's card rules directly: when the cart button is allowed, and how the
 * prices, discount badge, rating and stock label are built. The adapter gets a CartService whose
 * callbacks do nothing and an ignored third callback, since only label methods are called.
 */
package app.lansarex.productcard

import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardRulesTest {
    private val cards = object : CartService {
        override fun onProductClick(product: PostListValue) {}
        override fun addToWishlist(itemId: String, onDone: () -> Unit) {}
        override fun removeFromWishlist(itemId: String, onDone: () -> Unit) {}
        override fun onQuantityChanged(product: PostListValue, quantity: Int) {}
    }
    private val adapter = PostListAdapter(ApplicationProvider.getApplicationContext(), cards) { _, _, _ -> }

    /**
     * The base item passes every cart rule, and init overrides one field, so each assertion tests
     * a single condition.
     */
    private fun item(init: PostListValue.() -> Unit) = PostListValue().apply {
        stockCount = 5; stockStatus = "In stock"; salePriceFormatted = "simple"
        init()
    }

    @Test
    fun cartShowsOnlyForPurchasableSimpleProductsInStock() {
        assertEquals(true, adapter.canAddToCart(item {}))
        assertEquals(false, adapter.canAddToCart(item { salePriceFormatted = "variable" }))
        assertEquals(false, adapter.canAddToCart(item { stockCount = 0 }))
        assertEquals(false, adapter.canAddToCart(item { stockStatus = "Out of stock" }))
        assertEquals(false, adapter.canAddToCart(item { hidden = true }))
        assertEquals(false, adapter.canAddToCart(item { purchasable = false }))
    }

    @Test
    fun pricesAndDiscountLabels() {
        // An item not on sale yields three empty labels.
        assertEquals(Triple("", "", ""), PostListAdapter.buildPriceLabels(item {}, adapter))
        val sale = item { onSale = true; priceText = "$20"; salePriceText = "$15"; discountType = 1; discount = "25" }
        assertEquals(Triple("$20", "$15", "25%"), PostListAdapter.buildPriceLabels(sale, adapter))
        // A zero discount keeps only the percent sign and a fractional one keeps its decimals.
        // Without discountType = 1, the number is dropped.
        assertEquals("%", PostListAdapter.buildPriceLabels(item { onSale = true; discountType = 1; discount = "0" }, adapter).third)
        assertEquals("12.5%", PostListAdapter.buildPriceLabels(item { onSale = true; discountType = 1; discount = "12.5" }, adapter).third)
        assertEquals("%", PostListAdapter.buildPriceLabels(item { onSale = true; discount = "25" }, adapter).third)
        val badge = adapter.getDiscountBadge(sale)
        assertEquals("25%", badge.third)
        // parseColor throws on malformed input, so these two calls check that both badge colours
        // are valid colour strings.
        Color.parseColor(badge.first)
        Color.parseColor(badge.second)
        assertEquals("$12" to "", adapter.getPrices(item { originalPrice = "$12" }))
        // With hasDiscount the pair is the original price then the sale price; without it, the
        // sale price alone comes first and the second is empty.
        assertEquals("$20" to "$15", adapter.getPrices(item { price = "15"; originalPrice = "$20"; salePrice = "$15"; hasDiscount = true }))
        assertEquals("$15" to "", adapter.getPrices(item { price = "15"; originalPrice = "$20"; salePrice = "$15" }))
    }

    @Test
    fun ratingOfferAndStockLabels() {
        // The review count shows as (3) only when showOffer is set.
        assertEquals(false to "", adapter.getRatingInfo(item { count = 3 }))
        assertEquals(true to "(3)", adapter.getRatingInfo(item { showOffer = true; count = 3 }))
        // Empty and null ratings both read as 0.
        assertEquals(0f, adapter.getAverageRating(item { rating = "" }))
        assertEquals(0f, adapter.getAverageRating(item { rating = null }))
        assertEquals(4.5f, adapter.getAverageRating(item { rating = "4.5" }))
        assertEquals("In stock", adapter.getStockLabel(item { displayMode = 1 }))
        assertEquals("", adapter.getStockLabel(item { displayMode = 0 }))
    }
}

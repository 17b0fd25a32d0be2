/*
 * Checks the rewards, shipping and billing view models against the store server that StoreTest
 * starts before each test. Each test builds a view model over a repository on the shared api and
 * starts one call inside await. await idles the main looper for up to 5 seconds until the LiveData
 * delivers a non-null ApiResource. The test then reads that resource with value() for a Success or
 * status() for an Error.
 */
package app.viewmodel

import app.lansarex.android.network.models.rewards.EffectiveRewardsDiscountModel
import app.lansarex.android.network.models.shipping.ShippingMethodModel
import app.repository.calls.BillingRepository
import app.repository.calls.RewardsRepository
import app.repository.calls.ShippingRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import store.StoreTest

class CheckoutTest : StoreTest() {
    @Test
    fun loadsTheUsersPoints() {
        val viewModel = RewardsViewModel(RewardsRepository(api))
        // value() casts the resource to Success, so an Error here fails the test with a
        // ClassCastException rather than an assertion message.
        assertEquals(400, viewModel.pointsAndRewards.await { viewModel.getPointsAndRewards("1") }.value().points)
    }

    @Test
    fun rewardsGiveADiscountUpToTheCartTotal() {
        val viewModel = RewardsViewModel(RewardsRepository(api))
        // Asking for 300 points against a 12.0 total expects a single discount of exactly 12.0,
        // the whole total.
        val discount = viewModel.discounts.await { viewModel.getEffectiveDiscount("R1", EffectiveRewardsDiscountModel("1", 300, 12.0)) }
        assertEquals(12.0, discount.value().single().amount, 0.001)
        // 500 points is more than the 400 that loadsTheUsersPoints expects user 1 to hold, and
        // this request expects an Error whose body status is 400.
        val tooMany = viewModel.discounts.await { viewModel.getEffectiveDiscount("R2", EffectiveRewardsDiscountModel("1", 500, 50.0)) }
        assertEquals(400, tooMany.status())
    }

    @Test
    fun shippingMethodsFollowCountryAndTotal() {
        val viewModel = ShippingViewModel(ShippingRepository(api))
        // Only the total changes between the two calls: at 40.0 the expected costs are 5.0 and
        // 15.0, and at 150.0 the first cost becomes 0.0 while the second stays 15.0.
        val small = viewModel.shippingMethods.await { viewModel.getShippingMethods("94103", ShippingMethodModel("US", 40.0)) }.value()
        assertEquals(listOf(5.0, 15.0), small.map { it.cost })
        val large = viewModel.shippingMethods.await { viewModel.getShippingMethods("94103", ShippingMethodModel("US", 150.0)) }.value()
        assertEquals(listOf(0.0, 15.0), large.map { it.cost })
    }

    @Test
    fun updatesShippingDetails() {
        val viewModel = ShippingViewModel(ShippingRepository(api))
        // The map passed in holds user_id and city, but the expected shipping map has no user_id:
        // it keeps city and adds the postcode and address_1 given as the first two arguments.
        val user = viewModel.userProfile.await { viewModel.updateShippingDetails("10001", "1 Main St", hashMapOf("user_id" to "2", "city" to "NYC")) }.value()
        assertEquals(mapOf("city" to "NYC", "postcode" to "10001", "address_1" to "1 Main St"), user.shipping)
    }

    @Test
    fun updatesBillingDetails() {
        val viewModel = UserProfileViewModel(BillingRepository(api))
        val user = viewModel.userProfile.await { viewModel.updateBillingDetails("users/1/billing", "1", hashMapOf("phone" to "555")) }.value()
        assertEquals("1" to mapOf("phone" to "555"), user.id to user.billing)
    }
}

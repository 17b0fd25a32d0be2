/*
 * Shipping methods request body: destination country and cart total.
 */
package app.lansarex.android.network.models.shipping

data class ShippingMethodModel(val country: String, val cart_total: Double)

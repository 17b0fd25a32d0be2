/*
 * One shipping method: its id, title and cost.
 */
package app.lansarex.android.network.models.shipping

data class ShippingMethodResponse(val id: String, val title: String, val cost: Double)

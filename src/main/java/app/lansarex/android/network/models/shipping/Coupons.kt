/*
 * A coupon, identified by its code.
 */
package app.lansarex.android.network.models.shipping

data class Coupons(val code: String)

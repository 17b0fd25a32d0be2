/*
 * A link, held as its href string.
 */
package app.lansarex.android.network.models.productDetail

data class Collection(val href: String)

/*
 * Wraps a single href string and is the element type of the self list in Links.
 */
package app.lansarex.android.network.models.productDetail

data class Self(
    val href: String
)

/*
 * Groups two link lists, collection and self; each Self entry holds one href string.
 */
package app.lansarex.android.network.models.productDetail

data class Links(
    val collection: List<Collection>,
    val self: List<Self>
)

/*
 * Holds one key/value pair tagged with an id, with the value always kept as a String.
 */
package app.lansarex.android.network.models.productDetail

data class MetaData(
    val id: Int,
    val key: String,
    val value: String
)

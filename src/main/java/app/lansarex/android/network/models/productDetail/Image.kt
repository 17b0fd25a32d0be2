/*
 * Holds one product image's read-only fields plus isSelected, the only mutable one, which starts
 * false; as a data class, equality includes it.
 */
package app.lansarex.android.network.models.productDetail

data class Image(
    val alt: String,
    val date_created: String,
    val date_created_gmt: String,
    val date_modified: String,
    val date_modified_gmt: String,
    val id: Int,
    val medium: String,
    val name: String,
    val src: String,
    val thumbnail: String,
    var isSelected:Boolean =false
)

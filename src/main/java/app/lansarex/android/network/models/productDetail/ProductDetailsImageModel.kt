/*
 * Pairs a mutable selectedImage number with an ArrayList of asyncDashboard Image objects, not this
 * package's Image.
 */
package app.lansarex.android.network.models.productDetail

class ProductDetailsImageModel(
    var selectedImage:Int,
     var imagesList: ArrayList<app.lansarex.android.network.models.asyncDashboard.Image>
) {
}

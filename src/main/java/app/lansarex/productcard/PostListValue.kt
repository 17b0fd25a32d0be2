/*
 * Holds one post's data as mutable, Serializable fields, most with non-null defaults for texts,
 * flags and counts. PostListAdapter's companion functions read the price, stock, discount, rating
 * and offer fields to build card labels. The cards read other fields directly or through the
 * derived getters below, and the toggle callbacks write expanded.
 */
package app.lansarex.productcard

import java.io.Serializable

/**
 * Class that holds post data values of [AMSPostListComposeView].
 */
class PostListValue : Serializable {
    var title: String? = null
    var key: String? = null
    var postId: String? = null
    var productUrl: String? = null
    val images: ArrayList<l8.b_2>? = null
    var hidden: Boolean = false
    var children: ArrayList<l8.b_2>? = null
    var price: String = "";
    var salePrice: String = ""
    var onSale: Boolean = false

    var stockCount: Int = 0
    var stockStatus: String = ""
    var regularPrice: String = "";
    var salePriceText: String = ""
    var discount: String = ""
    var originalPrice: String = ""
    var showOffer: Boolean = false
    var count: Int = 0
    var rating: String? = "";
    var hasDiscount: Boolean = false
    var priceText: String? = "";
    var salePriceFormatted: String = ""
    var description: String? = null
    var label: String? = null
    var selected: Boolean = false
    var enabled: Boolean = false
    var sold: String? = null
    var expanded: Boolean = false
    var shape: String = "soft_corner"
    var thumbnail: String? = null
    var price_unused: String? = null
    var quantity: Int = 0
    val tags: ArrayList<String> = ArrayList()
    var displayMode: Int = 0
    var discountType: Int = 0
    var featured: Boolean = false
    var variantIds: List<Int>? = null
    /**
     * Starts at -1, outside any list index.
     */
    var selectedIndex: Int = -1
    var visible: Boolean = false
    /**
     * Defaults to true, so isCartVisible rests on its other checks until something clears this
     * flag.
     */
    var purchasable: Boolean = true
    var showImage: Boolean = true
    var showPrice: Boolean = true
    var showDescription: Boolean = true
    var showRating: Boolean = true
    /**
     * The defaults "soft_corner" and "1:1" reach the cards through cornerStyle and imageRatio.
     */
    var aspectRatio: String = "1:1"

    // The names the product cards read these fields under.
    val productId get() = postId
    val imageRatio get() = aspectRatio
    val cornerStyle get() = shape
    val name get() = title
    /**
     * isCropImage mirrors visible and isWishListed mirrors expanded, so the toggle callbacks that
     * write expanded change isWishListed.
     */
    val isCropImage get() = visible
    val isWishListed get() = expanded
    val isWishlistEnabled get() = enabled
    /**
     * Uses the same stock test as the first two checks of isCartVisible; for example, stockCount 3
     * with "In stock" gives true.
     */
    val inStock get() = stockCount != 0 && stockStatus != "Out of stock"
    val cartQuantity get() = quantity
    /**
     * Reads and writes quantity, so a value set here also shows in cartQuantity.
     */
    var selectedQuantity: Int
        get() = quantity
        set(value) {
            quantity = value
        }

    /**
     * These functions return the same flags as the visible, expanded and enabled properties.
     */
    fun visible() = visible
    fun isExpanded() = expanded
    fun isEnabled() = enabled
}

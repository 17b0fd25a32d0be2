// Stand-in for the maker's text-style holder of the product cards: the six styles it is built
// with, read by the cards under their own names.
package l0

import androidx.compose.ui.text.TextStyle

class n6_2(
    val labelSmall: TextStyle,
    val bodySmall: TextStyle,
    val bodyMedium: TextStyle,
    val bodyExtraSmall: TextStyle,
    val skActionButtonExtraSmall: TextStyle,
    val skActionButtonMedium: TextStyle,
) {
    val title get() = bodyMedium
    val rating get() = bodyExtraSmall
    val price get() = skActionButtonMedium
    val caption get() = bodySmall
    val quantity get() = skActionButtonExtraSmall

    fun titleStyle() = title
    fun ratingStyle() = rating
    fun priceStyle() = price
    fun smallStyle() = caption
    fun quantityStyle() = quantity
}

/*
 * Draws one product tile in Compose: an image area on the left that can show a favorite heart, and
 * title, rating, price and stock text on the right. A discount badge and a cart control sit on top
 * of the outer box. The displayed values come from static helpers on ProductCardViewModel, each
 * given the product and the view model. User actions go out through viewModel.listener: a tap on
 * the card opens details, the heart calls the favorite add or remove API, and the cart control
 * calls the quantity update API. Two remembered states live here: a favorite flag that only
 * listener-run callbacks change, and a cart count that is copied into product.quantity after each
 * change.
 */
package app.lansarex.productcard

import android.text.Html
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.lansarex.android.R
import coil.compose.rememberAsyncImagePainter

@Composable
fun ProductCard(product: PostListValue, viewModel: ProductCardViewModel) {

    // The click lambdas below run outside composition, where CompositionLocals cannot be read, so
    // the haptic handle is captured here while composing.
    val hapticFeedback = LocalHapticFeedback.current

    // These defaults give a 1:1 ratio and a square image when product.aspectRatio is null or
    // empty.
    var widthRatio = "1"
    var heightRatio = "1"

    // Aspect ratio is given as "width:height"
    if (!product.aspectRatio.isNullOrEmpty()) {
        // For "3:4", split gives ["3", "4"], so widthRatio is "3" and heightRatio is "4". The
        // modifier later gets 3f / 4f = 0.75, which makes the 134dp-wide image about 178.7dp tall.
        // Both parts must be text that toFloat can parse.
        widthRatio =
            product.aspectRatio.split(":")[0] ?: "1"
        heightRatio =
            product.aspectRatio.split(":")[1] ?: "1"
    }

    // This state holds the cart count: it is compared with 0, incremented, and
    // copied into product.quantity. It is seeded once from quantity and keeps its value
    // across recompositions even if that value later changes.
    val cartCount = remember { mutableStateOf(product.quantity) }

    // Only the exact value "soft_corner" rounds the image box and image clip to 10dp. Any other
    // shape value, null included, gives square corners.
    val cornerRadius = if (product.shape == "soft_corner") 10f else 0f

    // This box stacks its children, so the discount badge (default top-start) and the cart control
    // (aligned BottomEnd) are drawn over the Row. The padding comes before clip and clickable, so
    // the rounded clip and the tap area sit inside the 9dp margin. The white background fills that
    // margin.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(255, 255, 255))
            .padding(start = 9.dp, top = 0.dp, end = 9.dp, bottom = 9.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable {
                // If no listener is set, the card tap does nothing.
                viewModel.listener?.openProductDetailActivity(product)
            }
    ) {
        // The border and the background use the same 10dp shape, so the grey outline follows the
        // rounded white fill.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    BorderStroke(
                        width = 1.dp,
                        color = Color(235, 235, 235)
                    ),
                    shape = RoundedCornerShape(10.dp)
                )
                .background(
                    Color.White,
                    RoundedCornerShape(10.dp)
                )
        ) {
            Column {
                // The image column has a fixed width of 134dp. Its height comes from the image's
                // aspect ratio.
                Box(
                    modifier = Modifier
                        .width(134.dp)
                        .wrapContentHeight()
                        .background(
                            Color(255, 255, 255),
                            RoundedCornerShape(cornerRadius.dp)
                        )
                ) {
                    // Only the first image is shown. A null or empty list falls through to the
                    // placeholder branch, which has no heart.
                    if (product.images != null && product.images.size > 0) {
                        // The placeholder drawable is shown until the first image URL has loaded.
                        val imagePainter = rememberAsyncImagePainter(
                            product.images[0],
                            placeholder = painterResource(R.drawable.img_placeholder)
                        )

                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // The image fills the 134dp width, and its height comes from the
                            // width:height ratio. When product.visible() is true it is cropped to
                            // that box; otherwise it is scaled to the box width.
                            Image(
                                painter = imagePainter,
                                contentDescription = "",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .aspectRatio(
                                        widthRatio.toFloat() /
                                                heightRatio.toFloat()
                                    )
                                    .clip(
                                        RoundedCornerShape(
                                            cornerRadius.dp
                                        )
                                    )
                                    .align(Alignment.CenterHorizontally),
                                contentScale = if (product.visible())
                                    ContentScale.Crop
                                else ContentScale.FillWidth
                            )
                        }

                        // This is remembered without a key, so it is seeded once from
                        // product.isExpanded(). Later changes to that value are not picked up
                        // while the card stays in composition.
                        val isFav = remember { mutableStateOf(product.isExpanded()) }

                        // This holds a drawable resource id. It is rewritten on every composition
                        // from isFav just below, so its starting value only matters before that
                        // assignment runs.
                        val isFavIcon = remember { mutableStateOf(R.drawable.ic_heart) }

                        // The red heart follows the local flag, which the listener's callbacks set.
                        if (isFav.value) {
                            isFavIcon.value = R.drawable.ic_heart_red
                        } else
                            isFavIcon.value = R.drawable.ic_heart

                        // The heart appears only when product.isEnabled() is true and the product
                        // has at least one image.
                        if (product.isEnabled()) {
                            // The Box and the Image inside it both run the same add/remove logic.
                            // A tap on the 22dp icon goes to the Image's handler, and a tap in the
                            // 6dp ring of padding goes to the Box's handler.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(6.dp)
                                    .clickable {
                                        if (!isFav.value) {
                                            // productId must be non-null whenever the heart is
                                            // tapped. The !! throws a NullPointerException
                                            // otherwise.
                                            val productId = product.productId!!
                                            // isFav becomes true only if the listener invokes this
                                            // lambda. If the listener is null, or never calls
                                            // back, the heart stays as it is.
                                            viewModel.listener?.callAddFavoriteApi(productId) {
                                                isFav.value = true
                                            }
                                        } else {
                                            val productId = product.productId!!
                                            // This mirrors the add path: the flag turns false only
                                            // when the listener runs the callback.
                                            viewModel.listener?.callRemoveFavoriteApi(productId) {
                                                isFav.value = false
                                            }
                                        }
                                    }
                            ) {
                                // The painter reads isFavIcon, so a recomposition caused by isFav
                                // changing swaps between the plain and red heart.
                                Image(
                                    painter = painterResource(isFavIcon.value),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(size = 22.dp)
                                        .clickable {
                                            if (!isFav.value) {
                                                val productId = product.productId!!
                                                viewModel.listener?.callAddFavoriteApi(productId) {
                                                    isFav.value = true
                                                }
                                            } else {
                                                val productId = product.productId!!
                                                viewModel.listener?.callRemoveFavoriteApi(productId) {
                                                    isFav.value = false
                                                }
                                            }
                                        }
                                )
                            }
                        }

                    } else {
                        // With no images, the coil painter is given the placeholder resource id.
                        // The same ratio and clip are used, so the tile has the same height as one
                        // with an image.
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Image(
                                painter = rememberAsyncImagePainter(R.drawable.img_placeholder),
                                "",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .aspectRatio(
                                        widthRatio.toFloat() /
                                                heightRatio.toFloat()
                                    )
                                    .clip(
                                        RoundedCornerShape(
                                            cornerRadius.dp
                                        )
                                    )
                                    .align(Alignment.CenterHorizontally),
                                contentScale = if (product.visible())
                                    ContentScale.Crop
                                else ContentScale.FillWidth
                            )
                        }

                    }
                }
            }

            Column {

                // The 30dp end padding keeps the title clear of the right edge of the tile.
                Text(
                    text = product.title?.let {
                        // With flags 0, fromHtml parses in legacy mode, and toString() drops the
                        // markup. A null title shows empty text.
                        Html.fromHtml(it, 0).toString()
                    } ?: "",
                    modifier = Modifier.padding(start = 10.dp, top = 13.dp, end = 30.dp, bottom = 0.dp),
                    style = ProductCardViewModel.getTextStyles(viewModel).titleStyle()
                )

                Row(modifier = Modifier.padding(start = 10.dp, top = 5.7.dp, end = 10.dp, bottom = 0.dp)) {

                    // ratingInfo is a pair: first decides whether the star icon is drawn, and
                    // second is the text shown after the numeric rating.
                    val ratingInfo = ProductCardViewModel.getRatingInfo(product, viewModel)
                    val rating = ProductCardViewModel.getRating(product, viewModel)

                    if (ratingInfo.first) {
                        Image(
                            painter = painterResource(
                                R.drawable.ic_star
                            ),
                            contentDescription = "", modifier = Modifier
                                .width(14.dp)
                                .height(14.dp)
                        )
                    }

                    // The rating value is shown with toString(), so its format depends on
                    // getRating's return type.
                    Text(text = rating.toString(),
                        modifier = Modifier.padding(start = 3.3.dp),
                        color = Color(111, 111, 111),
                        style = ProductCardViewModel.getTextStyles(viewModel).ratingStyle()
                    )
                    Text(
                        text = ratingInfo.second,
                        modifier = Modifier
                            .padding(start = 6.7.dp)
                            .alignByBaseline(),
                        style = ProductCardViewModel.getTextStyles(viewModel).ratingStyle(),
                        color = Color(111, 111, 111)
                    )
                }

                Row(modifier = Modifier.padding(start = 10.dp, top = 5.7.dp, end = 10.dp, bottom = 0.dp)) {
                    // priceInfo is a pair of strings. For ("20", "15"), "15" is shown in the price
                    // style and "20" follows it, grey and struck through. For ("20", ""), only
                    // "20" is shown.
                    val priceInfo = ProductCardViewModel.getPriceInfo(product, viewModel)

                    if (priceInfo.second.isNotEmpty()) {

                        Text(
                            text = priceInfo.second,
                            style = ProductCardViewModel.getTextStyles(viewModel).priceStyle()
                        )
                        Text(
                            text = priceInfo.first,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 5.3.dp),
                            color = Color(176, 176, 176),
                            textDecoration = TextDecoration.LineThrough,
                            style = ProductCardViewModel.getTextStyles(viewModel).smallStyle()
                        )

                    } else {
                        Text(
                            text = priceInfo.first,
                            style = ProductCardViewModel.getTextStyles(viewModel).priceStyle()
                        )

                    }

                }

                // The stock text is hidden when empty. Its color depends only on product.inStock:
                // green when true, red when false.
                val stockText = ProductCardViewModel.getStockText(product, viewModel)

                val stockColor = if (product.inStock) "#58D16C" else "#ff0000"

                if (stockText.isNotEmpty()) {
                    Text(
                        text = stockText,
                        modifier = Modifier
                            .padding(horizontal = 6.dp, vertical = 6.dp)
                            .padding(start = 4.dp, top = 0.7.dp, end = 4.dp, bottom = 0.dp),
                        color = Color(android.graphics.Color.parseColor(stockColor)),
                        style = ProductCardViewModel.getTextStyles(viewModel).smallStyle()
                    )
                }
            }
        }

        // getDiscountInfo is called once for each component of its Triple. first is the badge
        // tint, second is the label color, and third is the label text.
        val discountLabel = ProductCardViewModel.getDiscountInfo(product, viewModel).third
        val badgeColor = ProductCardViewModel.getDiscountInfo(product, viewModel).first
        val labelColor = ProductCardViewModel.getDiscountInfo(product, viewModel).second

        // The infix `and` does not short-circuit, so all three checks run. The badge is drawn only
        // when the label and both colors are non-empty.
        if (discountLabel.isNotEmpty() and badgeColor.isNotEmpty() and labelColor.isNotEmpty()) {
            // The badge is 27dp tall. Its width is 20dp when the label is exactly "%" and 30dp for
            // any other label.
            Box(
                modifier = Modifier
                    .padding(horizontal = 13.dp, vertical = 0.dp)
                    .height(27.dp)
                    .width(
                        if (discountLabel != "%")
                            30.dp
                        else
                            20.dp
                    )
            ) {

                // The badge background drawable is tinted with badgeColor. parseColor accepts
                // forms such as "#RRGGBB" and throws IllegalArgumentException on other strings.
                Image(
                    painter = painterResource(R.drawable.ic_discount_background),
                    contentDescription = "", modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(
                        Color(android.graphics.Color.parseColor(badgeColor))
                    )
                )

                // The label is limited to one line and ellipsized, because the badge is only 20 to
                // 30dp wide.
                Text(
                    text = discountLabel,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 4.3.dp, top = 7.3.dp, end = 4.3.dp, bottom = 0.dp),
                    color = Color(android.graphics.Color.parseColor(labelColor)),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ProductCardViewModel.getTextStyles(viewModel).smallStyle()
                )
            }
        }

        // Cart controls are shown only when canAddToCart returns true. The count is read into a
        // local so this branch recomposes when it changes.
        if (ProductCardViewModel.canAddToCart(product, viewModel)) {
            val quantity = cartCount.value

            // A count of 0 shows a 37dp plus button. Any other count shows the 82dp stepper.
            // Because the branch reads the state, changing the count swaps between the two.
            if (quantity == 0) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .height(37.dp)
                        .width(37.dp)
                        .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 10.dp)
                        .border(1.dp, Color(26, 26, 26), RoundedCornerShape(6.dp))
                        .clickable {
                            // The order is: increment, haptic, API call with the new count, then
                            // copy it into product.quantity. Starting from 0, the API gets 1,
                            // quantity becomes 1, and the stepper replaces this button.
                            cartCount.value = cartCount.value + 1
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            viewModel.listener?.callUpdateProductQuantityApi(
                                product,
                                cartCount.value
                            )
                            product.quantity = cartCount.value
                        }
                ) {

                    Image(
                        painter = painterResource(R.drawable.ic_plus),
                        contentDescription = "", modifier = Modifier
                            .padding(9.dp),
                        colorFilter = ColorFilter.tint(
                            Color(26, 26, 26)
                        )
                    )
                }

            } else {
                // Tapping the stepper's frame only gives haptic feedback. Changes to the count
                // come from the minus and plus icons' own handlers.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .height(37.dp)
                        .width(82.dp)
                        .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 10.dp)
                        .border(1.dp, Color(26, 26, 26), RoundedCornerShape(6.dp))
                        .clickable {
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        }
                ) {

                    Row(modifier = Modifier.fillMaxSize()) {

                        Image(
                            painter = painterResource(R.drawable.ic_minus),
                            contentDescription = "",
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 9.dp, top = 0.dp, end = 5.dp, bottom = 0.dp)
                                .align(Alignment.CenterVertically)
                                .size(10.dp)
                                .clickable {
                                    // The decrement is skipped at 0, but the API call and the
                                    // write-back below still run. Going from 1 to 0 sends 0, sets
                                    // quantity to 0, and brings back the single plus button.
                                    if (cartCount.value > 0) {
                                        cartCount.value = cartCount.value - 1
                                    }
                                    viewModel.listener?.callUpdateProductQuantityApi(
                                        product,
                                        cartCount.value
                                    )
                                    product.quantity = cartCount.value
                                },
                            colorFilter = ColorFilter.tint(
                                Color(26, 26, 26)
                            )
                        )

                        // The minus icon, the count and the plus icon each have weight 1f, so they
                        // split the stepper's width into thirds.
                        Text(
                            text = cartCount.value.toString(),
                            modifier = Modifier
                                .weight(1f)
                                .alignByBaseline(),
                            textAlign = TextAlign.Center,
                            style = ProductCardViewModel.getTextStyles(viewModel).quantityStyle()
                        )

                        Image(
                            painterResource(R.drawable.ic_plus),
                            "",
                            modifier = Modifier
                                .weight(1f)
                                .align(Alignment.CenterVertically)
                                .size(10.dp)
                                .clickable {
                                    // Unlike the first add, this increment gives no haptic
                                    // feedback. From 2 it sends 3 to the API and stores 3 in
                                    // product.quantity.
                                    cartCount.value = cartCount.value + 1
                                    viewModel.listener?.callUpdateProductQuantityApi(
                                        product,
                                        cartCount.value
                                    )
                                    product.quantity = cartCount.value
                                },
                            colorFilter = ColorFilter.tint(
                                Color(26, 26, 26)
                            )
                        )
                    }
                }
            }
        }
    }
}

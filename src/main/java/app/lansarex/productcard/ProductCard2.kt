/*
 * Draws one product as a horizontal Compose card: an image on the left, text details on the right,
 * a discount badge over the top-left corner and cart quantity controls in the bottom-right corner.
 * The card reads its values from the product directly and through helper methods on the view
 * model, which return pairs or triples that decide what is shown. User actions go out through the
 * view model's nullable listener, so with no listener set, taps change nothing outside the card.
 * Wishlist and quantity state live in remembered Compose state seeded from the product, and
 * quantity changes are also written back onto the product object.
 */
package app.lansarex.productcard

import android.text.Html
import android.util.Log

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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

/**
 * Product card: image with wishlist toggle, name, rating, prices, stock label,
 * discount badge and cart quantity controls.
 */
class ProductCard2(
    private val product: PostListValue,
    private val viewModel: ProductViewModel
) {
    /**
     * Lets a caller render the card by calling the instance like a composable function, as in
     * ProductCard2(product, viewModel)(); it only delegates to Content.
     */
    @Composable
    operator fun invoke() {
        Content()
    }

    /**
     * Builds the whole card in one pass: it derives the image ratio and corner radius, sets up
     * remembered state, then lays out a Box whose Row holds the image column and the text column,
     * with the badge and cart controls drawn on top as later children of the same Box.
     */
    @Composable
    fun Content() {
        // Read here during composition because a CompositionLocal cannot be read inside the
        // non-composable click lambdas below, which use this captured value.
        val hapticFeedback = LocalHapticFeedback.current

        // Image aspect ratio is given as "width:height"
        val numerator: String
        val denominator: String
        // A null or empty ratio falls back to 1:1; a missing part also defaults to "1", so "4"
        // gives 4:1 and "16:9" gives 16/9, about 1.78, once converted to floats below.
        if (product.imageRatio.isNullOrEmpty()) {
            numerator = "1"
            denominator = "1"
        } else {
            // Both parts must parse as numbers, because toFloat later throws on any other text.
            numerator = product.imageRatio.split(":").getOrNull(0) ?: "1"
            denominator = product.imageRatio.split(":").getOrNull(1) ?: "1"
        }

        // Seeded once from the cart quantity and kept across recompositions; after that it changes
        // only through the add and stepper clicks below.
        var selectedItemQuantity by remember { mutableStateOf(product.cartQuantity) }

        // Only the exact value "soft_corner" rounds the image and its background by 10dp; every
        // other value, including null, gives square corners.
        val cornerShape = if (product.cornerStyle == "soft_corner") 10.dp else 0.dp

        /*Product Card Layout*/
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(255, 255, 255))
                .padding(start = 9.dp, top = 0.dp, end = 9.dp, bottom = 9.dp)
                .clip(RoundedCornerShape(10.dp))
                .clickable { viewModel.listener?.onProductClick(product) }
        ) {
            // Card Content
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(BorderStroke(1.dp, Color(235, 235, 235)), RoundedCornerShape(10.dp))
                    .background(Color.White, RoundedCornerShape(10.dp))
            ) {
                // Left column, whose image box has a fixed 134dp width; the image height follows
                // from that width and the ratio computed above.
                Column {
                    // Product image and wishlist toggle
                    Box(
                        modifier = Modifier
                            .width(134.dp)
                            .wrapContentHeight()
                            .background(Color(255, 255, 255), RoundedCornerShape(cornerShape))
                    ) {
                        // Only a non-null, non-empty list loads a remote image, and only its first
                        // entry; otherwise the else branch shows the placeholder drawable, and the
                        // wishlist heart is not drawn.
                        if (product.images != null && product.images.size > 0) {
                            // Crop fills the ratio box and may cut the image edges; Fit shows the
                            // whole image inside the box, possibly leaving empty bands.
                            val fit: ContentScale = if (product.isCropImage) ContentScale.Crop
                                else ContentScale.Fit
                            // Loads the first image asynchronously and shows the placeholder
                            // drawable until the load completes.
                            val painter = rememberAsyncImagePainter(
                                model = product.images[0],
                                placeholder = painterResource(R.drawable.img_placeholder)
                            )
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Image(
                                    painter = painter,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .aspectRatio(numerator.toFloat() / denominator.toFloat())
                                        .clip(RoundedCornerShape(cornerShape))
                                        .align(Alignment.CenterHorizontally),
                                    contentScale = fit
                                )
                            }

                            // Local wishlist state, seeded from the product once and then changed
                            // only by the listener callbacks below.
                            var isWishlisted by remember { mutableStateOf(product.isWishListed) }
                            // The remembered value is overwritten on every composition by the
                            // branch just below, so the icon always follows the two flags.
                            var wishListIcon by remember { mutableStateOf(R.drawable.ic_heart) }
                            // Logs the product flag and the local flag on every composition of
                            // this branch.
                            val message = "data.isWishListed - " + product.isWishListed +
                                    " && isWishListed.value - " + isWishlisted
                            Log.d("Base Library", message)
                            // The red heart shows only while both the product's flag and the local
                            // state are true; otherwise the outline heart is used.
                            if (product.isWishListed && isWishlisted) {
                                wishListIcon = R.drawable.ic_heart_red
                            } else {
                                wishListIcon = R.drawable.ic_heart
                            }
                            // When wishlist is disabled, the heart and its tap handling are not
                            // drawn at all.
                            if (product.isWishlistEnabled) {
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(6.dp)
                                        .clickable {
                                            // Toggles by the local state: not wishlisted asks the
                                            // listener to add, wishlisted asks it to remove, and
                                            // the local flag changes only when the listener runs
                                            // the given callback.
                                            if (!isWishlisted) {
                                                // productId must be non-null here, since the !!
                                                // throws otherwise.
                                                val itemId = product.productId!!
                                                // With no listener set, the callback never runs and
                                                // the local state stays as it was.
                                                viewModel.listener?.addToWishlist(itemId) {
                                                    isWishlisted = true
                                                }
                                            } else {
                                                val itemId = product.productId!!
                                                viewModel.listener?.removeFromWishlist(itemId) {
                                                    isWishlisted = false
                                                }
                                            }
                                        }
                                ) {
                                    // The 22dp icon has its own click handler with the same toggle
                                    // logic, so taps on the icon are handled there and taps in the
                                    // 6dp padding around it by the enclosing Box.
                                    Image(
                                        painter = painterResource(wishListIcon),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .size(22.dp)
                                            .clickable {
                                                if (!isWishlisted) {
                                                    val itemId = product.productId!!
                                                    viewModel.listener?.addToWishlist(itemId) {
                                                        isWishlisted = true
                                                    }
                                                } else {
                                                    val itemId = product.productId!!
                                                    viewModel.listener?.removeFromWishlist(itemId) {
                                                        isWishlisted = false
                                                    }
                                                }
                                            }
                                    )
                                }
                            }
                        } else {
                            // Same scaling rule as the loaded image, so the placeholder keeps the
                            // same footprint as a real image.
                            val fit: ContentScale = if (product.isCropImage) ContentScale.Crop
                                else ContentScale.Fit
                            // Coil receives the drawable resource id as its model, so no network
                            // load happens in this branch.
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Image(
                                    painter = rememberAsyncImagePainter(R.drawable.img_placeholder),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .aspectRatio(numerator.toFloat() / denominator.toFloat())
                                        .clip(RoundedCornerShape(cornerShape))
                                        .align(Alignment.CenterHorizontally),
                                    contentScale = fit
                                )
                            }
                        }
                    }
                }

                // Right column: the name is parsed from HTML in legacy mode and shown as plain
                // text, with a null name shown as empty.
                Column {
                    // Product Name
                    Text(
                        text = product.name?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString() } ?: "",
                        modifier = Modifier
                            .padding(start = 10.dp, top = 13.dp, end = 30.dp, bottom = 0.dp),
                        style = viewModel.textStyles.title
                    )

                    // Rating Row
                    Row(
                        modifier = Modifier
                            .padding(start = 10.dp, top = 5.7f.dp, end = 10.dp, bottom = 0.dp)
                    ) {
                        // The pair's first value decides whether the star icon shows, and its
                        // second value is the text drawn after the average.
                        val ratingInfo = viewModel.getRatingInfo(product)
                        // Shown with its default toString form, so formatting depends on the
                        // returned type.
                        val avgRating = viewModel.getAverageRating(product)
                        if (ratingInfo.first) {
                            Image(
                                painter = painterResource(R.drawable.ic_star),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(14.dp)
                                    .height(14.dp)
                            )
                        }

                        // Drawn in the same gray as the count text that follows.
                        Text(
                            text = avgRating.toString(),
                            modifier = Modifier
                                .padding(start = 3.3f.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                            color = Color(111, 111, 111),
                            style = viewModel.textStyles.rating
                        )

                        // Baseline alignment keeps this text level with the average even if the
                        // two texts differ in height.
                        Text(
                            text = ratingInfo.second,
                            modifier = Modifier
                                .padding(start = 6.7f.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                                .alignByBaseline(),
                            color = Color(111, 111, 111),
                            style = viewModel.textStyles.rating
                        )
                    }

                    // Price Row
                    Row(
                        modifier = Modifier
                            .padding(start = 10.dp, top = 5.7f.dp, end = 10.dp, bottom = 0.dp)
                    ) {
                        // A non-empty second value means a sale price: it shows in the price
                        // style, followed by the first value in gray and struck through. When the
                        // second value is empty, only the first value shows, in the price style.
                        val prices = viewModel.getPrices(product)
                        if (prices.second.isNotEmpty()) {
                            Text(
                                text = prices.second,
                                style = viewModel.textStyles.price
                            )

                            // Regular price, struck through
                            Text(
                                text = prices.first,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(start = 5.3f.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                                color = Color(176, 176, 176),
                                textDecoration = TextDecoration.LineThrough,
                                style = viewModel.textStyles.caption
                            )
                        } else {
                            // No sale price, so the regular price takes the main price style.
                            Text(
                                text = prices.first,
                                style = viewModel.textStyles.price
                            )
                        }
                    }

                    // Stock Label
                    val stockLabel = viewModel.getStockLabel(product)
                    // Green when in stock and red otherwise; the label text itself comes from the
                    // view model.
                    val stockColor = if (product.inStock) "#58D16C" else "#ff0000"
                    // An empty label hides the row entirely, so no stock line takes space.
                    if (stockLabel.isNotEmpty()) {
                        Text(
                            text = stockLabel,
                            modifier = Modifier
                                .padding(horizontal = 6.dp, vertical = 6.dp)
                                .padding(start = 4.dp, top = 0.7f.dp, end = 4.dp, bottom = 0.dp),
                            color = Color(android.graphics.Color.parseColor(stockColor)),
                            style = viewModel.textStyles.caption
                        )
                    }
                }
            }

            // Discount Badge
            val discountText = viewModel.getDiscountBadge(product).third
            // The triple holds the badge color first, the text color second and the badge text
            // third; both colors go through parseColor, which throws on strings it cannot parse,
            // such as colors missing the leading "#".
            val badgeColor = viewModel.getDiscountBadge(product).first
            val discountTextColor = viewModel.getDiscountBadge(product).second
            // The badge is drawn only when all three values are non-empty.
            if (discountText.isNotEmpty() && badgeColor.isNotEmpty() && discountTextColor.isNotEmpty()) {
                // Placed at the Box's default top-start corner over the image; the badge is 30dp
                // wide, or 20dp when the text is exactly "%".
                Box(
                    modifier = Modifier
                        .padding(horizontal = 13.dp, vertical = 0.dp)
                        .height(27.dp)
                        .width(if (discountText != "%") 30.dp else 20.dp)
                ) {
                    // The background drawable is stretched to the badge box and tinted with the
                    // badge color.
                    Image(
                        painter = painterResource(R.drawable.ic_discount_background),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.FillBounds,
                        colorFilter = ColorFilter.tint(
                            Color(android.graphics.Color.parseColor(badgeColor))
                        )
                    )

                    // The text is kept on one line and ellipsized; its 7.3dp top padding positions
                    // it inside the 27dp-high badge.
                    Text(
                        text = discountText,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 4.3f.dp, top = 7.3f.dp, end = 4.3f.dp, bottom = 0.dp),
                        color = Color(android.graphics.Color.parseColor(discountTextColor)),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = viewModel.textStyles.caption
                    )
                }
            }

            // Selected Item Quantity and Add Button Section
            if (viewModel.canAddToCart(product)) {
                // A quantity of zero shows a single plus button; any other quantity shows the
                // minus, count and plus stepper.
                if (selectedItemQuantity == 0) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .height(37.dp)
                            .width(37.dp)
                            .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 10.dp)
                            .border(1.dp, Color(26, 26, 26), RoundedCornerShape(6.dp))
                            .clickable {
                                // Incrementing first means the listener and the product both
                                // receive the new quantity, 1 on the first tap, and the state
                                // change switches the card to the stepper.
                                selectedItemQuantity += 1
                                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                viewModel.listener?.onQuantityChanged(product, selectedItemQuantity)
                                product.selectedQuantity = selectedItemQuantity
                            }
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_plus),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(9.dp),
                            colorFilter = ColorFilter.tint(Color(26, 26, 26))
                        )
                    }
                } else {
                    // Stepper box, 82dp wide, whose three children share its width equally through
                    // weight.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .height(37.dp)
                            .width(82.dp)
                            .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 10.dp)
                            .border(1.dp, Color(26, 26, 26), RoundedCornerShape(6.dp))
                            .clickable {
                                // A tap on the stepper box outside the icons only gives haptic
                                // feedback; the minus and plus icons handle their own taps.
                                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            }
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_minus),
                                contentDescription = "",
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 9.dp, top = 0.dp, end = 5.dp, bottom = 0.dp)
                                    .align(Alignment.CenterVertically)
                                    .size(10.dp)
                                    .clickable {
                                        // The guard keeps the count from going below zero; going
                                        // from 1 to 0 reports 0 to the listener and, on
                                        // recomposition, swaps the stepper back to the single plus
                                        // button.
                                        if (selectedItemQuantity > 0)
                                            selectedItemQuantity -= 1
                                        viewModel.listener?.onQuantityChanged(product, selectedItemQuantity)
                                        product.selectedQuantity = selectedItemQuantity
                                    },
                                colorFilter = ColorFilter.tint(Color(26, 26, 26))
                            )

                            // Centered in the middle third of the stepper and aligned by baseline.
                            Text(
                                text = selectedItemQuantity.toString(),
                                modifier = Modifier.weight(1f).alignByBaseline(),
                                textAlign = TextAlign.Center,
                                style = viewModel.textStyles.quantity
                            )

                            Image(
                                painter = painterResource(R.drawable.ic_plus),
                                contentDescription = "",
                                modifier = Modifier
                                    .weight(1f)
                                    .align(Alignment.CenterVertically)
                                    .size(10.dp)
                                    .clickable {
                                        // No upper limit is applied here; each tap adds one,
                                        // reports the new count to the listener and stores it on
                                        // the product.
                                        selectedItemQuantity += 1
                                        viewModel.listener?.onQuantityChanged(product, selectedItemQuantity)
                                        product.selectedQuantity = selectedItemQuantity
                                    },
                                colorFilter = ColorFilter.tint(Color(26, 26, 26))
                            )
                        }
                    }
                }
            }
        }
    }

}

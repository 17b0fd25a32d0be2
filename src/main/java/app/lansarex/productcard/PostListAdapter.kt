/*
 * Shows paged product posts as rows, each a ComposeView whose content is a ProductCard2 card with
 * this adapter as its ProductViewModel. The adapter gives the card its text styles, a listener and
 * per-product values. Those values come from companion functions that read PostListValue fields to
 * build price, discount, stock, rating and offer labels. The listener wraps the given CartService
 * and reports taps and quantity changes, with the item's loaded position, through
 * onSelectionChanged. DiffUtil treats items as the same when their keys match.
 */
package app.lansarex.productcard

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.lansarex.android.R
import l0.n6_2
import utils.AmsUtils

/**
 * Paging adapter that shows [PostListValue] items in compose views.
 */
internal class PostListAdapter(
    context: Context,
    private val clickHandler: CartService,
    private val onSelectionChanged: ((PostListValue, Boolean, Int) -> Unit),
) : PagingDataAdapter<PostListValue, PostListAdapter.PostViewHolder>(PostDiffCallback.instance), ProductViewModel {

    // One font family shared by all text styles
    private val fontFamily = AmsUtils.getFontFamily(
        Font(R.font.axiforma_regular, FontWeight.Normal),
        Font(R.font.axiforma_regular, FontWeight.Light),
        Font(R.font.axiforma_regular, FontWeight.Medium),
        Font(R.font.axiforma_bold, FontWeight.Bold)
    )

    /**
     * Six styles share fontFamily, with sizes from 9.sp for bodyExtraSmall up to 12.sp for
     * bodyMedium and skActionButtonMedium.
     */
    override val textStyles = n6_2(
        labelSmall = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily,
        ),
        bodySmall = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = fontFamily,
        ),
        bodyMedium = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
        ),
        bodyExtraSmall = TextStyle(
            fontSize = 9.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily
        ),
        skActionButtonExtraSmall = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontFamily
        ),
        skActionButtonMedium = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily
        )
    )

    /**
     * The cards' listener: [clickHandler], with card taps reported as selections and quantity
     * changes also reported as updates, through [onSelectionChanged].
     */
    override val listener = object : CartService by clickHandler {
        // A tap is reported with false and is not passed on to clickHandler, since this override
        // replaces the delegated one. The index comes from indexOf on the loaded snapshot, which
        // uses identity because PostListValue does not override equals, and it is -1 when the
        // instance is not loaded.
        override fun onProductClick(product: PostListValue) = onSelectionChanged(product, false, snapshot().indexOf(product))

        // clickHandler gets the change first; then the same product is reported with true, so the
        // caller can tell a quantity change from a tap.
        override fun onQuantityChanged(product: PostListValue, quantity: Int) {
            clickHandler.onQuantityChanged(product, quantity)
            onSelectionChanged(product, true, snapshot().indexOf(product))
        }
    }

    /**
     * Each getter passes the product to a companion function: getRatingInfo returns the offer
     * badge pair and getAverageRating returns the parsed rating.
     */
    override fun getRatingInfo(product: PostListValue) = buildOfferBadge(product, this)
    override fun getAverageRating(product: PostListValue) = parseRating(product, this)
    override fun getPrices(product: PostListValue) = buildPriceSpans(product, this)
    /**
     * The two-argument call resolves to the companion function, not back to this override.
     */
    override fun getStockLabel(product: PostListValue) = getStockLabel(product, this)
    /**
     * Fixed background and text colour strings, paired with the discount label from
     * buildPriceLabels, such as "15%", "%" or "".
     */
    override fun getDiscountBadge(product: PostListValue) = Triple("#2E7D32", "#FFFFFF", buildPriceLabels(product, this).third)
    override fun canAddToCart(product: PostListValue) = isCartVisible(product, this)

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        // getItem returns null for a placeholder, so the cast needs a loaded item at this
        // position, or it throws.
        val item = getItem(position) as PostListValue
        // setContent replaces whatever a recycled holder showed before, and the card reads all its
        // data through this adapter.
        holder.composeView.setContent {
            ProductCard2(
                product = item,
                viewModel = this
            )()
        }
    }


    /**
     * Creates new [PostViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        // A holder has only a fresh ComposeView, and each bind sets its content.
        return PostViewHolder(ComposeView(parent.context))
    }

    class PostViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)

    class PostDiffCallback : DiffUtil.ItemCallback<PostListValue>() {
        /**
         * Items match by key alone, so two items whose keys are both null count as the same item.
         */
        override fun areItemsTheSame(oldItem: PostListValue, newItem: PostListValue) =
            oldItem.key == newItem.key

        /**
         * PostListValue does not override equals, so contents match only for the same instance,
         * and a new instance with equal fields is still rebound.
         */
        override fun areContentsTheSame(oldItem: PostListValue, newItem: PostListValue) =
            oldItem == newItem

        companion object {
            val instance = PostDiffCallback()
        }
    }

    companion object {

        /**
         * True only when all five checks pass: stockCount is not 0, stockStatus is not "Out of
         * stock", salePriceFormatted equals "simple", purchasable is set and hidden is not. For
         * example, stockCount 5, "In stock", "simple" and purchasable true give true.
         */
        fun isCartVisible(item: PostListValue, adapter: PostListAdapter): Boolean {
            Log.d(
                "ValueOfCartVisibility",
                "${item.stockStatus} :: ${item.stockCount} :: ${item.salePriceFormatted} :: ${item.purchasable} :: ${item.hidden}"
            )
            if (item.stockCount != 0 && item.stockStatus != "Out of stock" && item.salePriceFormatted.isNotEmpty() && item.salePriceFormatted == "simple" && item.purchasable && !item.hidden)
                return true;
            return false;
        }

        /**
         * Returns (regular price text, sale price text, discount label), and all three stay empty
         * when onSale is false.
         */
        fun buildPriceLabels(item: PostListValue, adapter: PostListAdapter): Triple<String?, String, String> {
            var regularPrice: String? = ""
            var salePrice = ""
            var discount = ""

            if (item.onSale) {
                regularPrice = item.priceText
                discount = "%"
                if (item.discountType == 0)
                    salePrice = item.salePriceText
                else if ((item.discount.isNotEmpty() && item.discount.toDouble() != 0.0)) {
                    salePrice = item.salePriceText
                    discount = item.discount + "%"
                } else
                    salePrice = item.salePriceText
            }

            return Triple(regularPrice, salePrice, discount)
        }

        fun getTextStyles(adapter: PostListAdapter) = adapter.textStyles

        fun buildPriceSpans(item: PostListValue, adapter: PostListAdapter): Pair<String, String> {
            // An empty or non-numeric price parses to 0, and that sends a non-empty salePrice to
            // the single-price branch.
            val price =
                item.price.toFloatOrNull() ?: 0f // Safely parse Float or fall back to 0
            val salePriceValue = item.regularPrice.toFloatOrNull() ?: 0f

            val finalPrice: String = item.originalPrice
            val finalSalPrice: String = item.salePrice
            var originalPriceStr =
                finalPrice
            var salePriceStr =
                finalSalPrice

            var originalPriceSpanned: Spanned = Html.fromHtml("", Html.FROM_HTML_MODE_COMPACT);
            var salePriceSpanned: Spanned = Html.fromHtml("", Html.FROM_HTML_MODE_COMPACT);

            // With a sale price, a nonzero price plus hasDiscount gives a struck-through grey
            // originalPrice and a black salePrice; otherwise salePrice alone goes in the first
            // slot. Without a sale price, originalPrice fills the first slot when it is non-empty,
            // and the second slot stays empty.
            if (!item.salePrice.isEmpty()) {
                if (price != 0f && item.hasDiscount) {
                    originalPriceSpanned =
                        Html.fromHtml(
                            "<s><font color='#a1a1a1'>" + originalPriceStr + "</font></s>",
                            Html.FROM_HTML_MODE_COMPACT
                        );
                    salePriceSpanned =
                        Html.fromHtml(
                            "<font color='#000000'> " + salePriceStr + "</font>",
                            Html.FROM_HTML_MODE_COMPACT
                        );
                } else {
                    originalPriceSpanned = Html.fromHtml(
                        "<font color='#000000'> " + finalSalPrice + "</font>",
                        Html.FROM_HTML_MODE_COMPACT
                    );
                }
            } else {
                if (!item.originalPrice.isEmpty()) {
                    originalPriceSpanned = Html.fromHtml(
                        "<font color='#000000'>" + finalPrice + "</font>",
                        Html.FROM_HTML_MODE_COMPACT
                    );
                }
            }

            // toString drops the spans, so callers get only the plain text of each price, with no
            // strike-through or colour.
            return Pair(
                Html.fromHtml(originalPriceSpanned.toString(), Html.FROM_HTML_MODE_COMPACT).toString(),
                Html.fromHtml(salePriceSpanned.toString(), Html.FROM_HTML_MODE_COMPACT).toString()
            )
        }

        /**
         * When showOffer is set, the result is true with the count in brackets, so count 12 gives
         * "(12)" and count 0 gives "(0)"; otherwise it is (false, "").
         */
        fun buildOfferBadge(item: PostListValue, adapter: PostListAdapter) = if (item.showOffer) {
            if (item.count.toString().isNotEmpty())
                Pair(true, "(${item.count})")
            else
                Pair(true, "")
        } else
            Pair(false, "")

        /**
         * A null or empty rating gives 0; any other text must parse as a float, so "4.5" gives 4.5
         * and a non-numeric rating makes toFloat throw.
         */
        fun parseRating(item: PostListValue, adapter: PostListAdapter): Float {
            val rating = item.rating
            return if (!rating.isNullOrEmpty()) rating.toFloat() else 0f
        }

        /**
         * The stock status is shown only when displayMode is 1 and the status is non-empty; any
         * other mode gives an empty label.
         */
        fun getStockLabel(item: PostListValue, adapter: PostListAdapter) =
            if (item.displayMode == 1 && item.stockStatus.isNotEmpty()) {
                "${item.stockStatus}"
            } else {
                ""
            }

    }


}

/*
 * Binds paged PostListValue items to product card views in a RecyclerView. It reuses
 * PostListAdapter's diff callback, so Paging can work out which items changed. Each bind sets the
 * card click handler, the HTML title, the star visibility from selected, the cart click handler,
 * and the image's width-to-height ratio through a ConstraintSet on the image container. The view
 * holder looks up its child views once, when it is created, and binds reuse those references.
 */
package app.lansarex.productcard

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import app.lansarex.android.R

import listeners.ItemClickListener

import androidx.paging.PagingDataAdapter

class ProductListAdapter :
    PagingDataAdapter<PostListValue, RecyclerView.ViewHolder>(PostListAdapter.PostDiffCallback.instance) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Every view type inflates the same layout, and attachToRoot is false because RecyclerView
        // attaches the view itself.
        return ProductViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.menu_product_list, viewGroup, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val productViewHolder = viewHolder as ProductViewHolder
        // Items must be loaded when bound: getItem returns null for a paging placeholder, and the
        // cast to PostListValue would then throw.
        val postListValue = getItem(i) as PostListValue
        // A new listener is made on every bind, so it carries the item now at this position even
        // when the holder is reused.
        productViewHolder.clickableCard.setOnClickListener(ItemClickListener(2, this, postListValue))
        val title = postListValue.title
        if (title != null) {
            // The title is parsed as HTML in compact mode, so tags are rendered and entities
            // decoded.
            productViewHolder.descriptionView.text = Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT)
        }
        // Both branches set the visibility, so a reused holder never keeps the star from an
        // earlier item.
        if (postListValue.selected) {
            productViewHolder.starImageView.visibility = View.VISIBLE
        } else {
            productViewHolder.starImageView.visibility = View.GONE
        }
        productViewHolder.addToCartLayout.setOnClickListener(CartClickListener())
        val constraintSet = ConstraintSet()
        val constraintLayout = productViewHolder.productImageContainer
        // The set is cloned from the current layout, so only the image ratio changes when it is
        // applied.
        constraintSet.clone(constraintLayout)
        val aspectRatio = postListValue.aspectRatio
        // An empty ratio falls back to 1:1, and "16:9" makes the image 16 wide for every 9 high.
        val hasAspectRatio = aspectRatio.isNotEmpty()
        val imgPostImageView = productViewHolder.imageView
        if (hasAspectRatio) {
            constraintSet.setDimensionRatio(imgPostImageView.id, aspectRatio)
        } else {
            constraintSet.setDimensionRatio(imgPostImageView.id, "1:1")
        }
        // applyTo writes the constraints back; without it, the ratio change has no effect.
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Each id must exist in menu_product_list: Kotlin checks the result of findViewById for null,
     * so a missing view throws when the holder is built.
     */
    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val postCardView: CardView
        private val postDateView: TextView
        private val tvStock: TextView
        private val tvRatingCount: TextView
        private val rbProductRating: RatingBar
        private val tvCart: TextView
        val imageView: ImageView
        val clickableCard: RelativeLayout
        val productImageContainer: ConstraintLayout
        val addToCartLayout: RelativeLayout
        private val ivAddToCart: ImageView
        private val ivMinus: ImageView
        private val ivPlus: ImageView
        val starImageView: ImageView
        private val cvPostPercentage: CardView
        private val tvDiscountPercent: TextView
        val descriptionView: TextView

        init {
            imageView = itemView.findViewById(R.id.postImageView)
            descriptionView = itemView.findViewById(R.id.postDescView)
            postDateView = itemView.findViewById(R.id.postDateView)
            postCardView = itemView.findViewById(R.id.postCardView)
            clickableCard = itemView.findViewById(R.id.grid_view_items)
            tvStock = itemView.findViewById(R.id.tv_stock)
            tvRatingCount = itemView.findViewById(R.id.tv_rating_count)
            rbProductRating = itemView.findViewById(R.id.rb_product_rating)
            addToCartLayout = itemView.findViewById(R.id.rl_cart)
            tvCart = itemView.findViewById(R.id.tv_cart)
            ivAddToCart = itemView.findViewById(R.id.iv_add_to_cart)
            ivMinus = itemView.findViewById(R.id.iv_minus)
            ivPlus = itemView.findViewById(R.id.iv_plus)
            starImageView = itemView.findViewById(R.id.img_post_star)
            cvPostPercentage = itemView.findViewById(R.id.cv_post_percentage)
            tvDiscountPercent = itemView.findViewById(R.id.tv_discount_percent)
            productImageContainer = itemView.findViewById(R.id.cl_product_image)
        }
    }
}

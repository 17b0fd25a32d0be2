/*
 * Hosts one of five screens chosen from the intent and backs all of them. One lazily built API
 * client feeds the home and cart view models and the post repository, and every list screen pages
 * products through loadProducts. The activity itself receives card events, as both
 * PostActionListener and CartService. A quantity change is written to the on-device cart in
 * ApiData, then the cart count is reloaded and the window title follows it. A wishlist change goes
 * to the store through the home view model; once it reports success, it is marked on the loaded
 * items before the card's callback runs.
 */
package app.lansarex.android

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.lansarex.android.network.ApiData
import app.lansarex.android.network.models.cart.CartProductItem
import app.lansarex.android.network.models.countries.Country
import app.lansarex.android.network.models.wishlist.AddWishList
import app.lansarex.productcard.CartService
import app.lansarex.productcard.PostActionListener
import app.lansarex.productcard.PostListAdapter
import app.lansarex.productcard.PostListValue
import app.lansarex.productcard.PostToggleAction
import app.lansarex.productcard.ProductListAdapter
import app.repository.ApiResource
import app.repository.calls.CartRepository
import app.repository.calls.HomeRepository
import app.repository.calls.PostListRepository
import app.viewmodel.CartViewModel
import app.viewmodel.HomeViewModel
import checkout.address.form.AddressForm
import checkout.address.form.StringResourceProvider
import coil.Coil
import coil.ImageLoader
import com.appmysite.baselibrary.custompost.AMSPostListComposeView
import com.appmysite.baselibrary.custompost.AMSPostListView
import com.appmysite.baselibrary.custompost.AMSProductListComposeView
import network.ApiInterface

/**
 * The app's start: shows the screen named by the "screen" extra ("products", the default,
 * "posts", "compose-products", "compose-posts" or "address", the checkout address form) for the user named by the "user_id" extra, against the store at AppConstants.storeUrl.
 * The window title shows the number of units in the cart.
 */
class MainActivity : ComponentActivity(), PostActionListener, CartService {
    /**
     * Built on first use. The two view models and the post repository below all share this one
     * client.
     */
    private val api by lazy { ApiInterface.create() }
    val homeViewModel by lazy { HomeViewModel(HomeRepository(api)) }
    val cartViewModel by lazy { CartViewModel(CartRepository(api)) }
    private val postListRepository by lazy { PostListRepository(api) }
    /**
     * Read from the intent on every access. A missing extra becomes an empty string, which then
     * goes into both page requests and wishlist calls.
     */
    private val userId get() = intent.getStringExtra("user_id").orEmpty()

    /**
     * Set only by the compose products screen, so onRefresh and onReload do nothing on the other
     * screens.
     */
    private var composeProducts: AMSProductListComposeView? = null

    /** Every product loaded so far, so that a wishlist change can be marked on it. */
    private val loaded = ArrayList<PostListValue>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installed before any screen is built, so every image Coil loads shows the placeholder
        // drawable when loading fails.
        Coil.setImageLoader(ImageLoader.Builder(this).error(R.drawable.img_placeholder).build())
        // Registered before the first count is requested. Each count the view model publishes
        // becomes the window title through the cart_count format string.
        cartViewModel.cartCount.observe(this) { title = getString(R.string.cart_count, it) }
        cartViewModel.loadCartCount(this)
        // A missing or unrecognised screen extra falls through to the products list.
        when (intent.getStringExtra("screen")) {
            "posts" -> showPostList(false)
            "compose-products" -> showComposeProducts()
            "compose-posts" -> showComposePosts()
            "address" -> showAddressForm()
            else -> showPostList(true)
        }
    }

    /**
     * Requests the given page with the current user id, appends the result to loaded and returns
     * the same list to the view that asked for it.
     */
    private suspend fun loadProducts(page: Int) =
        postListRepository.fetchPosts("products", hashMapOf("page" to page, "user_id" to userId)).also { loaded.addAll(it) }

    @Suppress("UNCHECKED_CAST")
    private fun showPostList(productList: Boolean) {
        val view = AMSPostListView(this)
        view.isProductList = productList
        view.listener = this
        // Products use the plain product adapter. Posts use the post adapter, whose item callback
        // is a toggle action bound to this view.
        view.recyclerView?.adapter = if (productList) ProductListAdapter() else PostListAdapter(this, this, PostToggleAction(view) as (PostListValue, Boolean, Int) -> Unit)
        view.postSource = ::loadProducts
        setContentView(view)
        // Loading starts only after the view has been set as the content.
        view.reloadPosts()
    }

    private fun showComposeProducts() {
        val view = AMSProductListComposeView(this)
        view.listener = this
        view.postSource = ::loadProducts
        // A card callback with updated true reloads the cart count; any other callback is treated
        // as a selection and shows the title in a toast. The third argument is ignored.
        view.cardViewModel = PostListAdapter(this, this) { post, updated, _ -> if (updated) onPostUpdated(post) else onPostSelected(post) }
        setContentView(view)
        view.loadProducts()
        // Kept after the first load has started; later reloads go through onRefresh or onReload.
        composeProducts = view
    }

    private fun showComposePosts() {
        val view = AMSPostListComposeView(this)
        view.listener = this
        view.postSource = ::loadProducts
        setContentView(view)
        view.loadPosts()
    }

    private fun showAddressForm() {
        // Compose state read inside setContent, so the form recomposes when the country list
        // arrives.
        val countries = mutableStateOf(emptyList<Country>())
        // Only a successful result replaces the list. An error leaves the previous list in place,
        // which starts out empty.
        cartViewModel.countries.observe(this) { if (it is ApiResource.Success) countries.value = it.value.countries }
        cartViewModel.getAllCountries("")
        val holder = StringResourceProvider(this)
        setContent { AddressForm(holder, countries.value) }
    }

    private fun markWishListed(itemId: String, wishListed: Boolean) {
        // Marks every loaded item with that id, including each copy of a product that was loaded
        // more than once. The flag set for this is expanded.
        loaded.filter { it.productId == itemId }.forEach { it.expanded = wishListed }
    }

    override fun onPostSelected(value: PostListValue) {
        Toast.makeText(this, value.title, Toast.LENGTH_SHORT).show()
    }

    override fun onPostUpdated(value: PostListValue) {
        cartViewModel.loadCartCount(this)
    }

    override fun onProductClick(product: PostListValue) = onPostSelected(product)

    /**
     * itemId serves as both the wishlist path id and the body. Items are marked, and onDone runs,
     * only when the view model reports true; otherwise onDone never runs.
     */
    override fun addToWishlist(itemId: String, onDone: () -> Unit) =
        homeViewModel.addToWishList(itemId, AddWishList(itemId), userId) { if (it) { markWishListed(itemId, true); onDone() } }

    override fun removeFromWishlist(itemId: String, onDone: () -> Unit) =
        homeViewModel.removeFromWishList(itemId, AddWishList(itemId), userId) { if (it) { markWishListed(itemId, false); onDone() } }

    /** Keeps the product's units in the cart that ApiData stores, removing it at 0. */
    override fun onQuantityChanged(product: PostListValue, quantity: Int) {
        // Creates the shared ApiData instance on first use and keeps it in the companion for later
        // calls.
        val data = ApiData.instance ?: ApiData().also { ApiData.instance = it }
        // Drops every line for this product, so after the save the product appears at most once.
        val others = data.getCartProducts(this).filter { it.product_id != product.productId }
        // Example: with a cart of [A×2, B×1], setting B to 3 saves [A×2, B×3], and setting B to 0
        // saves [A×2]. The changed line always moves to the end. A null productId throws here.
        data.saveCartProducts(this, if (quantity > 0) others + CartProductItem(product.productId!!, product.title, quantity) else others)
        // Reloaded after the save so the title counts the new quantities.
        cartViewModel.loadCartCount(this)
    }

    override fun onRetry() {
        Toast.makeText(this, R.string.retrying, Toast.LENGTH_SHORT).show()
    }

    override fun onRefresh() {
        // Reloads only when the compose products screen is showing.
        composeProducts?.loadProducts()
    }

    override fun onReload() {
        composeProducts?.loadProducts()
    }

    override fun onClose() {}
    override fun onDismiss() {}
}

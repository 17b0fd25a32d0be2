/*
 * Keeps the cart on the device as one JSON list under the "cart" key of the private "ApiData"
 * preferences. Each read decodes a fresh list, and each save replaces the whole list.
 */
package app.lansarex.android.network

import android.content.Context
import app.lansarex.android.network.models.cart.CartProductItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Data the app keeps on the device: the cart. */
class ApiData {
    /**
     * Returns a new empty list when nothing has been saved yet.
     */
    fun getCartProducts(context: Context): ArrayList<CartProductItem> {
        val json = prefs(context).getString(CART, null) ?: return ArrayList()
        return Gson().fromJson(json, object : TypeToken<ArrayList<CartProductItem>>() {}.type)
    }

    /**
     * apply writes in the background, but later reads in this process already see the new list.
     */
    fun saveCartProducts(context: Context, items: List<CartProductItem>) {
        prefs(context).edit().putString(CART, Gson().toJson(items)).apply()
    }

    private fun prefs(context: Context) = context.getSharedPreferences("ApiData", Context.MODE_PRIVATE)

    companion object {
        var instance: ApiData? = null
        private const val CART = "cart"
    }
}

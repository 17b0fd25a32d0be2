package app.lansarex.productcard

import android.view.View

/** Takes taps on a row's cart area, so that they do not reach the row's own click listener. */
class CartClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}

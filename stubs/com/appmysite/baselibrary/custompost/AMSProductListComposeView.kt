// Stand-in for the maker's Compose product list view (not served).
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import app.lansarex.productcard.PostActionListener
import app.lansarex.productcard.PostListValue

class AMSProductListComposeView(context: Context) : FrameLayout(context) {
    var listener: PostActionListener? = null
    var isRefreshEnabled = true
    val viewContext: Context? = context
    val composeView: ComposeView? = ComposeView(context)

    companion object {
        fun productList(
            view: AMSProductListComposeView, items: o4.a_2<PostListValue>, a: Boolean, b: Boolean, c: Boolean, d: Boolean,
            composer: Composer, changed: Int
        ) {}
    }
}

// Stand-in for the maker's Compose post list view (not served).
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composer
import androidx.paging.CombinedLoadStates
import app.lansarex.productcard.PostActionListener

class AMSPostListComposeView(context: Context) : FrameLayout(context) {
    var listener: PostActionListener? = null

    companion object {
        fun handleLoadState(view: AMSPostListComposeView, state: CombinedLoadStates) {}

        fun content(view: AMSPostListComposeView, composer: Composer, changed: Int) {}
    }
}

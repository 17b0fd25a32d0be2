package app.lansarex.productcard

import com.appmysite.baselibrary.custompost.AMSPostListComposeView

// Forwards load state changes to the view.
class LoadStateListenerA(private val view: AMSPostListComposeView) : (n4.p_2) -> Unit {
    override fun invoke(state: n4.p_2) {
        // Every state, including repeated ones, is passed to the view without filtering.
        AMSPostListComposeView.handleLoadState(view, state)
    }
}

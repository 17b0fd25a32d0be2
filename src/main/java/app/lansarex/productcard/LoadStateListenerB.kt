package app.lansarex.productcard

import com.appmysite.baselibrary.custompost.AMSPostListComposeView

// Forwards load state changes to the view.
class LoadStateListenerB(private val view: AMSPostListComposeView) : (n4.p_2) -> Unit {
    override fun invoke(state: n4.p_2) {
        // No filtering or de-duplication happens here; the view gets every state.
        AMSPostListComposeView.handleLoadState(view, state)
    }
}

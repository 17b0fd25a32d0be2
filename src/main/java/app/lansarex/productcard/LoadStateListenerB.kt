/*
 * Wraps the view's static load-state handler as a function value, passing along each
 * CombinedLoadStates update with the wrapped view.
 */
package app.lansarex.productcard

import androidx.paging.CombinedLoadStates
import com.appmysite.baselibrary.custompost.AMSPostListComposeView

// Forwards load state changes to the view.
class LoadStateListenerB(private val view: AMSPostListComposeView) : (CombinedLoadStates) -> Unit {
    override fun invoke(state: CombinedLoadStates) {
        AMSPostListComposeView.handleLoadState(view, state)
    }
}

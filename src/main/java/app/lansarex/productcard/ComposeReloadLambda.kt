/*
 * Forwards a reload action to the product list view's listener, and does nothing when no listener
 * is set.
 */
package app.lansarex.productcard

import com.appmysite.baselibrary.custompost.AMSProductListComposeView

class ComposeReloadLambda(
    val view: AMSProductListComposeView,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        view.listener?.onReload()
    }
}

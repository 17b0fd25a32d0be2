package app.lansarex.productcard

import android.view.ViewParent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalView
import com.appmysite.baselibrary.custompost.AMSProductListComposeView

/** The product list of the view that shows it, collected anew, with the placeholder while [isLoading]. */
class ProductListContent(private val isLoading: Boolean) : Function2<Composer, Int, Unit> {
    private val body: @Composable () -> Unit = {
        var parent: ViewParent? = LocalView.current.parent
        while (parent !is AMSProductListComposeView) parent = parent!!.parent
        parent.Products(isLoading)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)
}

/*
 * Wraps a call to AMSProductListComposeView.productList as an untyped two-argument composable
 * function, passing on the stored view, paged items, four flags and bits.
 */
package app.lansarex.productcard

import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems

import com.appmysite.baselibrary.custompost.AMSProductListComposeView

class ComposeContentLambda(
    val view: AMSProductListComposeView,
    val items: LazyPagingItems<PostListValue>,
    val flag1: Boolean,
    val flag2: Boolean,
    val flag3: Boolean,
    val flag4: Boolean,
    val bits: Int,
) : kotlin.jvm.functions.Function2<Any?, Any?, Unit> {
    override fun invoke(p: Any?, p1: Any?) {
        val composer = p as Composer
        p1 as Int
        // The incoming Int is only cast and not used; OR-ing with 1 sets bit 0 of the stored bits,
        // so 4 becomes 5.
        AMSProductListComposeView.productList(view, items, flag1, flag2, flag3, flag4, composer, bits or 0x1)
    }
}

package app.lansarex.productcard

import com.appmysite.baselibrary.custompost.AMSPostListComposeView

// Passes the post to the view's listener, if one is set.
class ItemSelectHandlerB(private val view: AMSPostListComposeView) : (PostListValue) -> Unit {
    override fun invoke(item: PostListValue) {
        // When the listener is null, the selection is silently dropped with no fallback.
        view.listener?.onPostSelected(item)
    }
}

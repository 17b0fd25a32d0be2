package app.lansarex.productcard

import com.appmysite.baselibrary.custompost.AMSPostListComposeView

// Passes the post to the view's listener, if one is set.
class ItemSelectHandlerA(private val view: AMSPostListComposeView) : (PostListValue) -> Unit {
    override fun invoke(item: PostListValue) {
        // With no listener set, the selected post is dropped and nothing else happens.
        view.listener?.onPostSelected(item)
    }
}

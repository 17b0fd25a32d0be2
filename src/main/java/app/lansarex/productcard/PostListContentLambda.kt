package app.lansarex.productcard

import com.appmysite.baselibrary.custompost.AMSPostListComposeView

// Re-runs the composable content of the view with the given change flags.
class PostListContentLambda(
    private val view: AMSPostListComposeView,
    private val encryptionKey: Int
) : (r0.j_2, Int) -> Unit {
    override fun invoke(composer: r0.j_2, changed: Int) {
        // The incoming changed flags are ignored, and the stored encryptionKey is passed on with
        // its lowest bit always set.
        AMSPostListComposeView.content(view, composer, encryptionKey or 1)
    }
}

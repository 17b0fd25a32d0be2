package app.lansarex.productcard

import androidx.compose.runtime.Composer
import com.appmysite.baselibrary.custompost.AMSPostListComposeView

// Re-runs the composable content of the view with the given change flags.
class PostListContentLambda(
    private val view: AMSPostListComposeView,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed flags are ignored, and the stored changedFlags are passed on with
        // its lowest bit always set.
        AMSPostListComposeView.content(view, composer, changedFlags or 1)
    }
}

package app.lansarex.productcard

// Receives post list events from AMSPostListComposeView.
interface PostActionListener {

    fun onRetry()

    fun onRefresh()

    fun onClose()

    fun onDismiss()

    fun onReload()

    fun onPostUpdated(value: PostListValue)

    fun onPostSelected(value: PostListValue)
}

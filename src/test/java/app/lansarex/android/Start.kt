package app.lansarex.android

import d6.AppConstants
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import store.StoreServer

/**
 * The start under Robolectric (not part of the test run): starts the store stand-in, points the
 * app at it, shows the screen named by -Dscreen, saves target/screenshots/SCREEN.png and prints
 * the texts on it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h800dp")
class Start {
    @Test
    fun show() {
        val screen = System.getProperty("screen") ?: "products"
        val server = StoreServer()
        AppConstants.storeUrl = server.start()
        val activity = launch(screen)
        val root = activity.window.decorView
        waitFor(root) { texts(root).size > 3 }
        println("screen $screen: ${screenshot(root, screen)}")
        texts(root).forEach { println("  $it") }
        server.stop()
    }
}

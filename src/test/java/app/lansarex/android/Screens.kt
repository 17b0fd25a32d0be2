package app.lansarex.android

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/** Starts MainActivity on [screen] for user 1, as the launcher would with those extras. */
fun launch(screen: String): MainActivity {
    val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        .putExtra("screen", screen).putExtra("user_id", "1")
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
}

/**
 * Runs the main looper, letting background calls finish, until [done] holds (at most 10 s). With
 * [screen], draws it each time, as a device does (Compose lays out lazy lists as it draws).
 */
fun waitFor(screen: View? = null, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        screen?.let(::capture)
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/** The texts of the views and Compose nodes below [view], in drawing order. */
fun texts(view: View): List<String> = buildList {
    if (view is TextView && view.visibility == View.VISIBLE && view.text.isNotEmpty()) add(view.text.toString())
    if (view is ViewRootForTest) {
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
            node.children.forEach(::walk)
        }
        walk(view.semanticsOwner.unmergedRootSemanticsNode)
    }
    if (view is ViewGroup) for (i in 0 until view.childCount) addAll(texts(view.getChildAt(i)))
}

/** A finger's tap at ([x], [y]) on [view]. */
fun tap(view: View, x: Float, y: Float) {
    val time = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** The clickable Compose nodes of the Compose view [view], outermost first. */
fun clickables(view: View): List<SemanticsNode> = buildList {
    fun walk(node: SemanticsNode) {
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) add(node)
        node.children.forEach(::walk)
    }
    walk((view as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
}

/** The innermost clickable node of the Compose view [view] that shows [text]. */
fun clickableWith(view: View, text: String) = clickables(view).last { node ->
    fun shows(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || n.children.any(::shows)
    shows(node)
}

/** Turns Wi-Fi on or off for the app's connectivity checks. */
fun network(online: Boolean) {
    val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

fun tap(view: View, node: SemanticsNode) = node.boundsInRoot.center.let { tap(view, it.x, it.y) }

/** The Compose root view inside [view] (a ComposeView's only child). */
fun composeRoot(view: View): View = if (view is ViewRootForTest) view else composeRoot((view as ViewGroup).getChildAt(0))

fun capture(view: View): Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

fun screenshot(view: View, name: String): File {
    val bitmap = capture(view)
    val file = File("target/screenshots/$name.png").apply { parentFile.mkdirs() }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/*
 * Drives MainActivity's address form through Compose test APIs under Robolectric native graphics,
 * as a user would: typing into fields and picking from the country and state menus. An open
 * dropdown adds a semantics root, so counting roots tells whether a menu is open. Counting the
 * nodes that show a text tells what is on screen. One screenshot captures the open country menu.
 */
package checkout.address.form

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.lansarex.android.launch
import app.lansarex.android.screenshot
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import store.StoreTest

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddressFormTest : StoreTest() {
    /**
     * An empty rule launches no activity; launch() starts MainActivity itself, and the rule is
     * only used to find nodes and wait.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun open(): app.lansarex.android.MainActivity {
        val activity = launch("address")
        // Waits up to 10 s until the countries have loaded, so that the menus are not opened while
        // still empty.
        compose.waitUntil(10_000) { activity.cartViewModel.countries.value != null }
        return activity
    }

    /**
     * Counts every node whose text matches exactly; 0 means the text is not shown.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    /** The window's root and one more for each open menu. */
    private fun roots() = compose.onAllNodes(isRoot()).fetchSemanticsNodes().size

    @Test
    fun fillsTheFormAsAUserWould() {
        open()
        compose.onNodeWithText("Address line 1").performTextInput("1 Main St")
        compose.onNodeWithText("Zip code").performTextInput("56")
        // The final check expects the zip field to still read exactly 56, so this letter is
        // expected to be refused.
        compose.onNodeWithText("56").performTextInput("a")
        compose.onNodeWithText("Country").performClick()
        // The menu sits in its own popup window, so the screenshot takes the root view of the
        // India node's own root rather than the activity's.
        screenshot((compose.onNodeWithText("India").fetchSemanticsNode().root as ViewRootForTest).view.rootView, "address-countries")
        // Two roots means the window plus the open menu, and United Kingdom shows once, as a menu
        // item.
        assertEquals(2 to 1, roots() to shown("United Kingdom"))
        compose.onNodeWithText("India").performClick()
        // Picking India closes the menu, leaving one root and no United Kingdom entry.
        assertEquals(1 to 0, roots() to shown("United Kingdom"))
        compose.onNodeWithText("State").performClick()
        compose.onNodeWithText("Karnataka").performClick()
        assertEquals(0, shown("Maharashtra"))
        compose.onNodeWithText("Address line 2").performClick()
        // By now two nodes match this text, and the input goes to the one at index 1.
        compose.onAllNodesWithText("Address line 2")[1].performTextInput("Flat 2")
        // Each typed or chosen value must appear exactly once; the message argument names the
        // value that failed.
        listOf("1 Main St", "56", "India", "Karnataka", "Flat 2").forEach { assertEquals(it, 1, shown(it)) }
    }

    @Test
    fun aMenuWithNoItemsDoesNotOpen() {
        open()
        compose.onNodeWithText("State").performClick()
        // With no country chosen yet, clicking State adds no root, so no menu opens; the same is
        // expected after United Kingdom is chosen.
        assertEquals(1, roots())
        compose.onNodeWithText("Country").performClick()
        compose.onNodeWithText("United Kingdom").performClick()
        compose.onNodeWithText("State").performClick()
        assertEquals(1, roots())
    }
}

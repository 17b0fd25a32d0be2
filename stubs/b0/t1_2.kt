// Shrunk name of Compose's row scope (alignByBaseline called without a receiver): hands on to the
// library's own RowScope instance.
package b0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object t1_2 {
    private val row = Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope

    fun a(modifier: Modifier): Modifier = with(row) { modifier.alignByBaseline() }
}

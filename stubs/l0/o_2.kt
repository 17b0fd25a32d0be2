// Shrunk name of material's DropdownMenuItem, in its compiled form: hands on to DropdownMenuItem
// with the click action and content the callers pass (the default mask defaults the rest).
package l0

import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object o_2 {
    @Suppress("UNCHECKED_CAST")
    fun b(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, contentPadding: Any?, interactionSource: Any?,
        content: Any, composer: Composer, changed: Int, defaults: Int
    ) {
        val body: @Composable () -> Unit = { DropdownMenuItem(onClick, modifier ?: Modifier, content = unchecked(content)) }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** A cast that takes a composable lambda of any arity for a content slot (a checked cast reads its arity as 2). */
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any) = value as T

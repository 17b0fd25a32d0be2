/*
 * Holds one menu item's text. When invoked as row content with a composer, it runs a body that
 * shows that text. The three aliases below name this same class.
 */
package checkout.address.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A menu item's content: its text. */
class ListItemText(private val item: String) : Function3<RowScope, Composer, Int, Unit> {
    private val body: @Composable () -> Unit = { Text(item) }

    /**
     * The row scope is not used; only the composer and the change flags are passed on to the body.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(row: RowScope, composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * StateItemText, DropdownOptionLabel and DropdownChoiceLabel all build the same text item.
 */
typealias StateItemText = ListItemText
typealias DropdownOptionLabel = ListItemText
typealias DropdownChoiceLabel = ListItemText

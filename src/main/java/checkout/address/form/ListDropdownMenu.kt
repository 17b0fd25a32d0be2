/*
 * Column content that emits one l0.o_2.b call per string in the list state, each wrapping a
 * ListItemText for that string. Click handlers are SelectListItemAction instances built from the
 * text and expanded states and remembered in the composer. Because list.value is read here,
 * assigning a new list to the state recomposes the entries, and an empty list emits none.
 */
package checkout.address.form

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import kotlin.jvm.internal.Lambda

// Helper class: build dropdown menu items from the list held in state
class ListDropdownMenu(
    private val list: MutableState<ArrayList<String>>,
    private val text: MutableState<String>,
    private val expanded: MutableState<Boolean>
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // If the changed bits show no new input and the composer may skip, the earlier entries are
        // kept.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (item in list.value) {
                // A replaceable group per item keeps each item's remembered handler in its own
                // slot.
                composer.startReplaceableGroup(1618982084)
                val shouldCreate = composer.changed(text) or composer.changed(item) or composer.changed(expanded)
                var onClick = composer.rememberedValue()
                // Composer.Empty means nothing is remembered in this slot yet, as on first
                // composition, so a handler is built even when no input changed.
                if (shouldCreate || onClick == Composer.Empty) {
                    val action: Function0<Unit> = SelectListItemAction(text, item, expanded)
                    composer.updateRememberedValue(action)
                    onClick = action
                }
                composer.endReplaceableGroup()

                @Suppress("UNCHECKED_CAST")
                l0.o_2.b(
                    onClick as Function0<Unit>, null, false, null, null,
                    composableLambda(composer, 754080037, true, ListItemText(item)),
                    composer, 196608, 30
                )
            }
        }
    }
}

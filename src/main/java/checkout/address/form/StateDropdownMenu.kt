/*
 * Column content that emits one l0.o_2.b call per name in the list it was built with, each
 * wrapping a StateItemText. Click handlers are SelectStateItemAction instances built from the
 * selected state, the name, the expanded state and the state text, remembered in the composer. The
 * list is a plain ArrayList, not state, so changing its contents does not by itself trigger
 * recomposition; an empty list emits nothing.
 */
package checkout.address.form

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import kotlin.jvm.internal.Lambda

// Helper class: build dropdown menu items from the list
class StateDropdownMenu(
    private val list: ArrayList<String>,
    private val selectedState: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val stateText: MutableState<String>
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // With unchanged inputs and a composer that may skip, the earlier entries are kept.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (name in list) {
                // Each name gets its own replaceable group, so remembered handlers stay matched to
                // their positions.
                composer.startReplaceableGroup(-568225417)
                // Any change among these four inputs forces a new handler, so a click never keeps
                // stale captured values.
                val shouldCreate = composer.changed(selectedState) or
                        composer.changed(name) or
                        composer.changed(expanded) or
                        composer.changed(stateText)
                var onClick = composer.rememberedValue()

                // Composer.Empty marks a slot with nothing remembered yet, as on first
                // composition.
                if (shouldCreate || onClick == Composer.Empty) {
                    val action: Function0<Unit> = SelectStateItemAction(selectedState, name, expanded, stateText)
                    composer.updateRememberedValue(action)
                    onClick = action
                }
                composer.endReplaceableGroup()

                @Suppress("UNCHECKED_CAST")
                l0.o_2.b(
                    onClick as Function0<Unit>, null, false, null, null,
                    composableLambda(composer, 134429628, true, StateItemText(name)),
                    composer, 196608, 30
                )
            }
        }
    }
}

package checkout.address.form

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda

internal class DropdownOptionsMenu(private val options: ArrayList<String>, private val selectedValue: MutableState<String>, private val expanded: MutableState<Boolean>, private val selectedLabel: MutableState<String>): Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        menu: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Rows render unless the masked bits equal 0b10000 and composer.skipping is true. For
        // example, changed 17 masks to 0b10001, so rows render.
        if ((changed and 0b1010001) != 0b10000 || !composer.skipping)
            // An empty list draws no rows, and duplicate options each get their own row.
            for (option in options) {
                // Click handler is cached and only recreated when one of its keys changes
                val keys = arrayOf<Any?>(selectedValue, option, expanded, selectedLabel)
                composer.startReplaceableGroup(-568225417)
                var keysChanged = false
                for (key in keys) {
                    // This uses or rather than ||, so composer.changed runs for every key even after
                    // a change is found.
                    keysChanged = keysChanged or composer.changed(key)
                }
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = DropdownOptionSelect(selectedValue, option, expanded, selectedLabel)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                l0.o_2.b(
                    onClick as Function0<Unit>,
                    null,
                    false,
                    null,
                    null,
                    composableLambda(composer, -1016031146, true, DropdownOptionLabel(option)),
                    composer,
                    196608,
                    30
                )
            }
        else
            composer.skipToGroupEnd()
    }
}

package checkout.address.form

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda

class DropdownSelectionMenu(private val options: MutableState<ArrayList<String>>, private val selected: MutableState<String>, private val expanded: MutableState<Boolean>): Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        menu: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Changed 16 masks to 0b10000, so rows draw only if composer.skipping is false.
        if ((changed and 0b1010001) != 0b10000 || !composer.skipping)
            // options is read once per pass, and an empty list draws no rows.
            for (option in options.value) {
                // Click handler is cached and only recreated when one of its keys changes
                composer.startReplaceableGroup(1618982084)
                // Because or does not short-circuit, composer.changed sees selected, option and
                // expanded on every pass.
                var keysChanged = composer.changed(selected) or composer.changed(option)
                keysChanged = keysChanged or composer.changed(expanded)
                var onClick = composer.rememberedValue()
                if (keysChanged || onClick === Composer.Empty) {
                    onClick = DropdownChoiceSelect(selected, option, expanded)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                l0.o_2.b(
                    onClick as Function0<Unit>,
                    null,
                    false,
                    null,
                    null,
                    composableLambda(composer, -542449203, true, DropdownChoiceLabel(option)),
                    composer,
                    196608,
                    30
                )
            }
        else
            composer.skipToGroupEnd()
    }
}

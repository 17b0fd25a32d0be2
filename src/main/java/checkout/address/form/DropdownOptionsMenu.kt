package checkout.address.form

import r0.g1_2
import r0.j_2

internal class DropdownOptionsMenu(private val options: ArrayList<String>, private val selectedValue: g1_2<String>, private val expanded: g1_2<Boolean>, private val selectedLabel: g1_2<String>): Function3<b0.q, j_2, @ParameterName(name = "i") Int, Unit> {
    override fun invoke(
        menu: b0.q,
        composer: j_2,
        changed: Int
    ) {
        // Rows render unless the masked bits equal 0b10000 and composer.s() is true. For example,
        // changed 17 masks to 0b10001, so rows render.
        if ((changed and 0b1010001) != 0b10000 || !composer.s())
            // An empty list draws no rows, and duplicate options each get their own row.
            for (option in options) {
                // Click handler is cached and only recreated when one of its keys changes
                val keys = arrayOf<Any?>(selectedValue, option, expanded, selectedLabel)
                composer.e(-568225417)
                var keysChanged = false
                for (key in keys) {
                    // This uses or rather than ||, so composer.J runs for every key even after a
                    // change is found.
                    keysChanged = keysChanged or composer.J(key)
                }
                var onClick = composer.f()
                if (keysChanged || onClick === j_2.a_2.a) {
                    onClick = DropdownOptionSelect(selectedValue, option, expanded, selectedLabel)
                    composer.E(onClick)
                }
                composer.H()
                l0.o_2.b(
                    onClick as Function0<Unit>,
                    null,
                    false,
                    null,
                    null,
                    z0.b_2.b(
                        composer, -1016031146,
                        DropdownOptionLabel(option)
                    ),
                    composer,
                    196608,
                    30
                )
            }
        else
            composer.x()
    }
}

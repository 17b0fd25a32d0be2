package checkout.address.form

import r0.g1_2
import r0.j_2

class DropdownSelectionMenu(private val options: g1_2<ArrayList<String>>, private val selected: g1_2<String>, private val expanded: g1_2<Boolean>): Function3<b0.q, j_2, @ParameterName(name = "i") Int, Unit> {
    override fun invoke(
        menu: b0.q,
        composer: j_2,
        changed: Int
    ) {
        // Changed 16 masks to 0b10000, so rows draw only if composer.s() is false.
        if ((changed and 0b1010001) != 0b10000 || !composer.s())
            // options is read once per pass, and an empty list draws no rows.
            for (option in options.getValue()) {
                // Click handler is cached and only recreated when one of its keys changes
                composer.e(1618982084)
                // Because or does not short-circuit, composer.J sees selected, option and expanded
                // on every pass.
                var keysChanged = composer.J(selected) or composer.J(option)
                keysChanged = keysChanged or composer.J(expanded)
                var onClick = composer.f()
                if (keysChanged || onClick === j_2.a_2.a) {
                    onClick = DropdownChoiceSelect(selected, option, expanded)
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
                        composer, -542449203,
                        DropdownChoiceLabel(option)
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

package checkout.address.form

import r0.g1_2

internal class ScreenPositionCapture(private val state: g1_2<i1.g_2>): Function1<w1.o_2, Unit>{
    override fun invoke(coordinates: w1.o_2) {
        // Overwrites the state on every callback, so earlier values are not kept.
        state.setValue(i1.g_2(a.b_2.u(coordinates.a())))
    }
}

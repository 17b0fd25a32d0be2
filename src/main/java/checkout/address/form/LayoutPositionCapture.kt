package checkout.address.form

import r0.g1_2

internal class LayoutPositionCapture(private val state: g1_2<i1.g_2>): Function1<w1.o_2, Unit> {
    override fun invoke(coordinates: w1.o_2) {
        // Each call replaces the stored value, so only the latest is kept.
        state.setValue(i1.g_2(a.b_2.u(coordinates.a())))
    }
}

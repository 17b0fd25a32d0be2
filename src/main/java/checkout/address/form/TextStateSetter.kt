package checkout.address.form

import r0.g1_2

internal class TextStateSetter(private val state: g1_2<String>): Function1<String, Unit> {
    override fun invoke(text: String) {
        // There is no validation here; any string received is stored.
        state.setValue(text)
    }
}

package checkout.address.form

import r0.g1_2

internal class TextValueUpdater(private val state: g1_2<String>): Function1<String, Unit> {
    override fun invoke(text: String) {
        // Sets the state on every call, even when the text is unchanged.
        state.setValue(text)
    }
}

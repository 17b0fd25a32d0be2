package checkout.address.form

import r0.g1_2

internal class TextInputUpdater(private val state: g1_2<String>): Function1<String, Unit> {
    override fun invoke(text: String) {
        // Last call wins, so the state holds only the newest text.
        state.setValue(text)
    }
}

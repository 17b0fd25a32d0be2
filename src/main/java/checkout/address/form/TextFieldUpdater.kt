package checkout.address.form

import r0.g1_2

internal class TextFieldUpdater(private val state: g1_2<String>): Function1<String, Unit> {
    override fun invoke(text: String) {
        // Passes text straight through; callers must filter it first if they need to.
        state.setValue(text)
    }
}

package checkout.address.form

import r0.g1_2

internal class StringUpdater(private val state: g1_2<String>): Function1<String, Unit> {
    override fun invoke(text: String) {
        // Accepts any string; length and content are not checked here.
        state.setValue(text)
    }
}

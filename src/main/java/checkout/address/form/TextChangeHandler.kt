package checkout.address.form

import r0.g1_2

class TextChangeHandler(private val state: g1_2<String>): Function1<String, Unit> {
    override fun invoke(text: String){
        // Forwards every edit verbatim, so the state always ends with the last text.
        state.setValue(text)
    }
}

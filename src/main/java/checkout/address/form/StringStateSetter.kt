package checkout.address.form

import r0.g1_2

class StringStateSetter(private val state: g1_2<String>)  : Function1<String, Unit>{
    override fun invoke(text: String) {
        // Stores text exactly as received, replacing any earlier value.
        state.setValue(text)
    }
}

package checkout.address.form

import r0.g1_2

/**
 * Writes text as given, with no filtering, replacing the previous value.
 */
internal class TextStateWriter(private val state: g1_2<String>)  : Function1<String, Unit> {
    override fun invoke(text: String){
        state.setValue(text)
    }
}

package checkout.address.form

import android.text.TextUtils
import r0.g1_2

class DigitsOnlyStateWriter(private val state: g1_2<String>) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // Input containing any non-digit is dropped whole. For example, "12a" leaves the previous
        // value in place.
        if(TextUtils.isDigitsOnly(text))
            state.setValue(text)
    }
}

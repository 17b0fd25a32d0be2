/*
 * Writes text into state only when TextUtils.isDigitsOnly accepts it. Input such as "12a" is
 * dropped, and the previous value stays.
 */
package checkout.address.form

import android.text.TextUtils
import androidx.compose.runtime.MutableState

class DigitsOnlyStateWriter(private val state: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(text: String) {
        if(TextUtils.isDigitsOnly(text))
            state.value = text
    }
}

/*
 * Provides the state or province label as a Composer callback, with the text read through
 * formState.getString with R.string.state.
 */
package checkout.address.form

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.lansarex.android.R
import theme.AppFonts

internal class StateField(private val formState: StringResourceProvider): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed 2 the result rests on composer.skipping. With changed 1 the label is drawn
        // regardless.
        if((changed and 0b1011) == 0b0010 && composer.skipping){
            // Changed 11 masks to 0b1011, so it never reaches this branch.
            composer.skipToGroupEnd()
        }
        else {
            // Each pass that is not skipped looks up the string again, so a changed resource value
            // shows on the next drawn pass.
            l0.m6_2.b(formState.getString(R.string.state), null, c2.b_2.a(R.color.warm_grey_two, composer), 0L, null, FontWeight.Medium, AppFonts.primaryFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130970)
        }
    }
}

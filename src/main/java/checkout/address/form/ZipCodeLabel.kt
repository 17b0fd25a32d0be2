/*
 * Composable lambda that reads the zip code string through the provider and passes it to l0.m6_2.b
 * with medium weight, the primary font family and the colour c2.b_2.a gives for warm_grey_two.
 */
package checkout.address.form

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.lansarex.android.R
import kotlin.jvm.internal.Lambda
import theme.AppFonts

// Helper class: zip code label
class ZipCodeLabel(private val provider: StringResourceProvider) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With unchanged inputs and a composer that may skip, the body is skipped and the earlier
        // output is kept.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = provider.getString(R.string.zipCode)
            val fontWeight = FontWeight.Medium
            val fontFamily = AppFonts.primaryFontFamily
            val color = c2.b_2.a(R.color.warm_grey_two, composer)
            l0.m6_2.b(
                text, null, color, 0L, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 196608, 0, 130970
            )
        }
    }
}

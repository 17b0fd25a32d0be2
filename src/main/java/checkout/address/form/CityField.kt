package checkout.address.form

import app.lansarex.android.R
import r0.j_2
import theme.AppFonts

internal class CityField(private val formState: AddressFormState): Function2<j_2, @ParameterName(name = "i")Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // Drawing happens unless both tests pass. For example, changed 0 masks to 0, so it always
        // draws.
        if((changed and 0b1011) == 0b0010 && composer.s()){
            composer.x()
        }
        else {
            l0.m6_2.b(formState.getString(R.string.city), null, c2.b_2.a(R.color.warm_grey_two, composer), 0L, null, k2.b0_2.r, AppFonts.primaryFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130970)
        }
    }
}

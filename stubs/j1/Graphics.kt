// Shrunk names of Compose graphics: w_2.b is a colour (grey), i_2 wraps an Android PathEffect.
package j1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect

object w_2 {
    val b = Color.LightGray
}

fun i_2(effect: android.graphics.PathEffect) = effect.toComposePathEffect()

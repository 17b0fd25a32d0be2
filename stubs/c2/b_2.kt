// Shrunk name of Compose's colorResource, in its compiled form (composer passed by the caller).
package c2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

object b_2 {
    @Suppress("UNCHECKED_CAST")
    fun a(id: Int, composer: Composer): Color {
        val body: @Composable () -> Color = { colorResource(id) }
        return (body as (Composer, Int) -> Color)(composer, 0)
    }
}

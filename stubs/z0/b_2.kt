// Shrunk name of Compose's composableLambda(composer, key, tracked, block).
package z0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

object b_2 {
    fun b(composer: Composer, key: Int, block: Any) = composableLambda(composer, key, true, block)
}

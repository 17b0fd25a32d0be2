// Shrunk name of Compose's composable lambda (key, block, tracked): hands on to
// composableLambdaInstance, whose order is (key, tracked, block).
package z0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

typealias a_2 = @Composable () -> Unit

@Suppress("UNCHECKED_CAST")
fun a_2(key: Int, block: Any, tracked: Boolean): a_2 = composableLambdaInstance(key, tracked, block) as a_2

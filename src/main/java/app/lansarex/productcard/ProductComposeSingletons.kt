/*
 * Holds one shared composable lambda whose body draws nothing. It only skips its group when the
 * composer allows it.
 */
package app.lansarex.productcard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ProductComposeSingletons {

    object ComposeBarContent : kotlin.jvm.functions.Function2<Any?, Any?, Unit> {
        override fun invoke(p1: Any?, p2: Any?) {
            val composer = p1 as Composer
            p2 as Int
            // Skips when bits 0, 1 and 3 of p2 equal 0b10 and the composer reports skipping: p2 =
            // 2 qualifies, while p2 = 3 does not.
            if ((p2 and 0xb) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    val contentLambda = composableLambdaInstance(
        -1012770308,
        false,
        ComposeBarContent,
    )
}

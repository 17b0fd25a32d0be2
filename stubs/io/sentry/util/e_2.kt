// Shrunk name of Sentry's lazy evaluator: a_2 is its Evaluator, whose evaluate() is b().
package io.sentry.util

interface e_2 {
    interface a_2<T : Any> : LazyEvaluator.Evaluator<T> {
        fun b(): T

        override fun evaluate(): T = b()
    }
}

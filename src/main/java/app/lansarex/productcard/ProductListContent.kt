package app.lansarex.productcard

import androidx.compose.runtime.Composer

class ProductListContent(private val isLoading: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {}
}

package checkout.address.form

import android.graphics.DashPathEffect

internal object DashedDividerCanvas: Function1<l1.e_2, Unit>{
    override fun invoke(canvas: l1.e_2){
        // Dashes of 10 then gaps of 10 along y 0, starting with a dash.
        l1.e_2.w0(canvas, j1.w_2.b, a0.g_2.g(0f,0f), a0.g_2.g(i1.g_2.e(canvas.b()),0f), 0f, 0, j1.i_2(DashPathEffect(floatArrayOf(10f,10f),0f)), 472)
    }
}

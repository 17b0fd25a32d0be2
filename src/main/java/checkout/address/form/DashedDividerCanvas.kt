/*
 * Draws one light grey dashed line along the top edge, at y 0, across the full width of the draw
 * area. Dashes and gaps are each 10 pixels long, starting at phase 0.
 */
package checkout.address.form

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toComposePathEffect

internal object DashedDividerCanvas: Function1<DrawScope, Unit>{
    override fun invoke(canvas: DrawScope){
        // A single object instance serves every caller, because it holds no state of its own.
        canvas.drawLine(Color.LightGray, Offset(0f,0f), Offset(canvas.size.width,0f), 0f, pathEffect = DashPathEffect(floatArrayOf(10f,10f),0f).toComposePathEffect())
    }
}

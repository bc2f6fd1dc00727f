/*
 * Measures with the width and height specs swapped and swaps the result back. It then draws the
 * text layout on a rotated canvas.
 */
package fr.cyralin.sdk.internal.ui.styled.fonts

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text turned by 270 degrees, read from bottom to top, as on the card turned for landscape.
 */
public class VerticalTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring with the specs swapped lays the text out as if horizontal. Swapping the result
        // back turns, for example, a 200 by 40 layout into a 40 by 200 view.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = currentTextColor
        paint.drawableState = drawableState
        canvas.save()
        // Moving the origin to the bottom-left corner before turning by -90 degrees makes x run
        // upward; the padding offset then applies in the turned frame.
        canvas.translate(0f, height.toFloat())
        canvas.rotate(-90f)
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout?.draw(canvas)
        canvas.restore()
    }
}

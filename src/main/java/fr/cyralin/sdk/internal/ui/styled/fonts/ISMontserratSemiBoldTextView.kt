/*
 * A TextView that applies the semi-bold Montserrat asset in both constructors, loading a new
 * Typeface per instance.
 */
package fr.cyralin.sdk.internal.ui.styled.fonts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

public class ISMontserratSemiBoldTextView : AppCompatTextView {
    /**
     * The context is nullable here, but the !! throws NullPointerException before the superclass
     * constructor runs if it is null.
     */
    public constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        typeface = context.createTypefaceFromAsset(MONTSERRAT_SEMI_BOLD)
    }

    public constructor(context: Context?) : super(context!!) {
        typeface = context.createTypefaceFromAsset(MONTSERRAT_SEMI_BOLD)
    }
}

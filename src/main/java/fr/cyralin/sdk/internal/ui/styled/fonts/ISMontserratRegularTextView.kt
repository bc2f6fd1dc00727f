/*
 * A TextView that sets its typeface to the regular Montserrat asset in both the inflation
 * constructor and the code constructor.
 */
package fr.cyralin.sdk.internal.ui.styled.fonts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

public class ISMontserratRegularTextView : AppCompatTextView {
    /**
     * A font is built from assets on every construction, so each instance loads its own Typeface.
     */
    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        typeface = context.createTypefaceFromAsset(MONTSERRAT_REGULAR)
    }

    public constructor(context: Context) : super(context) {
        typeface = context.createTypefaceFromAsset(MONTSERRAT_REGULAR)
    }
}

package fr.cyralin.sdk.ui.card

import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import fr.cyralin.sdk.android.R
import fr.cyralin.sdk.domain.remote.model.card.PositionModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IsicCardPagerAdapterTest {

    @Test
    fun frontFaceShowsValidityMonthsAndFormattedBirthday() {
        val context = RuntimeEnvironment.getApplication()
        val card = IsicCardModel().apply {
            validFrom = "2024-09-01"
            validTo = "2025-08-31"
            fieldsPositions = listOf(
                PositionModel(listOf(10, 20, 200, 20), 0, "text", "validity"),
                PositionModel(listOf(10, 50, 200, 20), 0, "text", "birthday", "2003-04-17"),
                PositionModel(listOf(10, 80, 200, 20), 1, "text", "ID", "1042")
            )
        }
        val page = IsicCardPagerAdapter(context, card, 1.0, false, 459, 729, true, "", null)
            .instantiateItem(FrameLayout(context), 0) as FrameLayout
        val fields = page.findViewById<RelativeLayout>(R.id.cardFrontLayout)
        val texts = (0 until fields.childCount).map { (fields.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("09/2024 - 08/2025", "17/04/2003"), texts)
    }
}

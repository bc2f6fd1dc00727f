/*
 * A Robolectric test of DayView2ViewPager2Adapter inside a ViewPager2. A seven-day range with
 * events on one day is submitted, and the pager jumps to that day's page. The test reads that
 * page's DayView2 eventsLayout to check each card's width and left margin, which show its column.
 * Clicking a card must hand onClick the view tagged with its event.
 */
package com.melvonor.gouvinb

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melvonor.gouvinb.dayview2.DayView2
import com.melvonor.gouvinb.dayview2.DayView2Event
import com.melvonor.gouvinb.dayview2.DayView2ViewPager2Adapter
import com.melvonor.gouvinb.dayview2.DayView2ViewPagerDataUi
import com.melvonor.gouvinb.dayview2.DayView2ViewPagerUi
import com.melvonor.gouvinb.dayview2.ranges.LocalDateRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DayView2PagerTest {

    /**
     * Builds an event on the given day, with start and end parsed from "HH:mm".
     */
    private fun event(day: LocalDate, title: String, from: String, to: String) =
        DayView2Event(title = title, dateStart = day.atTime(java.time.LocalTime.parse(from)), dateEnd = day.atTime(java.time.LocalTime.parse(to)))

    @Test
    fun pageOfADayPlacesItsEventsInColumnsAndReportsTheTappedCard() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val clicked = mutableListOf<View>()
        // onClick records the clicked view, whose tag is checked at the end.
        val adapter = DayView2ViewPager2Adapter(com.melvonor.planning.R.layout.dayview2_layout, onClick = { clicked += it })
        val pager = ViewPager2(activity).also { it.adapter = adapter }
        activity.setContentView(pager)

        val first = LocalDate.of(2024, 3, 1)
        val day = first.plusDays(2)
        val events = listOf(
            event(day, "a", "09:00", "11:00"),
            event(day, "b", "10:00", "12:00"), // overlaps a: second column
            event(day, "c", "14:00", "15:00"), // alone: full width
            event(day, "d", "16:00", "16:10"), // shorter than 30 min: counts as 16:00-16:30
            event(day, "e", "16:20", "16:40"), // so it collides with d
        )
        // The range from first to first plus six days is inclusive, giving the seven pages
        // asserted below; only day has events.
        val ui = DayView2ViewPagerUi(LocalDateRange(first, first.plusDays(6)), listOf(DayView2ViewPagerDataUi(day, events)))
        adapter.submitData(ui)
        // false means no smooth scroll, so the page is current at once.
        pager.setCurrentItem(ui.getPositionOf(day), false)
        // Idling for a second lets layout and posted work run, so eventsLayout has a width.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(7, adapter.itemCount)
        // ViewPager2's first child is its internal RecyclerView, which holds the page holders.
        val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
        val dayView2 = holder.itemView as DayView2
        assertEquals(day, dayView2.dateReference)
        // Only children tagged with a DayView2Event are cards; they are keyed by title.
        val cards = (0 until dayView2.eventsLayout.childCount).map { dayView2.eventsLayout.getChildAt(it) }
            .filter { it.tag is DayView2Event }.associateBy { (it.tag as DayView2Event).title }
        val full = dayView2.eventsLayout.width
        // With a zero width, every width and margin check below would pass trivially.
        assertTrue(full > 0)
        fun params(title: String) = cards.getValue(title).layoutParams as RelativeLayout.LayoutParams
        assertEquals(listOf("a", "b", "c", "d", "e"), cards.keys.sorted())
        // The overlapping pairs a/b and d/e each split the width into halves (integer division),
        // while c alone takes the full width.
        assertEquals(listOf(full / 2, full / 2, full, full / 2, full / 2), listOf("a", "b", "c", "d", "e").map { params(it).width })
        // The second card of each overlapping pair starts at half the width.
        assertEquals(listOf(0, full / 2, 0, 0, full / 2), listOf("a", "b", "c", "d", "e").map { params(it).leftMargin })
        // Cards sit lower the later they start.
        assertTrue(params("a").topMargin < params("b").topMargin && params("b").topMargin < params("c").topMargin)

        cards.getValue("c").performClick()
        // assertSame: the tag is the very instance that was submitted, not a copy.
        assertSame(events[2], clicked.single().tag)
    }
}

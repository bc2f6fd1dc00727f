/*
 * Lays out a single-day timeline: a column of hour labels beside hour separator lines, with an
 * overlay layout where event cards and an optional current-time line are placed by top margin.
 * Construction reads the XML attributes into dp-based properties, inflates the base layout, sizes
 * every hour cell to heightHourPart and adds the now line once. setEvents then replaces the event
 * views: it sorts the events by start, splits them into overlap groups, and packs each group into
 * columns whose count sets the card width. It then redraws the now line on top. All vertical
 * positions are computed in dp from hours and minutes, offset by half an hour cell, and converted
 * to pixels only when layout params are built.
 */
package com.melvonor.gouvinb.dayview2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.melvonor.gouvinb.dayview2.extension.childViews
import com.melvonor.gouvinb.dayview2.unit.Dp
import com.melvonor.gouvinb.dayview2.unit.toDp
import com.melvonor.gouvinb.dayview2.unit.toPx
import com.melvonor.gouvinb.dayview2.unit.toSp

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit

/**
 * Display a grid of hours, Events can be drawn on this grid
 */
class DayView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "DayView2"
        private const val HOURS_IN_DAY = 24
    }

    var drawableHour = 0
    var colorNowLine = 0
    var isShowNowLine = false
    /**
     * Every dimension setter takes pixels and stores the dp equivalent, so code reading these
     * properties wraps them in Dp(...).toPx() before putting them into layout params.
     */
    var sizeNowLine = 0f
        set(value) {
            field = value.toDp().toFloat() // convert pixels to dp
        }

    /**
     * Backing store for the isClickable/setClickable overrides below; clickability of this view is
     * tracked here rather than through the View's own flag.
     */
    @Transient
    private var clickableBool = false

    var sizeTextHour = 0f
    var colorTextHour = 0
    var colorTextEventTitle = 0
    var sizeTextEventTitle = 0f
    var colorTextEventContent = 0
    var sizeTextEventContent = 0f
    /**
     * Height in dp of one hour cell; every vertical offset and event height below is a multiple or
     * fraction of it, e.g. at 60 dp one minute is 1 dp.
     */
    var heightHourPart = 0f
        set(value) {
            field = value.toDp().toFloat() // convert pixels to dp
        }

    var columnGap = 0f
        set(value) {
            field = value.toDp().toFloat() // convert pixels to dp
        }

    /**
     * Shorthand that passes the same pixel value on to the start and end setters, each converting
     * it itself, so setting it overwrites any earlier start or end value.
     */
    var paddingHour = 0f
        set(value) {
            field = value.toDp().toFloat() // convert pixels to dp
            paddingStartHour = value
            paddingEndHour = value
        }

    var paddingStartHour = 0f
        set(value) {
            field = value.toDp().toFloat() // convert pixels to dp
        }
    var paddingEndHour = 0f
        set(value) {
            field = value.toDp().toFloat() // convert pixels to dp
        }

    /**
     * Sets all four title paddings from one pixel value; setAttrs reads the individual sides
     * afterwards so they can override it.
     */
    var paddingEventTitle = 0f
        set(value) {
            field = value.toDp().toFloat() // convert pixels to dp
            paddingStartEventTitle = value
            paddingTopEventTitle = value
            paddingEndEventTitle = value
            paddingBottomEventTitle = value
        }
    var paddingEventContent = 0f
        set(value) {
            field = value.toDp().toFloat() // convert pixels to dp
            paddingStartEventContent = value
            paddingTopEventContent = value
            paddingEndEventContent = value
            paddingBottomEventContent = value
        }

    var paddingStartEventTitle = 0f
        set(value) {
            field = value.toDp().toFloat() // convert pixels to dp
        }
    var paddingTopEventTitle = 0f
        set(value) {
            field = value.toDp().toFloat() // convert pixels to dp
        }
    var paddingEndEventTitle = 0f
        set(value) {
            field = value.toDp().toFloat() // convert pixels to dp
        }
    var paddingBottomEventTitle = 0f
        set(value) {
            field = value.toDp().toFloat() // convert pixels to dp
        }

    var paddingStartEventContent = 0f
        set(value) {
            field = value.toDp().toFloat() // convert pixels to dp
        }
    var paddingTopEventContent = 0f
        set(value) {
            field = value.toDp().toFloat() // convert pixels to dp
        }
    var paddingEndEventContent = 0f
        set(value) {
            field = value.toDp().toFloat() // convert pixels to dp
        }
    var paddingBottomEventContent = 0f
        set(value) {
            field = value.toDp().toFloat() // convert pixels to dp
        }

    var layoutTabDays = 0
    var layoutEvent = 0
    var visibleDayCount = 0

    /**
     * Time used for the now line; changing it moves nothing already drawn until setEvents runs
     * again.
     */
    @Transient
    var now: LocalDateTime = LocalDateTime.now()

    /**
     * The day being shown: events from earlier or later days are clamped to its midnight or end of
     * day, and setEvents draws the now line only when now falls on it.
     */
    @Transient
    var dateReference: LocalDate = LocalDate.now()

    /**
     * Replaced by setEvents with a start-sorted copy of the collection it receives.
     */
    @Transient
    var dayView2Events: Collection<DayView2Model> = emptyList()

    @Transient
    var onCellClickListener: View.OnClickListener? = null
        set(value) {
            // Assigning a listener, even null, turns clicks on.
            if (!isClickable) isClickable = true
            field = value
        }

    /**
     * Overlay from the base layout in which event cards and the now line are positioned by
     * topMargin and leftMargin.
     */
    @Transient
    val eventsLayout: RelativeLayout

    /**
     * Current now line, kept so setEvents can remove it before adding a fresh one.
     */
    @Transient
    var nowLineView: View? = null

    /**
     * Pixel offset of the now line from the top of eventsLayout, recomputed from now on every
     * read.
     */
    val nowLinePosition: Int
        get() {
            val position = getEventTopOffsetMin(now)
            return Dp(position).toPx().toInt()
        }

    init {
        // Attributes must be read first, since every size and colour used below comes from them.
        setAttrs(attrs)

        // These local pixel values shadow the dp properties of the same name for the rest of init.
        val paddingStartHour = Dp(paddingStartHour).toPx().toInt()
        val paddingEndHour = Dp(paddingEndHour).toPx().toInt()

        // One drawable instance is set as the background of every separator line.
        val drawable: Drawable? = ContextCompat.getDrawable(context, drawableHour)

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dayLayoutView =
            layoutInflater.inflate(R.layout.dayview2_base_layout, this, false) as LinearLayoutCompat

        // Add the hour
        val hoursLayout = dayLayoutView.findViewById<LinearLayoutCompat>(R.id.hours)
        val hoursLinesLayout = dayLayoutView.findViewById<LinearLayoutCompat>(R.id.hours_lines)
        eventsLayout = dayLayoutView.findViewById<RelativeLayout>(R.id.events_layout)

        val timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        val dummyDateTime = LocalDateTime.of(LocalDate.now(), LocalTime.MIN)

        // Child i becomes the label for hour i in the device's short time style; withHour accepts
        // only 0 to 23, so the hours layout must hold at most 24 children, each an
        // AppCompatTextView or the cast fails.
        hoursLayout.childViews().map { it as AppCompatTextView }.forEachIndexed { i, hourTextView ->
            val cellParams = hourTextView.layoutParams
            cellParams.height = Dp(heightHourPart).toPx().toInt()
            hourTextView.text = dummyDateTime.withHour(i).format(timeFormatter)
            hourTextView.textSize = sizeTextHour
            hourTextView.setTextColor(colorTextHour)
            hourTextView.setPaddingRelative(paddingStartHour, 0, paddingEndHour, 0)
            // Labels are centred in their cells, so hour i's label sits at i * heightHourPart +
            // heightHourPart / 2, the same half-cell offset the event and now-line positions add.
            hourTextView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }

        // Add the hour separations
        if (drawableHour != 0) {
            hoursLinesLayout.childViews().forEach {
                val cellParams = it.layoutParams
                cellParams.height = Dp(heightHourPart).toPx().toInt()
                // With clipToPadding on, each line is pulled in from the end by the hour end
                // padding in pixels.
                if (clipToPadding) {
                    val marginLayoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.marginEnd = paddingEndHour
                }
                it.background = drawable
            }
        }

        // Draw white space on the last hour
        val dummyView = View(getContext())
        dummyView.setBackgroundResource(R.drawable.half)
        // Appended after the separators with a height of half a cell, converted from dp to pixels.
        hoursLinesLayout.addView(dummyView, ViewGroup.LayoutParams.MATCH_PARENT, (Dp(heightHourPart) / 2).toPx().toInt())

        // Unlike setEvents, this first draw does not compare now's date with dateReference.
        if (isShowNowLine && now.hour < HOURS_IN_DAY) {
            val nowLine = View(context)
            nowLine.setBackgroundColor(colorNowLine)
            nowLineView = nowLine

            try {
                val height = Dp(sizeNowLine).toPx().toInt()
                val layout = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height)
                // With heightHourPart 60 dp and now at 14:30 the offset is 14 * 60 + 30 + 30 = 900
                // dp before conversion to pixels.
                val position = getEventTopOffsetMin(now)
                layout.topMargin = Dp(position).toPx().toInt() // put the offset
                eventsLayout.addView(nowLine, layout)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        // The base layout was inflated with attachToRoot false, so it is attached here only after
        // all cells are configured.
        addView(dayLayoutView)
    }

    /**
     * Reads the DayView2 attributes into the properties. Dimensions come in pixels (the setters
     * keep them in dp) and text sizes in sp.
     */
    private fun setAttrs(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DayView2)
        // Returns a pixel dimension, falling back to a dp default converted to pixels so the dp
        // setters always receive pixels.
        fun px(index: Int, defaultDp: Float) = a.getDimension(index, Dp(defaultDp).toPx())
        // Returns a text size in sp: an attribute dimension in pixels is converted, otherwise the
        // default is already in sp.
        fun sp(index: Int, default: Float) = if (a.hasValue(index)) a.getDimension(index, 0f).toSp().value else default
        // Leaves the property untouched when the attribute is absent, so a shorthand padding
        // applied just before stays in effect.
        fun ifSet(index: Int, set: (Float) -> Unit) {
            if (a.hasValue(index)) set(a.getDimension(index, 0f))
        }
        // The finally block recycles the TypedArray even when a lookup throws.
        try {
            drawableHour = a.getResourceId(R.styleable.DayView2_drawableHour, R.drawable.hour)
            layoutEvent = a.getResourceId(R.styleable.DayView2_layoutEvent, R.layout.event)
            layoutTabDays = a.getResourceId(R.styleable.DayView2_layoutTabDays, R.layout.tab_one_day)
            visibleDayCount = a.getInt(R.styleable.DayView2_visibleDayCount, 1)
            isClickable = a.getBoolean(R.styleable.DayView2_isClickable, false)
            isShowNowLine = a.getBoolean(R.styleable.DayView2_showNowLine, true)
            colorNowLine = a.getColor(R.styleable.DayView2_colorNowLine, Color.RED)
            sizeNowLine = px(R.styleable.DayView2_sizeNowLine, 2f)
            colorTextHour = a.getColor(R.styleable.DayView2_colorTextHour, Color.GRAY)
            sizeTextHour = sp(R.styleable.DayView2_sizeTextHour, 12f)
            colorTextEventTitle = a.getColor(R.styleable.DayView2_colorTextEventTitle, Color.BLACK)
            sizeTextEventTitle = sp(R.styleable.DayView2_sizeTextEventTitle, 14f)
            colorTextEventContent = a.getColor(R.styleable.DayView2_colorTextEventContent, Color.DKGRAY)
            sizeTextEventContent = sp(R.styleable.DayView2_sizeTextEventContent, 12f)
            heightHourPart = px(R.styleable.DayView2_heightHourPart, 60f)
            columnGap = px(R.styleable.DayView2_columnGap, 0f)
            // Shorthand paddings are applied before the per-side ones so per-side attributes win.
            paddingHour = px(R.styleable.DayView2_paddingHour, 8f)
            ifSet(R.styleable.DayView2_paddingStartHour) { paddingStartHour = it }
            ifSet(R.styleable.DayView2_paddingEndHour) { paddingEndHour = it }
            paddingEventTitle = px(R.styleable.DayView2_paddingEventTitle, 0f)
            ifSet(R.styleable.DayView2_paddingStartEventTitle) { paddingStartEventTitle = it }
            ifSet(R.styleable.DayView2_paddingTopEventTitle) { paddingTopEventTitle = it }
            ifSet(R.styleable.DayView2_paddingEndEventTitle) { paddingEndEventTitle = it }
            ifSet(R.styleable.DayView2_paddingBottomEventTitle) { paddingBottomEventTitle = it }
            paddingEventContent = px(R.styleable.DayView2_paddingEventContent, 0f)
            ifSet(R.styleable.DayView2_paddingStartEventContent) { paddingStartEventContent = it }
            ifSet(R.styleable.DayView2_paddingTopEventContent) { paddingTopEventContent = it }
            ifSet(R.styleable.DayView2_paddingEndEventContent) { paddingEndEventContent = it }
            ifSet(R.styleable.DayView2_paddingBottomEventContent) { paddingBottomEventContent = it }
        } finally {
            a.recycle()
        }
    }

    /**
     * Overridden without calling super, so the View's own clickable flag is neither read nor
     * written here.
     */
    override fun isClickable(): Boolean {
        return clickableBool
    }

    override fun setClickable(clickable: Boolean) {
        clickableBool = clickable
    }

    /**
     * Offset in dp of an instant from the grid top with no date clamping: hour cells plus the
     * minute fraction plus half a cell to line up with the centred labels. Used for the now line;
     * event cards use getEventTopOffset, which clamps the date and adds a further tenth of a cell.
     */
    private fun getEventTopOffsetMin(time: LocalDateTime): Float {
        var eventTop =
            time.hour * heightHourPart
        eventTop += (heightHourPart * time.minute) / 60 + heightHourPart / 2
        eventTop -= (0 * heightHourPart)
        return eventTop
    }

    /**
     * Call once eventsLayout has its final width, because card widths are taken from it while
     * drawing.
     */
    fun setEvents(dayView2EventList: Collection<DayView2Model>?) {
        // remove the views tagged with a DayView2Model from eventsLayout
        val childCount = eventsLayout.childCount
        (0 until childCount).reversed().forEach {
            if (eventsLayout.getChildAt(it).tag is DayView2Model) {
                eventsLayout.removeView(eventsLayout.getChildAt(it))
            }
        }

        // A null collection becomes empty, so passing null clears all event cards.
        this.dayView2Events = dayView2EventList?.toList() ?: emptyList()
        // Grouping and column packing rely on start order; sortedWith is stable, so equal starts
        // keep their input order.
        this.dayView2Events = dayView2Events.sortedWith { event1, event2 -> event1.dateStart.compareTo(event2.dateStart) }

        drawEvents(dayView2Events)

        // The old now line is removed and a new one added after the events, making it the last
        // child.
        eventsLayout.removeView(nowLineView)
        if (isShowNowLine && now.hour < HOURS_IN_DAY && now.toLocalDate() == dateReference) {
            val nowLine = View(context)
            nowLine.setBackgroundColor(colorNowLine)
            // Elevation just above the default card elevation keeps the line drawn over cards
            // using that elevation.
            nowLine.elevation = nowLine.resources.getDimension(com.google.android.material.R.dimen.cardview_default_elevation) + 0.1f
            nowLineView = nowLine

            try {
                val layout = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Dp(sizeNowLine).toPx().toInt())
                val position = getEventTopOffsetMin(now)
                layout.topMargin = Dp(position).toPx().toInt() // put the offset
                eventsLayout.addView(nowLine, layout)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each event joins the first group holding any event it overlaps, otherwise it starts a new
     * group. For example 9:00–10:00, 9:30–11:00 and 10:30–11:30 form one group through the middle
     * event although the first and last don't overlap. Each group is then laid out alone, so its
     * column split doesn't affect other groups.
     */
    private fun drawEvents(dayView2Events: Collection<DayView2Model>) {
        val collisionGroups = mutableListOf<MutableList<DayView2Model>>()
        for (currentEvent in dayView2Events) {
            var hasBeenAdded = false
            innerLoop@ for (collisionGroup in collisionGroups) {
                for (groupEvent in collisionGroup) {
                    if (isEventsCollide(groupEvent, currentEvent)) {
                        collisionGroup.add(currentEvent)
                        hasBeenAdded = true
                        break@innerLoop
                    }
                }
            }
            if (!hasBeenAdded) {
                collisionGroups.add(mutableListOf(currentEvent))
            }
        }
        for (collisionGroup in collisionGroups) {
            expandEventsToMaxWidth(collisionGroup)
        }
    }

    /**
     * Checks if two events overlap.
     *
     * @param event1 The first event.
     * @param event2 The second event.
     * @return true if the events overlap.
     */
    private fun isEventsCollide(event1: DayView2Model, event2: DayView2Model): Boolean {
        // Events shorter than 30 minutes count as 30 minutes, the minimum card height. Intervals
        // are half-open: 9:00–10:00 and 10:00–11:00 don't collide, but 9:00–9:10 (taken as
        // 9:00–9:30) and 9:20–9:50 do.
        val minutesStart = ChronoUnit.MINUTES.between(event1.dateStart, event1.dateEnd)

        val start1 = event1.dateStart
        val end1 = if (minutesStart >= 30) {
            event1.dateEnd
        } else {
            event1.dateStart.plusMinutes(30)
        }
        val minutesEnd = ChronoUnit.MINUTES.between(event2.dateStart, event2.dateEnd)
        val start2 = event2.dateStart
        val end2 = if (minutesEnd >= 30) {
            event2.dateEnd
        } else {
            event2.dateStart.plusMinutes(30)
        }

        return !(start2 >= end1 || end2 <= start1)
    }

    @SuppressLint("PrivateResource")
    private fun expandEventsToMaxWidth(collisionGroup: List<DayView2Model>) {
        // Starts with one empty column that takes the first event; later columns are created
        // already holding an event.
        val columns = mutableListOf(mutableListOf<DayView2Model>())
        for (event in collisionGroup) {
            var placed = false
            outerLoop@ for (column in columns) {
                if (column.isEmpty()) {
                    column.add(event)
                    placed = true
                } else {
                    // The event goes into the first column whose last event it doesn't overlap;
                    // with events in start order, earlier events in that column end before the
                    // last one starts, so checking the last is enough.
                    if (!isEventsCollide(event, column[column.size - 1])) {
                        column.add(event)
                        placed = true
                        break@outerLoop
                    }
                }
            }
            if (!placed) {
                val newColumn = mutableListOf<DayView2Model>()
                newColumn.add(event)
                columns.add(newColumn)
            }
        }
        // The longest column's length bounds the row loop; rows past a column's end are skipped by
        // the size check.
        var maxRowCount = 0
        for (event in columns) {
            maxRowCount = Math.max(maxRowCount, event.size)
        }
        // Cards are added row by row across columns, so earlier rows come first in child order.
        for (i in 0..maxRowCount) {
            for ((columnIndex, column) in columns.withIndex()) {
                if (column.size >= i + 1) {
                    // The inflater comes from the Activity, so this view must be created with an
                    // Activity context or the cast throws.
                    val event = column[i]
                    (context as Activity)
                        .layoutInflater
                        .inflate(layoutEvent, this, false)
                        .apply {
                            val getColor: AppCompatImageView = findViewById(R.id.color)
                            // A non-empty backgroundColor must be a string Color.parseColor
                            // accepts or it throws IllegalArgumentException; an empty one reuses
                            // the card's own background.
                            getColor.setImageDrawable(if (event.backgroundColor.isNotEmpty()) {
                                ColorDrawable(Color.parseColor(event.backgroundColor))
                            } else {
                                background
                            })

                            val getTitle: AppCompatTextView = findViewById(R.id.title)
                            getTitle.text = event.title

                            val getLinkVisio: AppCompatImageView = findViewById(R.id.link_visio)
                            getLinkVisio.visibility = if (event.isVisio) View.VISIBLE else View.GONE

                            // Cards over 30 minutes show the content; at 30 minutes or less the
                            // title shrinks to one 12 sp line with halved vertical padding to fit
                            // the minimum height.
                            if (ChronoUnit.MINUTES.between(event.dateStart, event.dateEnd) > 30) {
                                val getContent: AppCompatTextView = findViewById(R.id.content)
                                getContent.text = event.content
                            } else {
                                getTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
                                getTitle.setPaddingRelative(0, 0, 0, 0)
                                getTitle.maxLines = 1

                                // CardView keeps its inner spacing as content padding rather than
                                // view padding, hence the two branches.
                                if (this is CardView) {
                                    setContentPadding(
                                        contentPaddingLeft,
                                        contentPaddingTop / 2,
                                        contentPaddingRight,
                                        contentPaddingBottom / 2
                                    )
                                } else {
                                    setPaddingRelative(
                                        paddingStart,
                                        paddingTop / 2,
                                        paddingEnd,
                                        paddingBottom / 2
                                    )
                                }
                            }

                            // The group's column count splits eventsLayout's current pixel width
                            // by integer division, giving 0 before that layout is laid out; e.g.
                            // 900 px with 3 columns gives 300 px cards.
                            val width = eventsLayout.width / columns.size
                            var height = Dp(getEventHeight(event.dateStart, event.dateEnd)).toPx().toInt()
                            // When the height rounds below one pixel, the card is stretched
                            // towards the bottom of eventsLayout from its top offset.
                            if (height < 1) height = Dp(eventsLayout.height - Dp(getEventTopOffset(event.dateStart)).toPx().toInt() - (heightHourPart / 2)).toPx().toInt()

                            val params = RelativeLayout.LayoutParams(width, height)
                            // Column index times card width, so in that example the third column
                            // starts at 600 px.
                            params.leftMargin += columnIndex * params.width
                            // The card is raised 5 dp above the computed offset.
                            val topMargin = getEventTopOffset(event.dateStart) - 5
                            params.topMargin = Dp(topMargin).toPx().toInt() // put the offset
                            // A click listener receives this view, so it can read the event from
                            // the tag.
                            tag = column[i] // to remove only events on setEvents
                            // Reads onCellClickListener at click time, so a listener set after
                            // setEvents still gets clicks.
                            setOnClickListener { onCellClickListener?.onClick(it) } // delegate click
                            eventsLayout.addView(this, params)
                        }
                }
            }
        }
    }

    /**
     * Height in dp: start clamped to midnight and end to the last instant of dateReference, then
     * whole hours plus minutes at heightHourPart / 60 each, ignoring seconds. With 60 dp cells,
     * 9:15–10:45 gives 60 + 30 = 90 dp; anything under 30 minutes gets the 30 dp minimum.
     */
    @SuppressLint("WrongConstant")
    private fun getEventHeight(startTime: LocalDateTime, endTime: LocalDateTime): Float {
        val correctStartTime = if (startTime.toLocalDate() < dateReference) {
            LocalDateTime.of(dateReference, LocalTime.MIN)
        } else {
            startTime
        }

        // LocalTime.MAX is read here as hour 23, minute 59.
        val correctEndTime = if (endTime.toLocalDate() > dateReference) {
            LocalDateTime.of(dateReference, LocalTime.MAX)
        } else {
            endTime
        }

        var height = heightHourPart * (correctEndTime.hour - correctStartTime.hour)
        height += (heightHourPart / 60) * (correctEndTime.minute - correctStartTime.minute)
        val minHeight = 30 * (heightHourPart / 60)
        if (height > minHeight) {
            return height
        }
        return minHeight
    }

    /**
     * Top of a card in dp: start clamped to midnight of dateReference if it began earlier, then
     * hours and minutes plus half a cell and a tenth of a cell. With 60 dp cells, 9:15 gives 540 +
     * 15 + 30 + 6 = 591 dp, before the caller subtracts 5.
     */
    @SuppressLint("WrongConstant", "DefaultLocale")
    private fun getEventTopOffset(startTime: LocalDateTime): Float {
        var eventTop = if (startTime.toLocalDate() < dateReference) {
            LocalDateTime.of(dateReference, LocalTime.MIN)
        } else {
            startTime
        }.let {
            heightHourPart * it.hour + (heightHourPart / 60) * it.minute
        }
        eventTop += (heightHourPart / 2) - (0 * heightHourPart)
        // extra offset of a tenth of an hour part
        eventTop += (heightHourPart / 2) / 5
        return eventTop
    }
}

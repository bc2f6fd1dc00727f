/*
 * Binds one restaurant row. It picks today's schedule entry, turns it into opening-hours text, and
 * fills the title, favourite button, picture and map button. A favourite click and a row click go
 * to the adapter's listener, and the row click also passes the computed schedule text. The map
 * button opens a geo URI through a chooser.
 */
package com.melvonor.crous.presentation.adapters.viewholder

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.melvonor.core.presentation.extensions.displayImage
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.crous.R
import com.melvonor.crous.databinding.CrousItemBinding
import com.melvonor.crous.presentation.adapters.CrousAdapter
import com.melvonor.crous.presentation.models.CrousRestaurantUiItem
import java.util.Calendar

/**
 * One restaurant: today's opening (the text the menu screen shows and checks against
 * crous_closed), its name, picture, favourite toggle and place on a map.
 */
class ItemViewHolder(
    itemView: View,
    private val dayOfWeek: List<String>,
    private val listener: CrousAdapter.Listener
) : BaseViewHolder<CrousRestaurantUiItem>(itemView) {
    private val binding = CrousItemBinding.bind(itemView)

    override fun bind(item: CrousRestaurantUiItem) {
        // Other item kinds return early and leave the row as it was.
        val restaurant = item as? CrousRestaurantUiItem.CrousRestaurantUi ?: return
        val context = itemView.context
        // Calendar counts from SUNDAY = 1; the schedule and dayOfWeek from Monday = 0.
        val today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
        // With today computed above, Wednesday gives (4 + 5) % 7 = 2 and Sunday gives (1 + 5) % 7
        // = 6. getOrNull makes a schedule shorter than today's index read as closed instead of
        // throwing. A closed restaurant shows closed whatever its schedule says.
        val scheduleText = context.getString(
            if (restaurant.closed == true) R.string.crous_closed else openingString(restaurant.schedule?.getOrNull(today))
        )
        with(binding) {
            // dayOfWeek needs at least seven names, Monday first, or indexing by today throws.
            crousSchedule.text = "${dayOfWeek[today]} : $scheduleText"
            crousTitle.text = restaurant.name
            // The label and the icon both follow isFav, so they change only when the row is bound
            // again with a new item.
            favoriteRestaurant.setText(if (restaurant.isFav) R.string.crous_remove_favorite else R.string.crous_add_favorite)
            favoriteRestaurant.setIconResource(
                if (restaurant.isFav) com.melvonor.core.R.drawable.ic_bookmark else com.melvonor.core.R.drawable.ic_bookmark_outline
            )
            // The listener gets the row's UI item as bound.
            favoriteRestaurant.setOnClickListener { listener.onFavClick(restaurant) }
            // A blank or missing picture hides the image view and skips loading, so a recycled row
            // shows no old picture.
            imageRestaurant.visibility = if (restaurant.picture.isNullOrBlank()) View.GONE else View.VISIBLE
            restaurant.picture?.takeIf { it.isNotBlank() }?.let {
                imageRestaurant.displayImage(it, ContextCompat.getDrawable(context, com.melvonor.core.R.drawable.placeholder))
            }
            val latitude = restaurant.coordinates?.latitude
            val longitude = restaurant.coordinates?.longitude
            // The button hides when either coordinate is null.
            placeRestaurant.visibility = if (latitude == null || longitude == null) View.GONE else View.VISIBLE
            placeRestaurant.setOnClickListener {
                // Latitude 45.1, longitude 5.7 and the name "Cafeteria A" give
                // geo:45.1,5.7?q=45.1,5.7(Cafeteria%20A); only the name is encoded.
                val geo = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(restaurant.name.orEmpty())})")
                context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, geo), restaurant.name))
            }
            // Passes the text already resolved above, so the next screen gets exactly this row's
            // wording, closed included.
            root.setOnClickListener { listener.onClick(restaurant, scheduleText) }
        }
    }

    /**
     * Same wording as the menu screen's opening hours; no schedule or no meal reads as closed.
     */
    private fun openingString(schedule: CrousRestaurantUiItem.CrousScheduleUi?) = when {
        // The three-meal case is checked first, then pairs, then single meals, most specific
        // first. Morning and evening alone fails the first test and matches the second.
        schedule == null -> R.string.crous_closed
        schedule.morning && schedule.noon && schedule.evening -> R.string.crous_morning_and_noon_and_evening
        schedule.morning && schedule.evening -> R.string.crous_morning_and_evening
        schedule.morning && schedule.noon -> R.string.crous_morning_and_noon
        schedule.noon && schedule.evening -> R.string.crous_noon_and_evening
        schedule.morning -> R.string.crous_morning
        schedule.noon -> R.string.crous_noon
        schedule.evening -> R.string.crous_evening
        else -> R.string.crous_closed
    }
}

/*
 * Decodes a JSON list of planning update items from a Bundle with Moshi and flattens it into rows
 * for the shared NotificationViewModel. Each update type that has entries gives one pluralized
 * title row followed by one row per entry. Types with no entries add nothing, so an empty or null
 * decode gives an empty list.
 */
package com.melvonor.planning.presentation.viewmodels

import android.content.Context
import android.os.Bundle
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.core.notification.presentation.viewmodel.NotificationViewModel
import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem
import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem.NotificationUpdateType
import com.melvonor.planning.R
import com.melvonor.planning.domain.models.Planning
import com.melvonor.planning.presentation.models.PlanningNotificationItemUi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

/**
 * Turns the worker's serialized planning changes into rows: added, updated, then deleted, each
 * group under its title.
 */
class PlanningNotificationViewModel : NotificationViewModel() {
    override fun getDataFromBundle(context: Context, bundle: Bundle, key: String): List<NotificationItemUi> {
        // A missing key fails at once with IllegalArgumentException instead of showing an empty
        // screen.
        val json = bundle.getString(key) ?: throw IllegalArgumentException(
            "The key $key must contains serialized String of List<NotificationUpdateItem<Planning>>"
        )
        // Moshi needs the full generic type at runtime, so List<NotificationUpdateItem<Planning>>
        // is built from two nested parameterized types; lenient() also accepts JSON that strict
        // parsing would reject.
        val type = Types.newParameterizedType(NotificationUpdateItem::class.java, Planning::class.java)
        val adapter: JsonAdapter<List<NotificationUpdateItem<Planning>>> =
            JsonHelper.moshi.adapter<List<NotificationUpdateItem<Planning>>>(Types.newParameterizedType(List::class.java, type)).lenient()
        // Decoding the JSON literal null gives null, which becomes an empty list, so no rows are
        // produced; malformed JSON still throws from fromJson.
        val items = adapter.fromJson(json).orEmpty()

        // Filled in section order; titles and planning rows are mixed in one flat list that the
        // shared view model renders.
        val result = mutableListOf<NotificationItemUi>()
        listOf(
            NotificationUpdateType.ADDED to R.plurals.planning_added_label,
            NotificationUpdateType.UPDATED to R.plurals.planning_updated_label,
            NotificationUpdateType.DELETED to R.plurals.planning_deleted_label,
        ).forEach { (updateType, plural) ->
            val plannings = items.filter { it.type == updateType }.map { it.item }
            // Skipping empty groups means a title never appears without entries under it.
            if (plannings.isNotEmpty()) {
                // The quantity string picks its form from the group size, for example one form for
                // 1 entry and another for 3, depending on the plural resource.
                result.add(NotificationItemUi.TitleItemUi(context.resources.getQuantityString(plural, plannings.size)))
                result.addAll(plannings.map {
                    // Copies the Planning fields one to one; links may stay null.
                    PlanningNotificationItemUi.PlanningItemUi(it.uid, it.dtstart, it.dtend, it.summary, it.locations, it.teachers, it.links)
                })
            }
        }
        return result
    }
}

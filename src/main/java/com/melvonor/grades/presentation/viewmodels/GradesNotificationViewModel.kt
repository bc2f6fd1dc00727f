/*
 * Turns a bundle entry holding JSON grade updates into a flat list of notification rows for the
 * shared notification screen. getDataFromBundle parses the string with the shared Moshi instance
 * and splits the updates by their type. For each non-empty group it emits a plural title followed
 * by the rows that GradesNotificationItemUiMapper produces. Groups always appear in the order
 * added, updated, deleted.
 */
package com.melvonor.grades.presentation.viewmodels

import android.content.Context
import android.os.Bundle

import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.core.notification.presentation.viewmodel.NotificationViewModel
import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem
import com.melvonor.grades.R
import com.melvonor.grades.presentation.mappers.GradesNotificationItemUiMapper
import com.melvonor.grades.presentation.models.GradesUi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

class GradesNotificationViewModel : NotificationViewModel() {
    override fun getDataFromBundle(
        context: Context,
        bundle: Bundle,
        key: String
    ): List<NotificationItemUi> {
        // Convert JSON to List<NotificationUpdateItem<GradesUi>>
        // The key must hold a serialized list of grades updates.
        val gradesListJson = bundle.getString(key) ?: throw IllegalArgumentException(
            "The key $key must contains serialized String of List<NotificationUpdateType<GradesUi>>"
        )

        // Moshi needs the full generic type at runtime, so NotificationUpdateItem<GradesUi> is
        // built first and then wrapped as a List of that type.
        val type = Types.newParameterizedType(NotificationUpdateItem::class.java, GradesUi::class.java)
        val listType = Types.newParameterizedType(List::class.java, type)

        // Adapter to parse from JSON to List<NotificationUpdateItem<GradesUi>>
        val adapter: JsonAdapter<List<NotificationUpdateItem<GradesUi>>> =
            JsonHelper.moshi.adapter<List<NotificationUpdateItem<GradesUi>>>(listType).lenient()
        // A null parse result, as for the JSON literal null, becomes an empty list, so the method
        // then returns an empty list instead of failing.
        val gradesNotificationItems = adapter.fromJson(gradesListJson).orEmpty()

        // Updates whose type is none of ADDED, UPDATED or DELETED are left out of every group.
        val addedGrades =
            gradesNotificationItems
                .filter { it.type == NotificationUpdateItem.NotificationUpdateType.ADDED }
                .map { it.item }
        val updatedGrades =
            gradesNotificationItems
                .filter { it.type == NotificationUpdateItem.NotificationUpdateType.UPDATED }
                .map { it.item }
        val deletedGrades =
            gradesNotificationItems
                .filter { it.type == NotificationUpdateItem.NotificationUpdateType.DELETED }
                .map { it.item }

        // For example, two added updates and one deleted update give the added title, the added
        // rows from the mapper, the deleted title and then the deleted rows; no updated title
        // appears.
        val result = mutableListOf<NotificationItemUi>()
        if (addedGrades.isNotEmpty()) {
            // The group size picks the plural form, so one grade and several grades get different
            // wording.
            val addedTitle = context.resources.getQuantityString(
                R.plurals.grades_added_label,
                addedGrades.size
            )
            result.add(NotificationItemUi.TitleItemUi(addedTitle))
            result.addAll(GradesNotificationItemUiMapper.mapListToNotificationItemUi(addedGrades))
        }
        if (updatedGrades.isNotEmpty()) {
            val updatedTitle = context.resources.getQuantityString(
                R.plurals.grades_updated_label,
                updatedGrades.size
            )
            result.add(NotificationItemUi.TitleItemUi(updatedTitle))
            result.addAll(
                GradesNotificationItemUiMapper.mapListToNotificationItemUi(updatedGrades)
            )
        }
        if (deletedGrades.isNotEmpty()) {
            val deletedTitle = context.resources.getQuantityString(
                R.plurals.grades_deleted_label,
                deletedGrades.size
            )
            result.add(NotificationItemUi.TitleItemUi(deletedTitle))
            result.addAll(
                GradesNotificationItemUiMapper.mapListToNotificationItemUi(deletedGrades)
            )
        }
        return result
    }
}

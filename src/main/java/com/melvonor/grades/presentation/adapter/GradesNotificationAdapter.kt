/*
 * Renders grade notifications inside the shared notification list: rows come from the grades_item
 * layout, and each bind fills one grade's title, mark and comment while hiding the layout's other
 * grade parts.
 */
package com.melvonor.grades.presentation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melvonor.core.notification.presentation.adapter.NotificationAdapter
import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.core.presentation.extensions.displayIfText
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.grades.R
import com.melvonor.grades.databinding.GradesItemBinding
import com.melvonor.grades.presentation.models.GradesNotificationItemUi

/**
 * A changed grade: its title, mark and comment.
 */
class GradesNotificationAdapter : NotificationAdapter() {

    /**
     * Rows reuse the grades_item layout, so the holder's binding reaches all of that layout's
     * views.
     */
    override fun onCreateViewHolderData(parent: ViewGroup): ViewHolder =
        ViewHolder(parent.inflateLayout(R.layout.grades_item))

    inner class ViewHolder(itemView: View) : BaseViewHolder<NotificationItemUi>(itemView) {

        private val binding = GradesItemBinding.bind(itemView)

        override fun bind(item: NotificationItemUi) = with(binding) {
            // The cast throws ClassCastException for any other NotificationItemUi, so this adapter
            // must only receive GradesItemUi items.
            val grades = item as GradesNotificationItemUi.GradesItemUi
            title.text = grades.title
            mark.displayIfText(grades.mark)
            description.displayIfText(grades.comment)
            // Hidden on every bind, since a notification row shows none of these.
            listOf(coef, creditObtained, numberCredit, containElement, folderIcon).forEach { it.isVisible = false }
        }
    }
}

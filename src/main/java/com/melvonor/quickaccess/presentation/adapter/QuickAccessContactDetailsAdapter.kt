/*
 * Binds the rows of a contact's detail view, each with an optional icon, its text and a list of
 * decorator types. A row that has decorators becomes clickable and shows the redirect icon. Each
 * of its decorators, taken from CQUtils.getDecorator, is applied in list order to the row, icon
 * and text.
 */
package com.melvonor.quickaccess.presentation.adapter

import android.view.View
import android.view.ViewGroup
import com.melvonor.core.presentation.extensions.hide
import com.melvonor.core.presentation.extensions.show
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter.SimpleItemStaticAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.quickaccess.R
import com.melvonor.quickaccess.databinding.ActivityDetailContactRowBinding
import com.melvonor.quickaccess.presentation.models.ContactModel.ContactRowModel
import com.melvonor.quickaccess.utils.CQUtils

class QuickAccessContactDetailsAdapter :
	SimpleItemStaticAdapter<ContactRowModel>(ContactRowModel.DIFF_UTIL) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val itemView = parent.inflateLayout(R.layout.activity_detail_contact_row)
		return ViewHolder(itemView)
	}

	inner class ViewHolder(itemView: View) : BaseViewHolder<ContactRowModel>(itemView) {

		private val binding = ActivityDetailContactRowBinding.bind(itemView)

		override fun bind(item: ContactRowModel) {
			binding.run {
				// An icon value of -1 marks a row with no icon, so takeUnless gives null. Because
				// setImageResource returns Unit, the elvis branch runs only in that case and hides
				// the icon.
				contactIcon.takeUnless { item.icon == -1 }?.apply { visibility = View.VISIBLE }?.setImageResource(item.icon)
					?: contactIcon.apply { visibility = View.GONE }
				contactText.text = item.text
				if (item.decorators.isNotEmpty()) {
					root.isClickable = true
					contactIconRedirect.show()
					item.decorators.forEach { type ->
						CQUtils.getDecorator(type)
							.decorate(root, contactIcon, contactText)
					}
				} else {
					// Resets both settings because this view may be recycled from a row that had
					// decorators.
					root.isClickable = false
					contactIconRedirect.hide()
				}

			}
		}
	}

}

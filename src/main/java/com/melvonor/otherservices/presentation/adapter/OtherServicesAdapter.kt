/*
 * Binds OtherServicesUi items into grid tiles that show a title and an icon, and makes each tile
 * navigate through the NavController it is given. Items holding a destination id navigate by that
 * id, while deeplink items parse their string into a Uri and navigate to it. List diffing comes
 * from OtherServicesUi.DIFF_UTIL.
 */
package com.melvonor.otherservices.presentation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.navigation.NavController
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.otherservices.R
import com.melvonor.otherservices.databinding.OtherServicesItemBinding
import com.melvonor.otherservices.presentation.models.OtherServicesUi

internal class OtherServicesAdapter(private val navController: NavController) :
    BaseStaticListAdapter.SimpleItemStaticAdapter<OtherServicesUi>(OtherServicesUi.DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent.inflateLayout(R.layout.other_services_item))

    internal inner class ViewHolder(itemView: View) : BaseViewHolder<OtherServicesUi>(itemView) {

        // Bound once per inflated item view and reused on every rebind.
        private val binding = OtherServicesItemBinding.bind(itemView)

        override fun bind(item: OtherServicesUi) {
            binding.otherServicesItemTitle.setText(item.title)
            binding.otherServicesItemIcon.setImageResource(item.icon)

            // The subclass chooses the navigation form: an Int destination goes to navigate(id), a
            // String goes to navigate(Uri).
            when (item) {
                is OtherServicesUi.OtherServicesUiWithDestId -> binding.root.setOnClickListener { navController.navigate(item.destination) }
                is OtherServicesUi.OtherServicesUiWithDeeplink -> binding.root.setOnClickListener { navController.navigate(item.destination.toUri()) }
                else -> Unit
            }
        }
    }
}

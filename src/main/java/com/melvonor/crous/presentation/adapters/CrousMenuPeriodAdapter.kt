/*
 * Inner list of meal periods for one menu day, where each row shows the period label and its own
 * nested list of sections through CrousMenuSectionAdapter. The list is fixed at construction and
 * there is no diffing, so a change means building a new adapter, as CrousMenuAdapter does on each
 * bind.
 */
package com.melvonor.crous.presentation.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.crous.R
import com.melvonor.crous.databinding.CrousMenuPeriodItemBinding
import com.melvonor.crous.presentation.models.CrousMenuUi

class CrousMenuPeriodAdapter(private val list: List<CrousMenuUi.CrousPeriodUi>) :
    RecyclerView.Adapter<CrousMenuPeriodAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.crous_menu_period_item))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = CrousMenuPeriodItemBinding.bind(itemView)

        fun bind(item: CrousMenuUi.CrousPeriodUi?) {
            with(binding) {
                // A null item or a null period is shown as the text "null", because toString() is
                // called on the nullable value.
                periodMenu.text = item?.period.toString()

                with(recyclerPeriod) {
                    // A null section list clears whatever adapter the recycled view already had.
                    adapter = item?.section?.let { CrousMenuSectionAdapter(it) }
                    layoutManager = LinearLayoutManager(context)
                }
            }
        }
    }
}

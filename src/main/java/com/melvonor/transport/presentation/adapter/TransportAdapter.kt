package com.melvonor.transport.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.extensions.takeIfNotEmpty
import com.melvonor.transport.R
import com.melvonor.transport.databinding.TransportStationItemBinding
import com.melvonor.transport.databinding.TransportStationItemRowBinding
import com.melvonor.transport.databinding.TransportTimeLabelBinding
import com.melvonor.transport.presentation.TransportDetailDialog
import com.melvonor.transport.presentation.TransportIconGenerator
import com.melvonor.transport.presentation.models.DepartureUi
import com.melvonor.transport.presentation.models.TransportUi
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One card per station: its lines' badges, then one row per line and direction with the next
 * departure times. A row opens the departure dialog.
 */
class TransportAdapter(private val fragment: Fragment) :
    ListAdapter<DepartureUi, TransportAdapter.StationViewHolder>(DepartureUi.DIFF_UTIL) {

    class StationViewHolder(val binding: TransportStationItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StationViewHolder(
        TransportStationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        val departure = getItem(position)
        val inflater = LayoutInflater.from(holder.itemView.context)
        with(holder.binding) {
            transportStationStationNameTextview.text = departure.stopName
            transportStationIconStationLinearlayout.removeAllViews()
            departure.destinations.map { it.destinationsList.first().icon }.distinct().forEach {
                TransportIconGenerator.generateIcon(it, inflater, transportStationIconStationLinearlayout)
            }
            transportStationDestinationLinearlayout.removeAllViews()
            departure.destinations.forEach { destination ->
                val row = TransportStationItemRowBinding.inflate(inflater, transportStationDestinationLinearlayout, true)
                TransportIconGenerator.generateIcon(
                    destination.destinationsList.first().icon, inflater, row.root,
                    row.transportStationItemRowShapableimageview
                )
                row.transportStationDestinationNameTextview.text = destination.stopName
                destination.destinationsList.mapNotNull { nextTime(it) }.take(NEXT_TIMES).forEach { (time, real) ->
                    val label = TransportTimeLabelBinding.inflate(inflater, row.transportStationDestinationLabelLinearlayout, true)
                    label.transportTimeMaterialTextView.text = if (real) time else "~ $time"
                    if (real) label.transportTimeMaterialTextView
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_baseline_rss_feed_18, 0, 0, 0)
                }
                row.root.setOnClickListener {
                    TransportDetailDialog.newInstance(departure.stopName, destination)
                        .show(fragment.childFragmentManager, TAG)
                }
            }
        }
    }

    /**
     * The clock time of a departure still to come, paired with its realtime flag; past ones give
     * null.
     */
    private fun nextTime(transport: TransportUi): Pair<String, Boolean>? {
        val date = runCatching {
            SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
                .parse(transport.expectedTime.takeIfNotEmpty() ?: transport.time)
        }.getOrNull() ?: return null
        return if (date.time > System.currentTimeMillis())
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(date) to transport.realTime
        else null
    }

    companion object {
        private const val TAG = "TransportAdapter"
        private const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss Z"
        private const val NEXT_TIMES = 2
    }
}

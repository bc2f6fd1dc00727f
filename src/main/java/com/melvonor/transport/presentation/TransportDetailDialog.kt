/*
 * Shows a dialog listing upcoming departures from a stop toward one destination. newInstance packs
 * the stop name, the first destination entry's icon and coordinates, the destination name and up
 * to six formatted departure labels into the fragment arguments. onCreateDialog calls initData to
 * unpack them into the nullable fields, then inflates the layout and fills it from those fields.
 * Because the labels are computed once in newInstance and stored in the arguments, a recreated
 * dialog shows the same labels rather than recomputing them against the current time.
 */
package com.melvonor.transport.presentation

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.melvonor.core.extensions.takeIfNotEmpty
import com.melvonor.core.utils.OsUtils
import com.melvonor.transport.R
import com.melvonor.transport.databinding.DialogDetailTransportV2Binding
import com.melvonor.transport.presentation.adapter.TransportTimeAdapter
import com.melvonor.transport.presentation.models.DestinationUi
import com.melvonor.transport.presentation.models.TransportCoordinatesUi
import com.melvonor.transport.presentation.models.TransportIconUi
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class TransportDetailDialog : DialogFragment() {

    /**
     * Filled only by initData from the arguments; each field is null when its key is missing or
     * holds an unexpected type.
     */
    private var stopName: String? = null
    private var icon: TransportIconUi? = null
    private var coordinates: TransportCoordinatesUi? = null
    private var destinationName: String? = null
    /**
     * Each pair is a display label and the entry's realTime flag, handed to TransportTimeAdapter.
     */
    private var transportTimeList: List<Pair<String, Boolean>>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val activity = requireActivity()
        // Must run before the binding is filled, since every view below reads the fields it sets.
        initData(requireArguments())

        val binding =
            DialogDetailTransportV2Binding.inflate(activity.layoutInflater, null, false)
        binding.transportDetailTitleTextview.text = stopName
        binding.transportDetailMapButton.apply {
            // The button is hidden unless both coordinates are present, so the geo URI is never
            // built with a null part.
            if (coordinates?.longitude != null && coordinates?.latitude != null) {
                setOnClickListener {
                    val mapIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("geo:${coordinates?.latitude},${coordinates?.longitude}")
                    )
                    it.context.startActivity(mapIntent)
                }
            } else {
                visibility = View.GONE
            }
        }

        icon?.apply {
            TransportIconGenerator.generateIcon(
                transportIcon = this,
                layoutInflater = layoutInflater,
                parentView = binding.transportDetailCardView,
                viewToReplace = binding.transportDetailTitleIcon
            )
        }
        binding.transportDetailDestinationNameTextview.text = destinationName
        // The plural form is chosen from the number of listed departures, falling back to the zero
        // form when the list is null.
        binding.transportDetailDepartureTextview.text = resources.getQuantityString(
            R.plurals.transport_dialog_departure,
            transportTimeList?.size ?: 0
        )
        binding.detailDirectoryListContact.apply {
            adapter = TransportTimeAdapter(context, transportTimeList ?: emptyList())
            isClickable = false
        }

        val alertDialog = MaterialAlertDialogBuilder(
            activity,
            R.style.Widget_ProjectTheme_MaterialAlertDialog
        )
            .setView(binding.root)
            .create()

        // Clears the window's own background so only the inflated layout's background is drawn.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return alertDialog
    }

    private fun initData(bundle: Bundle) {
        stopName = bundle.getString(TRANSPORT_DETAIL_DIALOG_STOP_NAME)
        // On Tiramisu and later the typed getSerializable overload is used; older versions fall
        // back to an untyped lookup with a safe cast that yields null on a type mismatch.
        icon = if (OsUtils.isPostTiramisu()) {
            bundle.getSerializable(
                TRANSPORT_DETAIL_DIALOG_STOP_ICON,
                TransportIconUi::class.java
            )
        } else {
            bundle.getSerializable(TRANSPORT_DETAIL_DIALOG_STOP_ICON) as? TransportIconUi
        }

        coordinates = if (OsUtils.isPostTiramisu()) {
            bundle.getSerializable(
                TRANSPORT_DETAIL_DIALOG_STOP_COORDINATES,
                TransportCoordinatesUi::class.java
            )
        } else {
            bundle.getSerializable(TRANSPORT_DETAIL_DIALOG_STOP_COORDINATES) as? TransportCoordinatesUi
        }

        destinationName = bundle.getString(TRANSPORT_DETAIL_DIALOG_DESTINATION_NAME)
        // The list is stored as an array by newInstance, so the array class is requested here and
        // the result is turned back into a List.
        transportTimeList = if (OsUtils.isPostTiramisu()) {
            bundle.getSerializable(
                TRANSPORT_DETAIL_DIALOG_DESTINATION_TRANSPORT_TIME_LIST,
                arrayOf<Pair<String, Boolean>>().javaClass
            )
        } else {
            bundle.getSerializable(TRANSPORT_DETAIL_DIALOG_DESTINATION_TRANSPORT_TIME_LIST)
                    as? Array<Pair<String, Boolean>>
        }?.toList()
    }

    companion object {

        private const val TAG = "TransportDetailDialog"

        private const val TRANSPORT_DETAIL_DIALOG_STOP_NAME = "TRANSPORT_DETAIL_DIALOG_STOP_NAME"
        private const val TRANSPORT_DETAIL_DIALOG_STOP_ICON = "TRANSPORT_DETAIL_DIALOG_STOP_ICON"
        private const val TRANSPORT_DETAIL_DIALOG_STOP_COORDINATES =
            "TRANSPORT_DETAIL_DIALOG_STOP_COORDINATES"
        private const val TRANSPORT_DETAIL_DIALOG_DESTINATION_NAME =
            "TRANSPORT_DETAIL_DIALOG_DESTINATION_NAME"
        private const val TRANSPORT_DETAIL_DIALOG_DESTINATION_TRANSPORT_TIME_LIST =
            "TRANSPORT_DETAIL_DIALOG_DESTINATION_TRANSPORT_TIME_LIST"

        private val FIFTEEN_MINUTES = TimeUnit.MINUTES.toMillis(15L)
        private val ONE_MINUTE = TimeUnit.MINUTES.toMillis(1L)

        /**
         * destinationsList must not be empty, because first() throws NoSuchElementException on an
         * empty list before any argument is stored.
         */
        fun newInstance(stopName: String, destinationUi: DestinationUi): DialogFragment {
            return TransportDetailDialog().apply {
                arguments = Bundle().apply {
                    putString(TRANSPORT_DETAIL_DIALOG_STOP_NAME, stopName)
                    putSerializable(
                        TRANSPORT_DETAIL_DIALOG_STOP_ICON,
                        destinationUi.destinationsList.first().icon
                    )
                    putSerializable(
                        TRANSPORT_DETAIL_DIALOG_STOP_COORDINATES,
                        destinationUi.destinationsList.first().coordinates
                    )
                    // Stored with putSerializable but read with getString in initData; this works
                    // because a String is Serializable.
                    putSerializable(
                        TRANSPORT_DETAIL_DIALOG_DESTINATION_NAME,
                        destinationUi.stopName
                    )
                    // Every departure is compared against this single timestamp, taken once per
                    // call.
                    val currentTime = Calendar.getInstance(Locale.getDefault()).timeInMillis
                    // Departures beyond 15 minutes show the clock time, closer ones the minutes left; past ones are dropped
                    putSerializable(
                        TRANSPORT_DETAIL_DIALOG_DESTINATION_TRANSPORT_TIME_LIST,
                        destinationUi.destinationsList
                            .mapNotNull {
                                // expectedTime is used when takeIfNotEmpty yields it, otherwise
                                // time; a string that does not match the pattern throws
                                // ParseException and aborts the whole call.
                                val date = SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss Z",
                                    Locale.getDefault()
                                )
                                    .parse(it.expectedTime.takeIfNotEmpty() ?: it.time)
                                    ?: throw ParseException(
                                        "Unparseable date: `${it.expectedTime} ?: ${it.time} ?: \"\"`",
                                        0
                                    )
                                // A negative difference means the departure has already passed.
                                val difference = date.time - currentTime

                                when {
                                    difference > FIFTEEN_MINUTES ->
                                        SimpleDateFormat(
                                            "HH:mm",
                                            Locale.getDefault()
                                        ).format(date) to it.realTime
                                    // Minutes are truncated: 90 seconds gives "1 min" and exactly
                                    // 15 minutes gives "15 min". Exactly 60 seconds fails this
                                    // test and falls through to "0 min".
                                    difference > ONE_MINUTE ->
                                        "${TimeUnit.MILLISECONDS.toMinutes(difference)} min" to it.realTime
                                    difference > 0L ->
                                        "0 min" to it.realTime
                                    else -> null
                                }
                            }
                            .take(6)
                            .toTypedArray()
                    )
                }
            }
        }
    }
}

/*
 * Once the map has loaded and a non-empty place was given, searches the map's custom data for an
 * entry whose alias equals that place. After SHOW_PLACE_DELAY milliseconds on the main thread, it
 * opens the info for that entry's key. Entries are parsed into VisioMoveCustomData with a lenient
 * Moshi adapter.
 */
package com.melvonor.visioglobe.presentation.listener

import android.os.Handler
import android.os.Looper
import com.melvonor.core.extensions.isNotNullOrEmpty
import com.melvonor.visioglobe.presentation.models.VisioMoveCustomData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.visioglobe.visiomoveessential.VMEMapView
import com.visioglobe.visiomoveessential.listeners.VMELifeCycleListener

class VisioglobeListener(private var mapview: VMEMapView, val place: String?) :
    VMELifeCycleListener() {
    override fun mapDidLoad(mapView: VMEMapView) {
        super.mapDidLoad(mapView)
        if (place.isNotNullOrEmpty()) {
            val customItems = mapview.customData
            var targetId = ""
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val jsonAdapter = moshi.adapter(VisioMoveCustomData::class.java)

            // The loop stops at the first matching key; if none matches, targetId stays empty and
            // nothing is shown.
            for (item in customItems.keys()) {
                // A null parse result gives a null alias, which never equals the non-empty place.
                val itemValue = jsonAdapter.lenient().fromJson(customItems[item].toString())
                if (itemValue?.alias == place) {
                    targetId = item
                    break
                }
            }

            if (targetId.isNotEmpty()) {
                // Show the matching place after a short delay
                Handler(Looper.getMainLooper()).postDelayed({
                    mapview.showPlaceInfo(targetId)
                }, SHOW_PLACE_DELAY)
            }
        }
    }

    companion object {
        private const val TAG = "VisioglobeListener"
        private const val SHOW_PLACE_DELAY: Long = 500
    }
}

/*
 * Detects when the installed build track differs from the one remembered in a Preferences
 * DataStore, and in that case logs out and clears all app data. isTrackChange reads the stored
 * track synchronously, stores the current track on first run or after a change, and reports
 * whether a switch happened. An optional callback can be assigned and fired through run.
 */
package com.melvonor.core.utils

import android.content.Context
import android.content.ContextWrapper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.melvonor.core.utils.cache.CacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class TrackUtils(context: Context, private val buildType: String) : ContextWrapper(context) {
    private val trackUtilDataStore: DataStore<Preferences> by preferencesDataStore(
        name = TRACK_UTIL_DATABASE
    )

    lateinit var callback: () -> Unit

    fun getTrackType(): TrackType {
        return TrackType.fromValue(buildType)
    }

    /**
     * Blocks the calling thread until the first DataStore emission has been read; a missing key
     * reads as an empty string.
     */
    private fun getPreferenceString(): String = runBlocking(Dispatchers.IO) {
        trackUtilDataStore.data
            .map { preferences -> preferences[TIMER_REPORT_PREFERENCE_KEY] ?: "" }
            .first()
    }

    /**
     * The write is launched on a new IO scope and is not awaited, so a read right after it may
     * still see the old value.
     */
    private fun setPreferenceString(trackType: TrackType) {
        CoroutineScope(Dispatchers.IO).launch {
            trackUtilDataStore.edit { preferences ->
                preferences[TIMER_REPORT_PREFERENCE_KEY] = trackType.track
            }
        }
    }

    /**
     * An empty stored value counts as a first install: the current track is saved and false is
     * returned. Example: a stored 'alpha' with buildType 'production' logs out, wipes data, stores
     * 'production' and returns true.
     */
    fun isTrackChange(): Boolean {
        return if (getPreferenceString().isBlank()) {
            setPreferenceString(getTrackType())
            false
        } else if (getPreferenceString() != buildType) {
            LoginUtils.logout(this)
            CacheManager.clearAllAppData(this)
            setPreferenceString(getTrackType())
            true
        } else {
            false
        }
    }

    fun run() {
        // callback is lateinit, so run does nothing until it has been assigned.
        if (this::callback.isInitialized) {
            callback.invoke()
        }
    }

    companion object {
        private const val TAG = "TrackUtils"
        const val TRACK_UTIL_DATABASE = "public_track_util_database"
        private const val TRACK_UTIL_KEY = "TRACK_UTIL_KEY"
        internal val TIMER_REPORT_PREFERENCE_KEY = stringPreferencesKey(TRACK_UTIL_KEY)
    }
}

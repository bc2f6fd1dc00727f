/*
 * Stores a report timer as a Long and a dialog flag as a Boolean in a Preferences DataStore passed
 * in from outside. Reads return LiveData that emits again whenever the store changes, with
 * defaults for keys that are absent. Writes are fire-and-forget: each one starts a coroutine that
 * waits on one shared lock before editing, so the caller returns before the edit lands.
 */
package com.melvonor.problemreport.data.datalocal.services.implementations

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.melvonor.problemreport.data.datalocal.services.ProblemReportLocalService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The preferencesDataStore delegate gives one DataStore per file name, so every Context reaches
 * the same store.
 */
val Context.problemReportDataStore: DataStore<Preferences> by preferencesDataStore(name = "problem_report_database")

class ProblemReportLocalServiceImpl(
    private val dataStore: DataStore<Preferences>
) : ProblemReportLocalService {

    // The lock lives here, so writes from all instances of this class queue on the same lock.
    companion object {
        const val DATABASE_NAME = "problem_report_database"
        private val TIMER_REPORT_PREFERENCE_KEY = longPreferencesKey("TIMER_REPORT_KEY")
        private val DIALOG_STATE_PREFERENCE_KEY = booleanPreferencesKey("DIALOG_REPORT_KEY")
        // Writes take this fair lock in call order so they reach the store in that order.
        private val writeMutex = Mutex()
    }


    override fun getTimerReport(): LiveData<Long> {
        // A missing key reads as 0L, so a deleted timer and a timer set to 0 look the same to
        // observers.
        return dataStore.data.map { pref ->
            pref[TIMER_REPORT_PREFERENCE_KEY] ?: 0L
        }.asLiveData()
    }

    override fun setTimerReport(timer: Long) {
        // With UNDISPATCHED, the calling thread runs the coroutine until it first suspends, so the
        // lock request is queued before this method returns; with a default start, two quick calls
        // could reach the lock in either order.
        CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
            writeMutex.withLock {
                dataStore.edit { pref ->
                    pref[TIMER_REPORT_PREFERENCE_KEY] = timer
                }
            }
        }
    }

    // Removing the key makes getTimerReport emit 0L again.
    override fun deleteTimerReport() {
        CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
            writeMutex.withLock {
                dataStore.edit { pref ->
                    pref.remove(TIMER_REPORT_PREFERENCE_KEY)
                }
            }
        }
    }

    override fun getDialogState(): LiveData<Boolean> {
        return dataStore.data.map { pref ->
            pref[DIALOG_STATE_PREFERENCE_KEY] ?: false
        }.asLiveData()
    }

    override fun setDialogState(state: Boolean) {
        CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
            writeMutex.withLock {
                dataStore.edit { pref ->
                    pref[DIALOG_STATE_PREFERENCE_KEY] = state
                }
            }
        }
    }
}

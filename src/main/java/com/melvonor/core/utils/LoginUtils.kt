/*
 * Manages the session state kept on the device. logout wipes the private cache, datastore, Room
 * databases, cookies, scheduled work, notifications and four shared-preference groups, then starts
 * the workers meant for the logged-out state again. Login status and the user's school context,
 * context id and profiles are all read back from those same shared preferences, so after logout
 * they reflect the cleared values.
 */
package com.melvonor.core.utils

import android.content.Context
import android.webkit.CookieManager
import androidx.work.WorkManager
import com.melvonor.core.notification.presentation.NotificationHelperProvider
import com.melvonor.core.utils.cache.CacheManager
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.core.worker.BaseWorkerManager

object LoginUtils {

    fun logout(context: Context) {
        CacheManager.clearPrivateCache(context)
        CacheManager.clearPrivateDatastore(context)
        CacheManager.clearPrivateRoomDatabases(context)

        // removeAllCookies gets a null callback, so no completion is reported. flush then writes
        // the removal to persistent storage.
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            flush()
        }

        // Cancelling every job first means the startAllWorker(false) call below schedules onto an
        // empty queue.
        WorkManager.getInstance(context).cancelAllWork()
        // The public workers, as the app's start schedules them when logged out.
        BaseWorkerManager.flavoredWorkerManager(context).startAllWorker(false)
        NotificationHelperProvider.getNotificationHelper(context).cancelNotifications()

        SharedPreferencesUtilsProvider(context).let {
            it.loginSharedPreferenceUtils.clear()
            it.userSharedPreferenceUtils.clear()
            it.cguSharedPreferenceUtils.clear()
            it.fcmSharedPreferenceUtils.clear()
        }
    }

    /**
     * Either a stored first name or a non-empty id token counts as logged in. Clearing only one of
     * the two preference groups would therefore still report the user as logged in.
     */
    fun isLogged(context: Context): Boolean {
        val sharedPreferencesUtils = SharedPreferencesUtilsProvider(context)
        return sharedPreferencesUtils.userSharedPreferenceUtils.firstname.isNotEmpty() ||
            sharedPreferencesUtils.loginSharedPreferenceUtils.idToken.isNotEmpty()
    }

    fun getSchoolContext(context: Context): String {
        return SharedPreferencesUtilsProvider(context).userSharedPreferenceUtils.context
    }

    fun getSchoolContextId(context: Context): String {
        return SharedPreferencesUtilsProvider(context).userSharedPreferenceUtils.contextId
    }

    fun getProfile(context: Context): Set<String> {
        return SharedPreferencesUtilsProvider(context).userSharedPreferenceUtils.profiles
    }

    fun isNotLogged(context: Context): Boolean {
        return !this.isLogged(context)
    }
}

package com.melvonor.core.utils

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import java.util.Locale

object OsUtils {

    /**
     * Check if the app was build in DEBUG
     */
    fun isDebug(): Boolean {
        // Always false here, so logIfDebug never logs and isRelease is always true.
        return false
    }

    /**
     * Check if the app was build in RELEASE
     */
    fun isRelease(): Boolean {
        return !isDebug()
    }

    /**
     * Check if at least [android.os.Build.VERSION_CODES#N]
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.N)
    fun isPostNougat(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    /**
     * Check if at least [android.os.Build.VERSION_CODES#O]
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
    fun isPostOreo(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    /**
     * Check if at least [android.os.Build.VERSION_CODES#P]
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.P)
    fun isPostPie(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    /**
     * Check if at least [android.os.Build.VERSION_CODES#Q]
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
    fun isPostQ(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * Check if at least [android.os.Build.VERSION_CODES#R]
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.R)
    fun isPostR(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    /**
     * Check if at least [android.os.Build.VERSION_CODES#S]
     */
    fun isPostS(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> true
            // On a pre-release build of the next version, SDK_INT still reports the previous
            // level, so the codename is checked as well.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                isAtLeastPreReleaseCodename("S") -> true
            else -> false
        }
    }

    /**
     * Check if at least [android.os.Build.VERSION_CODES#S_V2]
     */
    fun isPostSv2(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 -> true
            // "Sv2" uppercases to "SV2"; a codename of "S" compares lower and yields false.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                isAtLeastPreReleaseCodename("Sv2") -> true
            else -> false
        }
    }

    /**
     * Check if at least [android.os.Build.VERSION_CODES#TIRAMISU]
     */
    fun isPostTiramisu(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> true
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 &&
                isAtLeastPreReleaseCodename("Tiramisu") -> true
            else -> false
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    @ChecksSdkIntAtLeast(codename = "PreR")
    private fun isAtLeastPreReleaseCodename(codename: String): Boolean {
        // Plain string comparison of uppercased codenames; Locale.ROOT keeps the case mapping
        // independent of the device language. For example "TIRAMISU" against "S": 'T' > 'S', so it
        // counts as at least S.
        return if ("REL" == Build.VERSION.CODENAME) {
            // Special case "REL", which means the build is not a pre-release build.
            false
        } else Build.VERSION.CODENAME.uppercase(Locale.ROOT).compareTo(
            codename.uppercase(Locale.ROOT),
        ) >= 0
    }
}

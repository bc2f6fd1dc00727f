/*
 * Each check asks ContextCompat for the current grant state of one manifest permission, so a
 * result follows any change the user made in settings since the last call.
 */
package com.melvonor.core.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Tells whether the app holds the runtime permissions it asks for.
 */
class PermissionsHelper(private val context: Context) {

    /**
     * Reads the grant state on every call; nothing is cached.
     */
    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun hasNotificationPermission(): Boolean = isGranted(Manifest.permission.POST_NOTIFICATIONS)

    fun hasCameraPermission(): Boolean = isGranted(Manifest.permission.CAMERA)

    fun hasAccessFineLocationPermission(): Boolean = isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
}

package com.melvonor.login

import android.content.Context

/**
 * One step that moves data stored by an older version of the app.
 */
interface MigrationUtility {
    fun migrate(context: Context)
}

/*
 * On creation it starts an update check, whose result returns through a launcher registered at
 * construction and is passed back to the same helper. On newer OS versions it also asks for the
 * notification permission when it is missing. Subclasses supply the graph id and app bar
 * configuration; setupGraph inflates that id into the given controller.
 */
package com.melvonor.core.presentation

import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import com.melvonor.core.permissions.PermissionsHelper
import com.melvonor.core.update.AppUpdateHelper
import com.melvonor.core.utils.OsUtils

/**
 * Base activity that sets up the navigation graph and checks for app updates.
 */
abstract class MainActivity : CoreActivity() {

    abstract val navigationGraphId: Int
    abstract val appBarConfiguration: AppBarConfiguration

    var primaryNavigationFragmentCalled = false

    private val appUpdateHelper: AppUpdateHelper by lazy { AppUpdateHelper() }
    /**
     * registerForActivityResult has to run before the activity is started, which is why the
     * launcher is a property initializer rather than being created in onCreate.
     */
    private val updateActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            appUpdateHelper.onUpdate(this@MainActivity, it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appUpdateHelper.checkForUpdate(this, updateActivityLauncher)

        // The permission result is not handled here; REQUEST_CODE only tags the request.
        if (OsUtils.isPostTiramisu() && !PermissionsHelper(this).hasNotificationPermission()) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE
            )
        }
    }

    override fun onDestroy() {
        // Runs on every destroy except configuration changes, so ViewModels survive recreation
        // but never outlive the activity.
        if (!isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()
    }

    open fun moveToAnotherActivity() {}
    open fun setupGraph(navController: NavController) =
        navController.run {
            // Replaces the controller's current graph, so navigationGraphId must be valid whenever
            // a subclass calls this.
            graph = navInflater.inflate(navigationGraphId)
        }

    open fun logout() {}

    companion object {
        private const val TAG = "MainActivity"
        private const val REQUEST_CODE = 101
    }
}

/*
 * Hosts the logged-in navigation graph in the MainActivity shell, which it feeds with a theme,
 * graph, binding, top-level destinations and an insets listener. onCreate wires the toolbar, nav
 * host, navigation view and onboarding. Each destination change goes through Router.PRIVATE, which
 * configures the destination and returns the toolbar title. setupGraph also runs the Router on the
 * start destination before the graph is installed. The notification-centre menu entry navigates
 * through its own click listener.
 */
package com.melvonor.melvonor.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.melvonor.core.presentation.MainActivity
import com.melvonor.lib.onboarding.utils.OnBoardingContract
import com.melvonor.melvonor.R
import com.melvonor.melvonor.databinding.ActivityPrivateBinding

/**
 * The logged-in area: dashboard, notification centre and services.
 */
class PrivateActivity : MainActivity() {

    override val themeId = R.style.AppTheme
    override val navigationGraphId = R.navigation.nav_graph_private
    override val binding by lazy { ActivityPrivateBinding.inflate(layoutInflater) }
    /**
     * Dashboard and services are top-level, so the toolbar shows no Up arrow on them.
     */
    override val appBarConfiguration by lazy {
        AppBarConfiguration(setOf(R.id.dashboardFragment, R.id.myServicesFragment))
    }
    /**
     * Pads the root by the system bar insets so content clears the status and navigation bars; the
     * insets are returned unconsumed.
     */
    override val onApplyWindowInsetsListener = OnApplyWindowInsetsListener { view, insets ->
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).run { view.setPadding(left, top, right, bottom) }
        insets
    }

    /**
     * Assigned in onCreate; the menu listener and onSupportNavigateUp read it, and reading it
     * before then throws.
     */
    private lateinit var navController: NavController

    /**
     * Registered while the activity is constructed, as activity result launchers must be
     * registered before it starts; the result is ignored.
     */
    private val onBoarding = registerForActivityResult(OnBoardingContract()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set first, because the toolbar and the nav host fragment come
        // from this layout.
        setContentView(binding.root)
        setSupportActionBar(binding.activityPrivateToolbar)
        navController = (supportFragmentManager.findFragmentById(com.melvonor.core.R.id.nav_host_fragment) as NavHostFragment).navController
        // Added before setupGraph, so the change to the first destination reaches it as well.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            supportActionBar?.title = Router.PRIVATE.configureDestination(this, destination, arguments)
        }
        setupGraph(navController)
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.activityPrivateNavView.setupWithNavController(navController)
        // Runs after navigation is set up, so onboarding opens over the start screen.
        showUnreadOnBoarding(onBoarding)
    }

    /**
     * A deep link (the terms notification) puts the start destination under its target without a destination
     * change for it: the Router prepares the start destination before the graph is set.
     */
    override fun setupGraph(navController: NavController) =
        navController.run {
            graph = navInflater.inflate(navigationGraphId).also {
                // The start destination must exist in the graph or the '!!' throws; it is prepared
                // with no arguments.
                Router.PRIVATE.configureDestination(this@PrivateActivity, it.findNode(it.startDestinationId)!!, null)
            }
        }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_private, menu)
        // The notification-centre entry is an action view: its clicks do not reach onOptionsItemSelected.
        menu.findItem(R.id.action_global_to_notificationCenterFragment).actionView?.setOnClickListener {
            navController.navigate(R.id.action_global_to_notificationCenterFragment)
        }
        return true
    }

    /**
     * navigateUp returns false at the top-level destinations, and the call then falls back to the
     * default behaviour.
     */
    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    companion object {
        fun newIntent(context: Context) = Intent(context, PrivateActivity::class.java)
    }
}

/*
 * Launcher activity for the public area. A logged-in user is sent straight to PrivateActivity and
 * this activity finishes before any setup. Otherwise it wires the toolbar, nav host, navigation
 * view and onboarding as PrivateActivity does, with Router.PUBLIC setting titles. The login
 * destination gets its arguments in the destination listener. showUnreadOnBoarding is shared by
 * both activities: it asks OnBoardingViewModel whether the configured pages have unread ones, and
 * launches the onboarding screen with those arguments each time the observed value is true.
 */
package com.melvonor.melvonor.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.melvonor.core.presentation.MainActivity
import com.melvonor.core.utils.LoginUtils
import com.melvonor.lib.onboarding.presentation.viewmodel.OnBoardingViewModel
import com.melvonor.lib.onboarding.presentation.viewmodel.factory.OnBoardingViewModelFactory
import com.melvonor.lib.onboarding.utils.OnBoardingContract
import com.melvonor.lib.onboarding.utils.navargs.OnBoardingActivityArgs
import com.melvonor.login.utils.navargs.LoginFragmentArgs
import com.melvonor.melvonor.R
import com.melvonor.melvonor.configprovider.implementations.LoginConfigProvider
import com.melvonor.melvonor.configprovider.implementations.OnBoardingConfig
import com.melvonor.melvonor.databinding.ActivityPublicBinding

/**
 * The launcher: login and the public services. A logged-in user goes straight to the private
 * activity.
 */
class PublicActivity : MainActivity() {

    override val themeId = R.style.AppTheme
    override val navigationGraphId = R.navigation.nav_graph_public
    override val binding by lazy { ActivityPublicBinding.inflate(layoutInflater) }
    override val appBarConfiguration by lazy { AppBarConfiguration(setOf(R.id.loginFragment, R.id.myServicesFragment)) }
    override val onApplyWindowInsetsListener = OnApplyWindowInsetsListener { view, insets ->
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).run { view.setPadding(left, top, right, bottom) }
        insets
    }

    private lateinit var navController: NavController

    private val onBoarding = registerForActivityResult(OnBoardingContract()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The early return keeps the layout, navigation and onboarding setup from running in an
        // activity that is already finishing.
        if (LoginUtils.isLogged(this)) {
            moveToAnotherActivity()
            return
        }
        setContentView(binding.root)
        setSupportActionBar(binding.activityPublicToolbar)
        navController = (supportFragmentManager.findFragmentById(com.melvonor.core.R.id.nav_host_fragment) as NavHostFragment).navController
        // Runs on every destination change, so the login arguments are attached again each time
        // the login screen is entered.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            // No provider prepares the login screen: its arguments are given here.
            if (destination.id == R.id.loginFragment) {
                // Login arguments are built from LoginConfigProvider with the app's default logo,
                // before the Router configures the same destination.
                LoginFragmentArgs(LoginConfigProvider(this).loginConfig, R.drawable.logo).addToDestination(destination)
            }
            supportActionBar?.title = Router.PUBLIC.configureDestination(this, destination, arguments)
        }
        setupGraph(navController)
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.activityPublicNavView.setupWithNavController(navController)
        // Called last, after the graph is set, so onboarding opens over the start screen.
        showUnreadOnBoarding(onBoarding)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_public, menu)
        return true
    }

    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    /**
     * Overrides the MainActivity hook; finish removes this activity, so Back from the private area
     * does not return here.
     */
    override fun moveToAnotherActivity() {
        startActivity(PrivateActivity.newIntent(this))
        finish()
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, PublicActivity::class.java)
    }
}

/**
 * The onboarding pages not seen yet (the logged-in one among them for a user logged in) show over the start screen of
 * the public and the private activity.
 */
internal fun MainActivity.showUnreadOnBoarding(onBoarding: ActivityResultLauncher<OnBoardingActivityArgs>) =
    OnBoardingConfig(this).args.let { args ->
        ViewModelProvider(this, OnBoardingViewModelFactory(this))[OnBoardingViewModel::class.java]
            .hasUnreadPages(args.pages).observe(this) { if (it) onBoarding.launch(args) }
    }

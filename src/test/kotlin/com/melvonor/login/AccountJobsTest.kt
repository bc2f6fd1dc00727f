/*
 * Exercises the account flows against the test server. Some run through the login screen hosted in
 * a bare activity; others call the repositories, WhoAmIWorker and LoginUtils directly.
 * logInOnScreen picks a school, accepts its terms, submits the credentials, and polls until either
 * the profile's first name is stored or the username field shows an error. whoAmIWorker builds
 * WorkerParameters by hand and calls doWork directly. expireTokens makes the server reject the
 * stored token, so that the re-login path runs. Shared singletons are reset: the authenticator
 * before each test and Countly after the class.
 */
package com.melvonor.login

import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Configuration
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.android.material.textfield.TextInputLayout
import com.melvonor.core.cgu.presentation.CguFragment
import com.melvonor.core.data.BackendHost
import com.melvonor.core.presentation.BaseApplication
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceAuthenticator
import com.melvonor.core.utils.LoginUtils
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.dataremote.LoginSchoolCgu
import com.melvonor.login.data.dataremote.worker.WorkerParams
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.login.presentation.worker.WhoAmIWorker
import com.melvonor.login.utils.navargs.LoginFragmentArgs
import com.melvonor.melvonor.R
import com.melvonor.melvonor.WithStandInServer
import kotlinx.coroutines.Dispatchers
import ly.count.android.sdk.Countly
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executors
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** The account jobs against the stand-in server: log in (with the terms), profile, silent re-login, terms check, log out, token migration. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : WithStandInServer() {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPreferencesUtilsProvider(app)
    private val api = BackendHost.url("https://api.vendor.example")

    /** The login settings that LoginConfigProvider gives (two of its schools). */
    private val config = LoginConfig(api, api, "login", 0, "ipp", listOf(
        LoginSchoolCgu(R.string.school_id_x, R.string.school_x, R.drawable.logo_x, R.string.cgu_x, R.string.cgu_version_x),
        LoginSchoolCgu(R.string.school_id_ensta, R.string.school_ensta, R.drawable.logo_ensta, R.string.cgu_ensta, R.string.cgu_version_ensta)
    ), "login", R.id.login_to_cgu)

    @Before
    fun freshAuthenticator() {
        // The silent re-login authenticator is one per process; each test here gets a new application, as a new process.
        RemoteServiceAuthenticator::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Polls for at most 200 rounds with 25 ms sleeps, about 5 s, then returns without failing, so
     * callers check the outcome themselves.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** The public graph hosted as PublicActivity hosts it, the login destination given its arguments as there. */
    private fun openLogin(): NavHostFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The arguments are attached on every arrival at the login destination, including the
        // return from the terms screen.
        host.navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.loginFragment) LoginFragmentArgs(config, R.drawable.logo).addToDestination(destination)
        }
        // Setting the graph navigates to its start destination, which triggers the listener above.
        host.navController.setGraph(R.navigation.nav_graph_public)
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    /** Picks School X (its terms dialog opens and is accepted), types the account and logs in; the screen stays login. */
    private fun logInOnScreen(user: String, password: String): View {
        val host = openLogin()
        val nav = host.navController
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // Position 1 picks School X; the flow then moves to the terms destination, whose dialog is
        // accepted next.
        view.findViewById<Spinner>(com.melvonor.login.R.id.schools_spinner).setSelection(1)
        idleUntil { nav.currentDestination?.id == R.id.cguFragment }
        ((host.childFragmentManager.fragments.last() as CguFragment).dialog as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The fields are filled only after the flow is back at the login destination.
        idleUntil { nav.currentDestination?.id == R.id.loginFragment }
        view.findViewById<TextView>(com.melvonor.login.R.id.usernameInput).text = user
        view.findViewById<TextView>(com.melvonor.login.R.id.passwordInput).text = password
        view.findViewById<View>(com.melvonor.login.R.id.loginButton).performClick()
        // Either outcome ends the wait: success shows as the stored first name, failure as an
        // error on the username field.
        idleUntil { prefs.userSharedPreferenceUtils.firstname.isNotEmpty() || error(view).isNotEmpty() }
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        return view
    }

    /**
     * A null error becomes "", so an empty string means no error is shown.
     */
    private fun error(view: View) = view.findViewById<TextInputLayout>(com.melvonor.login.R.id.usernameLayout).error?.toString().orEmpty()

    /** WhoAmIWorker with the parameters that IppWorkerManager gives it (LoginConfigProvider's remote and login settings). */
    private fun whoAmIWorker(): ListenableWorker.Result {
        val local = LoginLocalServiceImpl(app)
        // The headers carry the stored login and access token, so the worker calls the profile
        // endpoint as the logged-in user.
        val remote = RemoteConfigObject("$api/ipp/", "whoami", 0,
            mapOf("X-Melvonor-Id" to local.getLogin(), "X-Melvonor-Token" to local.getAccessToken()))
        // The login settings take School X's "login/x" path, which any re-login during the work
        // uses.
        val data = WorkerParams(remote, config.copy(path = "login/x"), R.navigation.nav_graph_private, R.id.cguFragment, "x").toData()
        val executor = Executors.newSingleThreadExecutor()
        // A single executor serves both background and task execution; the progress and foreground
        // updaters throw if they are ever called.
        val parameters = WorkerParameters(UUID.randomUUID(), data, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), Configuration.Builder().build().workerFactory,
            { _, _, _ -> error("unused") }, { _, _, _ -> error("unused") })
        // doWork is called directly on the test thread, so its result comes back without
        // scheduling.
        return WhoAmIWorker(app, parameters).doWork()
    }

    /**
     * Sends DELETE to the server's tokens endpoint, after which the stored access token is
     * rejected; the response is closed unread.
     */
    private fun expireTokens() = OkHttpClient().newCall(Request.Builder().url("$api/ipp/tokens").delete().build()).execute().close()

    @Test
    fun logInAfterTheTermsReachesTheProfileFromWhoAmI() {
        // What the shared HTTP client logs (OkHttp's platform logger off Android).
        val logged = mutableListOf<String>()
        val okHttpLog = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        okHttpLog.addHandler(handler)
        // The handler is removed in finally, so a failing login does not leave it attached to the
        // shared logger.
        val view = try { logInOnScreen("alice.martin", "campus-alice") } finally { okHttpLog.removeHandler(handler) }
        assertEquals("", error(view))
        // Accepting School X's terms stores its terms version, expected to be 1.
        assertEquals(1, prefs.cguSharedPreferenceUtils.getCguVersionCode())
        assertTrue(prefs.loginSharedPreferenceUtils.accessToken.isNotEmpty())
        assertEquals("Alice", prefs.userSharedPreferenceUtils.firstname)
        assertTrue(LoginUtils.isLogged(app))
        // This is no debug build: the exchange, its token with it, stays out of the log.
        assertTrue(logged.none { prefs.loginSharedPreferenceUtils.accessToken in it })
    }

    @Test
    fun failedLoginsShowTheErrorAndStoreNothing() {
        val view = logInOnScreen("alice.martin", "wrong")
        assertEquals(app.getString(com.melvonor.login.R.string.login_error_credential_label), error(view))
        // An account of another school is no login either.
        val repositories = { c: LoginConfig -> RepositoryProvider(app, c).loginTokenRepository }
        // The login on the ensta path still returns a non-null result, yet the checks below show
        // that no token or password was stored.
        assertNotNull(repositories(config.copy(path = "login/ensta")).login("alice.martin", "campus-alice").blockingGet())
        assertEquals("", prefs.loginSharedPreferenceUtils.accessToken)
        assertEquals("", prefs.loginSharedPreferenceUtils.password)
        assertEquals(false, LoginUtils.isLogged(app))
    }

    @Test
    fun whoAmIWorkerRefreshesTheProfileRenewingAnExpiredTokenOnce() {
        prefs.cguSharedPreferenceUtils.setCguVersionCode(1)
        RepositoryProvider(app, config.copy(path = "login/x")).loginTokenRepository.login("alice.martin", "campus-alice").blockingGet()
        val expired = prefs.loginSharedPreferenceUtils.accessToken
        // After the tokens expire, a success and a changed access token show that the worker
        // renewed the token.
        expireTokens()
        assertEquals(ListenableWorker.Result.success(), whoAmIWorker())
        assertNotEquals(expired, prefs.loginSharedPreferenceUtils.accessToken)
        assertEquals("Alice", prefs.userSharedPreferenceUtils.firstname)
        // With a password that no longer holds, the re-login gives up and the work fails.
        prefs.loginSharedPreferenceUtils.password = "changed"
        expireTokens()
        assertEquals(ListenableWorker.Result.failure(), whoAmIWorker())
    }

    @Test
    fun logOutClearsTheSessionAndItsNotifications() {
        logInOnScreen("alice.martin", "campus-alice")
        // The terms version is set to 0 before the worker runs, so logout is checked after a
        // profile refresh.
        prefs.cguSharedPreferenceUtils.setCguVersionCode(0)
        whoAmIWorker()
        LoginUtils.logout(app)
        assertEquals(false, LoginUtils.isLogged(app))
        assertEquals("", prefs.loginSharedPreferenceUtils.accessToken)
        // Logout resets the terms version to Int.MIN_VALUE, distinct from the 0 set above.
        assertEquals(Int.MIN_VALUE, prefs.cguSharedPreferenceUtils.getCguVersionCode())
        // The shadow notification manager lists the posted notifications, and none may remain
        // after logout.
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun migrationToV2MovesTheOldTokensOnce() {
        // The app started without the data of an older version; here is one to migrate, as after an update.
        app.getSharedPreferences("PREF_MIGRATION", 0).edit().clear().commit()
        app.getSharedPreferences("PREF_LOGIN", 0).edit().putString("PREF_LOGIN_TOKEN", "old-token").commit()
        app.getSharedPreferences("PREF_USER", 0).edit().putString("PREF_USER_ID_TOKEN", "old-id").commit()
        (app as BaseApplication).migrationToV2()
        // The access token and id token come over from the old keys, and the old id token is
        // cleared.
        assertEquals("old-token", prefs.loginSharedPreferenceUtils.accessToken)
        assertEquals("old-id", prefs.loginSharedPreferenceUtils.idToken)
        assertEquals("", prefs.userSharedPreferenceUtils.oldIdToken)
        // A second migration must leave this newer token untouched, so the tokens move only once.
        prefs.loginSharedPreferenceUtils.accessToken = "new-token"
        app.migrationToV2()
        assertEquals("new-token", prefs.loginSharedPreferenceUtils.accessToken)
    }

    companion object {
        @AfterClass @JvmStatic
        fun haltStatistics() {
            // The statistics SDK is one per process: the next test class starts it again with its own application.
            Countly.sharedInstance().halt()
        }
    }
}

package com.melvonor.login

import com.melvonor.core.data.BackendHost
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceAuthenticator
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.dataremote.services.LoginRemoteService
import com.melvonor.login.data.dataremote.services.implentations.LoginRemoteServiceImpl
import com.melvonor.login.data.repository.LoginRepositoryImpl
import com.melvonor.login.data.repository.RefreshTokenRepositoryImpl
import com.melvonor.whoami.data.datalocal.services.WhoAmILocalServiceProvider
import com.melvonor.whoami.data.dataremote.services.WhoAmIRemoteService
import com.melvonor.whoami.data.dataremote.services.implentations.WhoAmIRemoteServiceImpl
import com.melvonor.whoami.data.repositories.WhoAmIRepositoryImpl
import com.melvonor.whoami.data.repositories.WhoAmIUpdateDataRepositoryImpl
import com.melvonor.whoami.domain.usecases.implementation.WhoAmIUpdateDataUseCaseImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.StandInServer
import java.net.InetSocketAddress
import java.nio.file.Path

/** The account jobs against the stand-in server: log in, profile, silent re-login, token migration. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = SharedPreferencesUtilsProvider(context)
    private val api = BackendHost.url("https://api.vendor.example")
    private val config = LoginConfig(api, api, "login/x", 0, "ipp", basePath = "login")

    @Before
    fun firebase() {
        // Crashlytics, started with the app, fails without the build id of its Gradle plugin; messaging works.
        if (FirebaseApp.getApps(context).isEmpty()) runCatching { FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setProjectId("stand-in").setApiKey("stand-in").build()) }
    }

    private fun <T> service(url: String, type: Class<T>, client: OkHttpClient = OkHttpClient()): T = Retrofit.Builder()
        .baseUrl(url).client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
        .build().create(type)

    private fun loginService(url: String = "$api/ipp/") = LoginRemoteServiceImpl(service(url, LoginRemoteService::class.java))

    private fun login(user: String, password: String) =
        LoginRepositoryImpl(loginService(), LoginLocalServiceImpl(context), config).login(user, password)

    private fun whoAmI(client: OkHttpClient = OkHttpClient()): WhoAmIUpdateDataUseCaseImpl {
        val local = LoginLocalServiceImpl(context)
        val remote = RemoteConfigObject("$api/ipp/", "whoami", 0,
            mapOf("X-Melvonor-Id" to local.getLogin(), "X-Melvonor-Token" to local.getAccessToken()))
        val localService = WhoAmILocalServiceProvider(context).getWhoAmILocalService()
        return WhoAmIUpdateDataUseCaseImpl(
            WhoAmIRepositoryImpl(WhoAmIRemoteServiceImpl(service(remote.url, WhoAmIRemoteService::class.java, client)), localService, remote, "topic-"),
            WhoAmIUpdateDataRepositoryImpl(localService, "topic-"))
    }

    @Test
    fun logInThenWhoAmIStoresTheTokenAndTheProfile() {
        assertEquals(null, login("alice.martin", "campus-alice").blockingGet())
        assertTrue(prefs.loginSharedPreferenceUtils.accessToken.isNotEmpty())
        assertEquals(null, whoAmI().saveDataIfUpdated().blockingGet())
        assertEquals("Alice", prefs.userSharedPreferenceUtils.firstname)
        assertEquals(setOf("students-2027"), prefs.fcmSharedPreferenceUtils.getFcmGroup())
        assertEquals("S123456789012", prefs.loginSharedPreferenceUtils.isic)
    }

    @Test
    fun failedLoginsStoreNothing() {
        assertNotNull(login("alice.martin", "wrong").blockingGet())
        assertNotNull(LoginRepositoryImpl(loginService(), LoginLocalServiceImpl(context), config.copy(path = "login/ensta"))
            .login("alice.martin", "campus-alice").blockingGet())
        // A 2xx reply without a token is no login.
        val noToken = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write("""{"state":"success","timestamp":"t","response":{}}""".toByteArray()) } }
            start()
        }
        try {
            assertNotNull(LoginRepositoryImpl(loginService("http://127.0.0.1:${noToken.address.port}/ipp/"), LoginLocalServiceImpl(context), config)
                .login("alice.martin", "campus-alice").blockingGet())
        } finally {
            noToken.stop(0)
        }
        assertEquals("", prefs.loginSharedPreferenceUtils.accessToken)
        assertEquals("", prefs.loginSharedPreferenceUtils.password)
    }

    @Test
    fun whoAmIWithAnExpiredTokenLogsInAgainOnce() {
        login("alice.martin", "campus-alice").blockingGet()
        val expired = prefs.loginSharedPreferenceUtils.accessToken
        OkHttpClient().newCall(Request.Builder().url("$api/ipp/tokens").delete().build()).execute().close()
        val refresh = RefreshTokenRepositoryImpl(loginService(), LoginLocalServiceImpl(context), config)
        val client = OkHttpClient.Builder().authenticator(RemoteServiceAuthenticator(refresh)).build()
        assertEquals(null, whoAmI(client).saveDataIfUpdated().blockingGet())
        assertNotEquals(expired, prefs.loginSharedPreferenceUtils.accessToken)
        assertEquals("Alice", prefs.userSharedPreferenceUtils.firstname)
        // With a password that no longer holds, the re-login gives up and the 401 stays.
        prefs.loginSharedPreferenceUtils.password = "changed"
        OkHttpClient().newCall(Request.Builder().url("$api/ipp/tokens").delete().build()).execute().close()
        assertEquals("", refresh.tokenLogin)
        assertNotNull(whoAmI(client).saveDataIfUpdated().blockingGet())
    }

    @Test
    fun migrationMovesTheOldTokensOnce() {
        context.getSharedPreferences("PREF_LOGIN", 0).edit().putString("PREF_LOGIN_TOKEN", "old-token").commit()
        context.getSharedPreferences("PREF_USER", 0).edit().putString("PREF_USER_ID_TOKEN", "old-id").commit()
        TokenMigrationUtility().migrate(context)
        assertEquals("old-token", prefs.loginSharedPreferenceUtils.accessToken)
        assertEquals("old-id", prefs.loginSharedPreferenceUtils.idToken)
        assertEquals("", prefs.userSharedPreferenceUtils.oldIdToken)
        prefs.loginSharedPreferenceUtils.accessToken = "new-token"
        TokenMigrationUtility().migrate(context)
        assertEquals("new-token", prefs.loginSharedPreferenceUtils.accessToken)
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun start() {
            server = StandInServer.start(0, Path.of(System.getProperty("stubs.data")))
            System.setProperty(BackendHost.PROPERTY, server.url())
        }

        @AfterClass @JvmStatic
        fun stop() {
            server.stop()
            System.clearProperty(BackendHost.PROPERTY)
        }
    }
}

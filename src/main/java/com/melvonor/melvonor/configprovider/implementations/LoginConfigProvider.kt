/*
 * Supplies the login and who-am-I request settings to code that reads a WorkerConfig, and logs the
 * user out; it does not prepare navigation destinations. Both configs are built lazily on first
 * access and then kept for the provider's lifetime, so the login, token and school context they
 * read are the ones current at that moment. Logout clears the stored login through LoginUtils and,
 * only when the wrapped context is an Activity, opens the public screen and finishes that
 * activity.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavDestination
import com.melvonor.melvonor.R
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.melvonor.presentation.PublicActivity
import com.melvonor.core.data.BackendHost
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.extensions.takeIfNotNullOrBlank
import com.melvonor.core.utils.LoginUtils
import com.melvonor.core.utils.exception.NOOP
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.dataremote.LoginSchoolCgu
import com.melvonor.login.data.dataremote.worker.WorkerConfig

class LoginConfigProvider(context: Context) : ConfigProviderAbstractImpl(context), WorkerConfig {

    /**
     * Null when the provider wraps a context that is not an Activity, such as the application;
     * logout then clears the login but starts and finishes nothing.
     */
    private val activity = context as? Activity

    /**
     * Built on first use, with this provider as its context, and reused by every later logout that
     * passes no intent.
     */
    private val publicActivityIntent by lazy { PublicActivity.newIntent(this) }

    /**
     * NOOP never returns normally, which is why no return statement follows it here or in the
     * private variant.
     */
    override fun preparePublicDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        NOOP("The [LoginConfigProvider] class is used only with remoteConfig and loginConfig field and logout method.")
    }

    override fun preparePrivateDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        NOOP("The [LoginConfigProvider] class is used only with remoteConfig and loginConfig field and logout method.")
    }

    /**
     * The headers carry the stored login and access token as read at first access; maxStale is
     * looked up from the login fragment's id.
     */
    override val remoteConfig: RemoteConfigObject by lazy {
        RemoteConfigObject(
            url = baseContext.getMelvonorApiUrl(),
            path = WHOAMI_PATH,
            maxStale = findMaxStaleFromId(R.id.loginFragment),
            headers = mapOf(
                "X-Melvonor-Id" to LoginLocalServiceImpl(applicationContext).getLogin(),
                "X-Melvonor-Token" to LoginLocalServiceImpl(this).getAccessToken()
            )
        )
    }

    /**
     * The path gains the school context when one is set, so an id of abc yields login/abc and no
     * id yields login, while basePath stays login; maxStale is fixed at 0 here, unlike the
     * per-destination lookup in remoteConfig.
     */
    override val loginConfig: LoginConfig by lazy {
        LoginConfig(
            urlAccess = BackendHost.url("https://api.vendor.example"),
            urlRefresh = BackendHost.url("https://api.vendor.example"),
            path = LOGIN_PATH + getContextPath(),
            maxStale = 0,
            schoolName = "ipp",
            arraySchool = schoolCgu,
            basePath = LOGIN_PATH,
            navigation = R.id.login_to_cgu
        )
    }

    // "/<schoolContextId>" when a school context is set, otherwise empty
    private fun getContextPath(): String {
        return LoginUtils.getSchoolContextId(this).takeIfNotNullOrBlank()?.let { "/$it" } ?: ""
    }

    /**
     * An explicit intent replaces the default public screen; the new activity is started before
     * the current one is finished.
     */
    fun logout(intentToPublic: Intent? = null) {
        LoginUtils.logout(this)
        activity?.let {
            it.startActivity(intentToPublic ?: publicActivityIntent)
            it.finish()
        }
    }

    companion object {

        /**
         * Holds resource ids only, resolved wherever the list is read; each of the five schools
         * pairs an id, a name, a logo and a terms text with its terms version.
         */
        private val schoolCgu: List<LoginSchoolCgu> = listOf(
            LoginSchoolCgu(
                schoolId = R.string.school_id_x,
                schoolName = R.string.school_x,
                schoolIcon = R.drawable.logo_x,
                cgu = R.string.cgu_x,
                cguVersion = R.string.cgu_version_x
            ),
            LoginSchoolCgu(
                schoolId = R.string.school_id_ensta,
                schoolName = R.string.school_ensta,
                schoolIcon = R.drawable.logo_ensta,
                cgu = R.string.cgu_ensta,
                cguVersion = R.string.cgu_version_ensta
            ),
            LoginSchoolCgu(
                schoolId = R.string.school_id_ensae,
                schoolName = R.string.school_ensae,
                schoolIcon = R.drawable.logo_ensae,
                cgu = R.string.cgu_ensae,
                cguVersion = R.string.cgu_version_ensae
            ),
            LoginSchoolCgu(
                schoolId = R.string.school_id_telecomp,
                schoolName = R.string.school_telecomp,
                schoolIcon = R.drawable.logo_telecomp,
                cgu = R.string.cgu_telecomp,
                cguVersion = R.string.cgu_version_telecomp
            ),
            LoginSchoolCgu(
                schoolId = R.string.school_id_tsp,
                schoolName = R.string.school_tsp,
                schoolIcon = R.drawable.logo_tsp,
                cgu = R.string.cgu_tsp,
                cguVersion = R.string.cgu_version_tsp
            ),
        )

        private const val LOGIN_PATH = "login"
        private const val WHOAMI_PATH = "whoami"
        private const val TAG = "LoginConfigProvider"
    }
}

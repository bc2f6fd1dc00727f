/*
 * Sets up the process when the app starts. In order, it runs the subclass migration, ensures a
 * stored UUID, starts the local event recorder, registers ActivityCallbacks, initialises Firebase,
 * sets up Phrase if enabled, then applies the theme. Subclasses supply the Phrase keys, theme,
 * slug, track, worker manager and statistics config. Firebase topic names are built lazily as a
 * chain, each extending the previous one.
 */
package com.melvonor.core.presentation

import android.content.Context

import com.melvonor.core.eventrecorder.EventRecorderProvider
import com.melvonor.core.extensions.getPackageInfoCompat
import com.melvonor.core.statistics.StatHelperConfig
import com.melvonor.core.utils.TrackType
import com.melvonor.core.utils.TrackUtils
import com.melvonor.core.utils.sharedpreference.GlobalSharedPreferencesUtils
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.core.worker.BaseWorkerManager
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.ixmevel.android.sdk.Phrase

import io.reactivex.schedulers.Schedulers

import java.util.UUID

abstract class BaseApplication : BuildTypedApplication() {
    companion object {
        private val TAG = BaseApplication::class.java.simpleName
    }

    abstract val enablePhrase: Boolean
    abstract val phrase: String
    abstract val phraseDistribution: String
    abstract val themeId: Int
    abstract val myMelvoNorSlug: String

    abstract fun getTrackStatus(): TrackUtils
    abstract fun getWorkerManager(): BaseWorkerManager
    abstract fun initStatHelperConfig(): StatHelperConfig
    abstract fun migrationToV2()

    /**
     * Fixed on first access. The ALPHA track gives "android-staging" and any other gives
     * "android". With slug "abc", the school topic is "android-abc", the prospect topic
     * "android-abc-prospect" and the all topic "android-abc-all".
     */
    val firebaseTopicPrefix by lazy {
        when (getTrackStatus().getTrackType()) {
            TrackType.ALPHA -> {
                "android-staging"
            }
            else -> {
                "android"
            }
        }
    }
    /**
     * Because this is open, an override also changes the prospect, debug and all names derived
     * from it.
     */
    open val firebaseSchoolRegistration by lazy {
        "$firebaseTopicPrefix-${myMelvoNorSlug}"
    }
    val firebaseProspectRegistration by lazy {
        "$firebaseSchoolRegistration-prospect"
    }
    private val firebaseDebugRegistration by lazy {
        "$firebaseSchoolRegistration-debug"
    }
    private val firebaseAllRegistration by lazy {
        "$firebaseSchoolRegistration-all"
    }

    override fun onCreate() {
        super.onCreate()

        // Migration runs before manageUuid reads preferences and before any event is recorded.
        migrationToV2()
        manageUuid()
        initEventRecorder()

        // Activities created from here on get the recording and statistics callbacks.
        registerActivityLifecycleCallbacks(ActivityCallbacks(initStatHelperConfig()))

        initFirebase()

        if (enablePhrase) {
            initPhrase()
        }

        // The theme is set on the application context after all setup steps have run.
        setTheme(themeId)
    }

    open fun initPhrase() {
        with(Phrase) {
            setup(this@BaseApplication, phraseDistribution, phrase)
            packageManager?.let {
                // For "2.4.1-release" the version sent is "2.4.1". A name without a suffix, such
                // as "2.4.1", does not match and becomes "2147483647.0.0".
                packageManager.getPackageInfoCompat(packageName, 0)?.let {
                    setAppVersion(
                        if (it.versionName.matches("\\d+.\\d+.\\d+-\\w+".toRegex()))
                            it.versionName.split("-").first()
                        else
                            Integer.MAX_VALUE.toString() + ".0.0"
                    )
                }
            }
            // Runs after the distribution and app version are set.
            updateTranslations()
        }
    }

    open fun manageUuid(): GlobalSharedPreferencesUtils {
        return SharedPreferencesUtilsProvider(this).globalSharedPreferenceUtils.apply {
            // A UUID is generated and stored only when none is saved, so later launches reuse the
            // same one.
            if (getUuid().isEmpty()) {
                setUuid(UUID.randomUUID().toString())
            }
        }
    }

    open fun initEventRecorder(): EventRecorderProvider {
        return EventRecorderProvider
            .apply {
                // The recorder service is initialised first, then the application's own launch is
                // logged under the subclass class name.
                initLocalRecordService(this@BaseApplication)
                uiEventRecorder
                    .recordUiEventLaunching(this@BaseApplication.javaClass.name)
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }
    }

    open fun initFirebase(enableFirebase: Boolean = true) {
        FirebaseApp.initializeApp(this)
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
        // Only the all topic is subscribed here.
        Firebase.messaging.subscribeToTopic(firebaseAllRegistration)
    }

    override fun attachBaseContext(newBase: Context) {
        // The wrapper is applied even when enablePhrase is false, and it wraps the context before
        // onCreate runs.
        super.attachBaseContext(Phrase.wrapApplicationContext(newBase))
    }
}

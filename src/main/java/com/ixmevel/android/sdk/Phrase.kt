/*
 * Holds the SDK's process-wide state: setup builds the PhraseImpl that setAppVersion and
 * updateTranslations forward to, and text lookups from the context wrapper and the delegate go
 * through the last TranslateRepositoryImpl handed in. Before setup, both forwarding calls do
 * nothing, and getText returns null so callers fall back to the app's own strings.
 */
package com.ixmevel.android.sdk

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate

/**
 * Entry point of the SDK. Until setup, and where the downloaded translations have no text, the app's own strings
 * are used.
 */
object Phrase {
    var customLocaleCode: String? = null

    private var impl: PhraseImpl? = null

    @Volatile
    private var translateRepository: TranslateRepositoryImpl? = null

    fun setup(context: Context, distribution: String, environment: String) {
        // Dropping the old repository first makes lookups return null until setTranslateRepository
        // is called again, so no translations from an earlier setup are served.
        translateRepository = null
        impl = PhraseImpl(context, distribution, environment)
    }

    fun setAppVersion(version: String) {
        impl?.setAppVersion(version)
    }

    fun updateTranslations(callback: TranslationsSyncCallback? = null) {
        impl?.updateTranslations(callback)
    }

    internal fun setTranslateRepository(repository: TranslateRepositoryImpl) {
        translateRepository = repository
    }

    internal fun getText(resources: Resources, id: Int): CharSequence? = translateRepository?.getText(resources, id)

    fun wrapApplicationContext(context: Context): Context = PhraseContextWrapper(context)

    fun getDelegate(activity: Activity, superDelegate: AppCompatDelegate): AppCompatDelegate =
        PhraseAppCompatDelegate(activity, superDelegate)
}

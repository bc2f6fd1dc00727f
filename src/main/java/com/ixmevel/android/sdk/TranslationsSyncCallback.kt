/*
 * Reports to an updateTranslations caller whether syncing succeeded and whether translations
 * changed.
 */
package com.ixmevel.android.sdk

interface TranslationsSyncCallback {
    fun onSuccess(translationsChanged: Boolean)

    fun onFailure()
}

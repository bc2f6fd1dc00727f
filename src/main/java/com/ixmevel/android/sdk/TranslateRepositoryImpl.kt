package com.ixmevel.android.sdk

import android.content.res.Resources

/**
 * The downloaded translations of one locale: string resource name -> text.
 */
class TranslateRepositoryImpl(private val translations: Map<String, String>, val localeBundle: LocaleBundle) {

    fun getText(resources: Resources, id: Int): CharSequence? = try {
        if (resources.getResourceTypeName(id) == "string") translations[resources.getResourceEntryName(id)] else null
    } catch (e: Resources.NotFoundException) {
        null
    }
}

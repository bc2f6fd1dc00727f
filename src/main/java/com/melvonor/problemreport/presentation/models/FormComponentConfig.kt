/*
 * Describes one form field as a type plus a string resource id for its title; Parcelize lets these
 * configs travel in a Bundle.
 */
package com.melvonor.problemreport.presentation.models

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class FormComponentConfig(val type: Type,
                               @StringRes val title: Int) : Parcelable {

    enum class Type {
        DATETIME, DROPDOWN, PHOTOS, SECTION, SPACE, TEXT, TEXT_FIELD, TEXT_FIELD_AREA, TEXT_TITLE
    }
}

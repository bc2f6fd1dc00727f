/*
 * Lets form code treat every field alike: a config type, an inflated view, and a string value or
 * null.
 */
package com.melvonor.problemreport.presentation.components

import android.view.View
import com.melvonor.problemreport.presentation.models.FormComponentConfig

internal interface FormComponent<out T : View> {
    val type: FormComponentConfig.Type
    val component: T
    val value: String?
}

/*
 * Shows static text from a string resource in an inflated MaterialTextView. It takes no input, so
 * value is always null and it only adds a view to the form.
 */
package com.melvonor.problemreport.presentation.components

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.melvonor.problemreport.R
import com.melvonor.problemreport.presentation.models.FormComponentConfig
import com.google.android.material.textview.MaterialTextView

internal class TextViewComponent(parent: ViewGroup, @StringRes content: Int,
                                 override val type: FormComponentConfig.Type) : FormComponent<MaterialTextView> {
    @SuppressLint("InflateParams")
    override val component =
        (LayoutInflater.from(parent.context)
            .inflate(R.layout.form_text, parent, false) as MaterialTextView)
            .apply { setText(content) }

    override val value: String?
        get() = null
}

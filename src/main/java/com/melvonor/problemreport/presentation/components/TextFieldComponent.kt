/*
 * Builds a Material text input with a title hint and a character counter measured against 150.
 * When multiline is true it uses the area layout fixed at three lines, and otherwise a single-line
 * field. value reads the current text on each call.
 */
package com.melvonor.problemreport.presentation.components

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.melvonor.problemreport.R
import com.melvonor.problemreport.presentation.models.FormComponentConfig
import com.google.android.material.textfield.TextInputLayout

internal class TextFieldComponent(parent: ViewGroup, @StringRes title: Int,
                                  multiline: Boolean,
                                  override val type: FormComponentConfig.Type) : FormComponent<TextInputLayout> {
    private val counterMaxCharacter = 150

    @LayoutRes
    private val layoutRes = when (multiline) {
        true -> R.layout.form_text_field_area
        false -> R.layout.form_text_field
    }

    override val component = (LayoutInflater.from(parent.context)
        .inflate(layoutRes, parent, false) as TextInputLayout)
        .apply {
            setHint(title)
            isCounterEnabled = true
            counterMaxLength = counterMaxCharacter
            // Setting both minLines and maxLines to 3 keeps the area exactly three lines tall.
            when (multiline) {
                true -> {
                    editText?.minLines = 3
                    editText?.maxLines = 3
                }
                false -> editText?.isSingleLine = true
            }
        }

    /**
     * Read fresh on every access, so it reflects edits made after the component was built.
     */
    override val value: String
        get() = component.editText?.text.toString()
}

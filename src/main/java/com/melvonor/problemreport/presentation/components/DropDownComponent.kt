/*
 * Builds a Material dropdown field from a list of strings. The layout is inflated without
 * attaching it to the parent and titled from the string resource. Its AutoCompleteTextView gets an
 * ArrayAdapter, and a click on an item stores the chosen string, which value then returns.
 */
package com.melvonor.problemreport.presentation.components

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.melvonor.problemreport.R
import com.melvonor.problemreport.presentation.models.FormComponentConfig
import com.google.android.material.textfield.TextInputLayout

internal class DropDownComponent(parent: ViewGroup, @StringRes title: Int, items: List<String>,
                                 override val type: FormComponentConfig.Type) : FormComponent<TextInputLayout> {
    private val dropDownAdapter = ArrayAdapter(parent.context, R.layout.form_dropdown_item, items)
    /**
     * Only an item click sets this, so it stays null until the user picks from the list, and text
     * typed without picking leaves it unchanged.
     */
    private var selectedValue: String? = null

    @LayoutRes
    private val layoutRes = R.layout.form_dropdown

    override val component = (LayoutInflater.from(parent.context)
        .inflate(layoutRes, parent, false) as TextInputLayout)
        .apply {
            setHint(title)
            (editText as? AutoCompleteTextView)?.apply {
                setAdapter(dropDownAdapter)
                setOnItemClickListener { _, _, position, _ ->
                    selectedValue = dropDownAdapter.getItem(position)
                }
            }
        }

    override val value: String?
        get() = selectedValue
}

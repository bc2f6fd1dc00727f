/*
 * Label and value pair for a contact email or phone number, which can also carry its rendered rich
 * text. generateValueWithLabel picks a label through getLabelForList, builds bold-label HTML above
 * the value, and stores the text and its movement method in the two mutable fields. These fields
 * stay null until that call.
 */
package com.melvonor.directory.presentation.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.method.MovementMethod
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.helpers.MarkwonHelperContext
import com.melvonor.directory.R
import java.io.Serializable

data class EmailOrPhoneUi(
    val label: String?,
    val value: String?
) : Serializable, Parcelable {
    /**
     * @remarks this is used for rendering an HTML text
     */
    var htmlText: CharSequence? = null
    /**
     * Declared in the body rather than the constructor, so this field and htmlText are left out of
     * equals, copy and parceling. A rebuilt instance needs generateValueWithLabel again.
     */
    var movementMethod: MovementMethod? = null

    /**
     * Nothing is set when getLabelForList returns null, which happens when label and value are
     * both null.
     */
    fun generateValueWithLabel(context: Context) {
        this.getLabelForList(context)?.let { labelC ->
            MarkwonHelperContext.htmlText(
                context,
                "<b>$labelC</b><br/>$value"
            ).let { (textA, movementMethodA) ->
                this.htmlText = textA
                this.movementMethod = movementMethodA
            }
        }
    }

    /**
     * If label is "main" and the resource string is blank, the value is returned. Any other label
     * is returned as is. A null label falls back to the value.
     */
    fun getLabelForList(context: Context): String? {
        val labelMain = context.getString(R.string.directory_label_main)
        return when {
            this.label == "main" -> {
                if (labelMain.isNotNullOrBlank()) labelMain
                else value
            }
            else -> label ?: value
        }
    }

    companion object {
        private const val serialVersionUID = 1L

        @JvmField
        val CREATOR = object : Parcelable.Creator<EmailOrPhoneUi> {
            override fun createFromParcel(parcel: Parcel): EmailOrPhoneUi =
                EmailOrPhoneUi(parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<EmailOrPhoneUi?> = arrayOfNulls(size)
        }

        /**
         * Compares only label and value and ignores the rendered fields.
         */
        fun areContentsTheSame(oldItem: EmailOrPhoneUi, newItem: EmailOrPhoneUi) =
            with(oldItem) { label == newItem.label && value == newItem.value }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeString(label)
            writeString(value)
        }
}

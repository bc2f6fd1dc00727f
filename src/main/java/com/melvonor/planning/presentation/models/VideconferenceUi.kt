/*
 * Videoconference label and URL made Parcelable by hand. The fields are written label first, then
 * url, and read back in that same order.
 */
package com.melvonor.planning.presentation.models

import android.os.Parcel
import android.os.Parcelable

data class VideconferenceUi(
    val label: String,
    val url: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // If this order changes without the same change in createFromParcel, label and url are
        // swapped on the receiving side.
        parcel.writeString(label)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideconferenceUi> {
        override fun createFromParcel(parcel: Parcel): VideconferenceUi {
            // A null from readString makes !! throw instead of building an object with missing
            // fields.
            return VideconferenceUi(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VideconferenceUi?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Pairs an optional uid with a required label and writes both into a Parcel as two strings, read
 * back in the same order.
 */
package com.melvonor.planning.presentation.models

import android.os.Parcel
import android.os.Parcelable

data class LocationUi(
    val uid: String?,
    val label: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationUi> {
        /**
         * uid may come back null, but label is asserted non-null, so a parcel whose second string
         * is null throws.
         */
        override fun createFromParcel(parcel: Parcel): LocationUi {
            return LocationUi(
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LocationUi?> {
            return arrayOfNulls(size)
        }
    }
}

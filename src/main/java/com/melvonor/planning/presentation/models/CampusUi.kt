/*
 * Campus data that can be passed between screens as a Parcelable. It writes the id and then the
 * name by hand, and reads them back in that same order.
 */
package com.melvonor.planning.presentation.models

import android.os.Parcel
import android.os.Parcelable

data class CampusUi(
    val id: String,
    val name: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, which takes id first and
        // name second.
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampusUi> {
        override fun createFromParcel(parcel: Parcel): CampusUi {
            // readString can return null, and the !! then throws a NullPointerException instead of
            // building a CampusUi with missing fields.
            return CampusUi(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CampusUi?> {
            return arrayOfNulls(size)
        }
    }
}

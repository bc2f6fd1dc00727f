/*
 * Wraps a single URL and stores it in a Parcel as one string.
 */
package com.melvonor.planning.presentation.models

import android.os.Parcel
import android.os.Parcelable

data class MiscUi(
    val url:String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MiscUi> {
        /**
         * The !! assertion throws if the parcel gives back a null string. writeToParcel cannot
         * write null here because url is non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): MiscUi {
            return MiscUi(
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MiscUi?> {
            return arrayOfNulls(size)
        }
    }
}

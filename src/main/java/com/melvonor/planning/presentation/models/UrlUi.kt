/*
 * Holds three URL strings for a planning entry and flattens them into a Parcel so it can pass
 * between Android components, with CREATOR rebuilding it from the same sequence.
 */
package com.melvonor.planning.presentation.models

import android.os.Parcel
import android.os.Parcelable

data class UrlUi(
    val syllabus: String,
    val website: String,
    val materials:String
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrlUi> = Creator()

    }

    class Creator : Parcelable.Creator<UrlUi> {
        /**
         * Reads syllabus, website and materials in the order writeToParcel wrote them, and each !!
         * throws if a string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): UrlUi {
            return UrlUi(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UrlUi?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(syllabus)
        parcel.writeString(website)
        parcel.writeString(materials)
    }
}

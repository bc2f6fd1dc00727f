/*
 * Carries a name, hash and optional slug as a Parcelable, written and read back in the same field
 * order.
 */
package com.melvonor.visioglobe.presentation.models

import android.os.Parcel
import android.os.Parcelable

data class VisioglobeModel(
    val name: String,
    val hash: String,
    val slug: String? = ""
) : Parcelable {
    /**
     * Fields must be read in the order writeToParcel writes them, and a null name or hash throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(hash)
        dest.writeString(slug)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VisioglobeModel> {
            override fun createFromParcel(parcel: Parcel) = VisioglobeModel(parcel)
            override fun newArray(size: Int): Array<VisioglobeModel?> = arrayOfNulls(size)
        }
    }
}

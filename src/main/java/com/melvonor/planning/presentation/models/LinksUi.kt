/*
 * Holds three lists of links and stores them in a Parcel as three sections in a fixed order. Each
 * section is a count followed by that many elements, and the reader reads them back in the same
 * order.
 */
package com.melvonor.planning.presentation.models

import android.os.Parcel
import android.os.Parcelable

data class LinksUi(
    val videconferences: List<VideconferenceUi>,
    val miscs: List<MiscUi>,
    val lms: List<MiscUi>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel: videconferences, then miscs, then lms. Each count
     * comes first so the reader knows how many elements to read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(videconferences.size)
        for (i in videconferences) i.writeToParcel(dest, flags)
        dest.writeInt(miscs.size)
        for (i in miscs) i.writeToParcel(dest, flags)
        dest.writeInt(lms.size)
        for (i in lms) i.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<LinksUi> {
        override fun createFromParcel(parcel: Parcel): LinksUi {
            val v1 = mutableListOf<VideconferenceUi>()
            // An empty list was written as a count of 0, so the loop runs zero times and gives an
            // empty list.
            val v1Size = parcel.readInt()
            for (i in 0 until v1Size) {
               v1.add(VideconferenceUi.createFromParcel(parcel))
            }
            val v2 = mutableListOf<MiscUi>()
            val v2Size = parcel.readInt()
            for (i in 0 until v2Size) {
               v2.add(MiscUi.createFromParcel(parcel))
            }
            // The miscs and lms sections both hold MiscUi, so only their position in the parcel
            // tells them apart. Swapping the reads would swap the two lists without any error.
            val v3 = mutableListOf<MiscUi>()
            val v3Size = parcel.readInt()
            for (i in 0 until v3Size) {
                v3.add(MiscUi.createFromParcel(parcel))
            }

            return LinksUi(
                v1,
                v2,
                v3,
            )
        }

        override fun newArray(size: Int): Array<LinksUi?> {
            return arrayOfNulls(size)
        }

    }
}

/*
 * Wraps a String-to-Int map in a Parcelable data class, whose companion Parceler writes and reads
 * one map entry at a time.
 */
package com.melvonor.core.utils

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArrayPair(val value: Map<String, Int>) : Parcelable {
    // Parcels a single map entry as its key followed by its value.
    private companion object : Parceler<Map.Entry<String, Int>> {
        /**
         * Reads the key, then the value, in the order write uses, and builds a one-entry map to
         * obtain a Map.Entry.
         */
        override fun create(parcel: Parcel): Map.Entry<String, Int> =
            mapOf((parcel.readString() ?: "") to parcel.readInt()).entries.first()

        override fun Map.Entry<String, Int>.write(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeInt(value)
        }
    }
}

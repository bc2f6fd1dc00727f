/*
 * Carries a remote service's base URL, cache folder path, cache max age in milliseconds and extra
 * headers. It writes them to a Parcel and reads them back field by field, in one fixed order.
 */
package com.melvonor.core.data

import android.os.Parcel
import android.os.Parcelable

data class RemoteConfigObject(val url: String, val path: String, val maxStale: Int, val headers: Map<String, String>): Parcelable {
    companion object {
        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"

        @JvmField
        val CREATOR: Parcelable.Creator<RemoteConfigObject> = object : Parcelable.Creator<RemoteConfigObject> {

            // Reads the fields in exactly the order writeToParcel writes them, so any change on
            // one side must be made on the other. Each readString result is cast to String, so a
            // null string in the parcel throws.
            override fun createFromParcel(`in`: Parcel): RemoteConfigObject {
                val url = `in`.readString() as String
                val path = `in`.readString() as String
                val maxStale = `in`.readInt()
                val headers: MutableMap<String, String> = mutableMapOf()
                // headersSize key/value pairs follow, with the key read before its value. A size
                // of 0 leaves the map empty.
                val headersSize = `in`.readInt()
                for (i in 0 until headersSize) {
                    headers[`in`.readString() as String] = `in`.readString() as String
                }
                return RemoteConfigObject(url, path, maxStale, headers)
            }

            override fun newArray(size: Int): Array<RemoteConfigObject?> {
                return arrayOfNulls(size)
            }

        }
        private const val serialVersionUID: Long = 6818227
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(path)
        dest.writeInt(maxStale)
        // The count goes first so createFromParcel knows how many pairs to read. For example,
        // headers {Accept=json} are written as 1, "Accept", "json".
        dest.writeInt(headers.size)
        headers.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }


}

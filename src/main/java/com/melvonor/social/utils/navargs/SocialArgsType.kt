/*
 * Describes one social tab (its remote config, page kind, display name and URL) and lets it travel
 * through Bundles as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, since the parcel stores no field names.
 */
package com.melvonor.social.utils.navargs

import android.os.Parcel
import android.os.Parcelable

import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.social.presentation.models.SocialFragmentType

data class SocialArgsType(
    val remoteConfigObject: RemoteConfigObject,
    val type: SocialFragmentType,
    val displayName: String,
    val url: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(remoteConfigObject, flags)
            // The enum is written by name, so renaming a constant makes enumValueOf throw
            // IllegalArgumentException on parcels written before the rename.
            writeString(type.name)
            writeString(displayName)
            writeString(url)
        }
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild Parcelables; each read is forced with !!, so a null in the parcel throws instead of
     * yielding a partial object.
     */
    companion object CREATOR : Parcelable.Creator<SocialArgsType> {
        override fun createFromParcel(parcel: Parcel) =
            SocialArgsType(
                remoteConfigObject = parcel.readParcelable<RemoteConfigObject>(SocialArgsType::class.java.classLoader)!!,
                type               = enumValueOf(parcel.readString()!!),
                displayName        = parcel.readString()!!,
                url                = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<SocialArgsType?> = arrayOfNulls(size)
    }
}

/*
 * Holds one onboarding page's display data and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor work as a pair and must keep the same field
 * order, and CREATOR sends createFromParcel to that constructor. Equality and hashing use the id
 * alone, so two pages with the same id but different content compare equal.
 */
package com.melvonor.lib.onboarding.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import java.util.Objects

data class OnBoardingPageUi(
    var id: String,
    var type: String,
    var title: String,
    var description: String,
    @DrawableRes var logo: Int?,
    var pageType: OnBoardingPageType? = OnBoardingPageType.PRESENTATION,
    var pageVisibility: OnBoardingPageVisibility? = OnBoardingPageVisibility.ALL,
    var presentationHeight: Int = 160
): Parcelable {

    /**
     * Fields must be read in the exact order writeToParcel writes them. A null string becomes "",
     * a 0 logo becomes null, and an out-of-range ordinal falls back to the default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt().takeIf { it != 0 },
        OnBoardingPageType.values().getOrNull(parcel.readInt())
            ?: OnBoardingPageType.PRESENTATION,
        OnBoardingPageVisibility.values().getOrNull(parcel.readInt())
            ?: OnBoardingPageVisibility.ALL,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(description)
        // A null logo is written as 0 (no resource has that id).
        parcel.writeInt(logo ?: 0)
        // Enums are written as ordinals, and a null type writes PRESENTATION's ordinal, so it
        // reads back as PRESENTATION rather than null.
        parcel.writeInt(pageType?.ordinal ?: OnBoardingPageType.PRESENTATION.ordinal)
        parcel.writeInt(pageVisibility?.ordinal ?: OnBoardingPageVisibility.ALL.ordinal)
        parcel.writeInt(presentationHeight)

    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OnBoardingPageUi &&
                id == other.id
    }

    /**
     * Hashes only id to match equals, so equal pages always share a hash.
     */
    override fun hashCode(): Int = Objects.hash(id)

    companion object CREATOR : Parcelable.Creator<OnBoardingPageUi> {
        override fun createFromParcel(parcel: Parcel): OnBoardingPageUi {
            return OnBoardingPageUi(parcel)
        }

        override fun newArray(size: Int): Array<OnBoardingPageUi?> {
            return arrayOfNulls(size)
        }
    }
}

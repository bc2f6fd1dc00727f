/*
 * Parcelable per-school entry; every field, including the school name and icon, is held as an Int.
 */
package com.melvonor.login.data.dataremote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginSchoolCgu (
        val schoolId: Int,
        val schoolName: Int,
        val schoolIcon: Int,
        val cgu: Int,
        val cguVersion: Int
): Parcelable

/*
 * Parcelable bundle of login settings; path is the only mutable field, while the school list, base
 * path and navigation are optional, with defaults.
 */
package com.melvonor.login.data.dataremote

import android.os.Parcelable
import com.melvonor.core.extensions.empty
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginConfig(
        val urlAccess: String,
        val urlRefresh: String,
        var path: String,
        val maxStale: Int,
        val schoolName: String,
        val arraySchool: List<LoginSchoolCgu>? = null,
        val basePath: String = String.empty,
        val navigation: Int? = null
) : Parcelable

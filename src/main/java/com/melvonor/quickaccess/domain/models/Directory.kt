/*
 * Holds one directory entry, and every field is nullable, so consumers must handle absent values.
 */
package com.melvonor.quickaccess.domain.models

import com.melvonor.quickaccess.data.dataremote.models.EmailOrPhone

import java.util.ArrayList

data class Directory (
    val uid: String?,
    val id: String?,
    val picture: String?,
    val name: String?,
    val company: String?,
    val type: String?,
    val title: String?,
    val department: String?,
    val email: ArrayList<EmailOrPhone>?,
    val phone: ArrayList<EmailOrPhone>?,
    val address: String?,
    val addressId: String?
)

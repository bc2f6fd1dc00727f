/*
 * Holds one person's directory record, with labeled email and phone lists.
 */
package com.melvonor.directory.domain.models

/**
 * Only uid is non-null; every other field may be null.
 */
data class Directory(
    val uid: String,
    val id: String?,
    val picture: String?,
    val name: String?,
    val company: String?,
    val type: String?,
    val title: String?,
    val department: String?,
    val email: List<DirectoryEmailOrPhone>?,
    val phone: List<DirectoryEmailOrPhone>?,
    val address: String?,
    val addressId: String?,
)

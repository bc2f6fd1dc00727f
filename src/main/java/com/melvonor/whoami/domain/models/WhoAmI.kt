/*
 * Holds one user's identity and session profile as an immutable data class.
 */
package com.melvonor.whoami.domain.models

/**
 * Generated structural equality compares every field, including lists and tokens, so any changed
 * value makes two instances unequal.
 */
data class WhoAmI(
        val firstname: String,
        val lastname: String,
        val programs: List<String>,
        val picture: String,
        val promotion: String,
        val token: String,
        val idToken: String,
        val campus: String,
        val school: String,
        val groups: List<String>,
        val profiles: List<String>,
        val login: String,
        val uid: String,
        val email: String,
        val contextId: String,
        val isic: String,
        val context: String)

package com.melvonor.whoami.data.dataremote.models

/**
 * Every field may be absent; the single program, group and profile sit beside their lists.
 */
data class WhoAmIResponseRemote(
    val firstname: String? = null,
    val lastname: String? = null,
    val program: String? = null,
    val programs: List<String>? = null,
    val picture: String? = null,
    val promotion: String? = null,
    val token: String? = null,
    val idToken: String? = null,
    val campus: String? = null,
    val school: String? = null,
    val group: String? = null,
    val groups: List<String>? = null,
    val profile: String? = null,
    val profiles: List<String>? = null,
    val login: String? = null,
    val uid: String? = null,
    val email: String? = null,
    val contextId: String? = null,
    val externalIds: WhoAmIExternalIdsRemote? = null,
    val context: String? = null
)

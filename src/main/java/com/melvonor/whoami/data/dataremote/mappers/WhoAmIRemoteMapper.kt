/*
 * Converts a WhoAmIRemote into the domain WhoAmI, replacing each missing string with String.empty
 * and reading ISIC from the nested externalIds. Programs, groups and profiles each merge a
 * singular field and a plural list into one list.
 */
package com.melvonor.whoami.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.core.extensions.empty
import com.melvonor.whoami.data.dataremote.models.WhoAmIRemote
import com.melvonor.whoami.data.dataremote.models.WhoAmIResponseRemote
import com.melvonor.whoami.domain.models.WhoAmI

internal object WhoAmIRemoteMapper : RemoteMapper<WhoAmIRemote, WhoAmI> {
    /**
     * Only dataRemote.response is read. If externalIds is null, isic falls back to empty like the
     * other fields.
     */
    override fun mapToDomain(dataRemote: WhoAmIRemote): WhoAmI = dataRemote.response.let { response ->

        WhoAmI(
            firstname = response.firstname ?: String.empty,
            lastname = response.lastname ?: String.empty,
            programs = mapProgramToDomain(response),
            picture = response.picture ?: String.empty,
            promotion = response.promotion ?: String.empty,
            token = response.token ?: String.empty,
            idToken = response.idToken ?: String.empty,
            campus = response.campus ?: String.empty,
            school = response.school ?: String.empty,
            groups = mapGroupToDomain(response),
            profiles = mapProfileToDomain(response),
            login = response.login ?: String.empty,
            uid = response.uid ?: String.empty,
            email = response.email ?: String.empty,
            contextId = response.contextId ?: String.empty,
            isic = response.externalIds?.isic ?: String.empty,
            context = response.context ?: String.empty
        )
    }

    /**
     * Puts the single program first, then the programs list. For example, program "A" with
     * programs ["A","B"] gives ["A","A","B"], because nothing removes duplicates; when both are
     * null the result is an empty list.
     */
    private fun mapProgramToDomain(response: WhoAmIResponseRemote): List<String> =
        mutableListOf<String>().apply {
            response.program?.let { this.add(it) }
            // The takeIf skips a null list, and also an empty one, which would have added nothing
            // anyway.
            response.programs.takeIf { !it.isNullOrEmpty() }?.let { this.addAll(it) }
        }

    /**
     * Same merge as for programs, applied to group and groups.
     */
    private fun mapGroupToDomain(response: WhoAmIResponseRemote): List<String> =
        mutableListOf<String>().apply {
            response.group?.let { this.add(it) }
            response.groups.takeIf { !it.isNullOrEmpty() }?.let { this.addAll(it) }
        }

    /**
     * Same merge as for programs, applied to profile and profiles.
     */
    private fun mapProfileToDomain(response: WhoAmIResponseRemote): List<String> =
        mutableListOf<String>().apply {
            response.profile?.let { this.add(it) }
            response.profiles.takeIf { !it.isNullOrEmpty() }?.let { this.addAll(it) }
        }
}

/*
 * Saves a supplied WhoAmI into the local service without any network call, following the same
 * steps and group resubscription order as the remote fetch. Unlike that path, it also stores a
 * non-blank idToken and saves profiles exactly as given. It writes no isic or context.
 */
package com.melvonor.whoami.data.repositories

import com.melvonor.core.extensions.takeIfNotNullOrBlank
import com.melvonor.core.utils.MessagingUtils
import com.melvonor.whoami.data.datalocal.services.WhoAmILocalService
import com.melvonor.whoami.domain.boundaries.WhoAmIUpdateDataRepository
import com.melvonor.whoami.domain.models.WhoAmI

class WhoAmIUpdateDataRepositoryImpl (
    private val localService: WhoAmILocalService,
    private val prefix: String
): WhoAmIUpdateDataRepository<WhoAmI> {

    override fun saveData(data: WhoAmI) {
        localService.saveFirstname(data.firstname)
        localService.saveLastname(data.lastname)
        localService.savePrograms(data.programs.toSet())
        localService.savePicture(data.picture)
        localService.savePromotion(data.promotion)
        // Null or blank tokens and idTokens are skipped, so earlier stored values survive.
        data.token.takeIfNotNullOrBlank()?.let(localService::saveToken)
        data.idToken.takeIfNotNullOrBlank()?.let(localService::saveIdToken)
        localService.saveCampus(data.campus)
        localService.saveSchool(data.school)
        // Stored groups are unsubscribed before saveGroups replaces them; then each new group is
        // subscribed under the prefix.
        localService.getGroups().forEach { MessagingUtils.unsubscribe("$prefix$it") }
        localService.saveGroups(data.groups.toSet())
        data.groups.forEach { MessagingUtils.subscribe("$prefix$it") }
        localService.saveProfiles(data.profiles.toSet())
        data.login.takeIfNotNullOrBlank()?.let(localService::saveLogin)
        localService.saveUid(data.uid)
        localService.saveEmail(data.email)
        localService.saveContextId(data.contextId)
    }
}

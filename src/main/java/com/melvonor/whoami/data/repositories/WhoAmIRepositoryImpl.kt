/*
 * Fetches the user's whoami data from the remote service using config.path and config.headers,
 * then maps it to the domain WhoAmI. Inside the same map step, it writes each field to the local
 * service and moves messaging subscriptions to the new groups. getWhoAmICache rebuilds a WhoAmI
 * from those stored values alone, so it reflects whatever the last successful fetch or update
 * wrote.
 */
package com.melvonor.whoami.data.repositories

import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.extensions.takeIfNotNullOrBlank
import com.melvonor.core.utils.MessagingUtils
import com.melvonor.whoami.data.datalocal.services.WhoAmILocalService
import com.melvonor.whoami.data.dataremote.mappers.WhoAmIRemoteMapper
import com.melvonor.whoami.data.dataremote.services.WhoAmIRemoteService
import com.melvonor.whoami.domain.boundaries.WhoAmIRepository
import com.melvonor.whoami.domain.models.WhoAmI

import io.reactivex.Single

class WhoAmIRepositoryImpl(
    private val remoteService: WhoAmIRemoteService,
    private val localService: WhoAmILocalService,
    private val config: RemoteConfigObject,
    private val prefix: String
) : WhoAmIRepository {

    /**
     * Writes happen only when the Single is subscribed and the request succeeds; an exception
     * thrown by a save call turns the emission into an error.
     */
    override fun getWhoAmI(): Single<WhoAmI> = remoteService
        .getWhoAmI(config.path, config.headers)
        .map { whoAmIRemote ->
            // Send to domain
            WhoAmIRemoteMapper.mapToDomain(whoAmIRemote).apply {
                localService.saveFirstname(this.firstname)
                localService.saveLastname(this.lastname)
                localService.savePrograms(this.programs.toSet())
                localService.savePicture(this.picture)
                localService.savePromotion(this.promotion)
                // Null or blank tokens are skipped, which keeps the previously stored one; idToken
                // is not written here.
                this.token.takeIfNotNullOrBlank()?.let(localService::saveToken)
                localService.saveCampus(this.campus)
                localService.saveSchool(this.school)
                // Old groups must be read before saveGroups overwrites them. With prefix x-,
                // stored [a, b] and new [b, c] give unsubscribe x-a and x-b, then subscribe x-b
                // and x-c.
                localService.getGroups().forEach { MessagingUtils.unsubscribe("$prefix$it") }
                localService.saveGroups(this.groups.toSet())
                this.groups.forEach { MessagingUtils.subscribe("$prefix$it") }
                val savedProfiles = this.profiles.toSet()
                // The raw response profile is added to the mapped ones, and the set drops
                // duplicates: [P1] plus P2 gives {P1, P2}, while a null profile leaves {P1}.
                localService.saveProfiles(whoAmIRemote.response.profile?.let { savedProfiles + it } ?: savedProfiles)
                this.login.takeIfNotNullOrBlank()?.let(localService::saveLogin)
                localService.saveUid(this.uid)
                localService.saveEmail(this.email)
                localService.saveContextId(this.contextId)
                localService.saveIsic(this.isic)
                localService.saveContext(this.context)
            }
        }

    /**
     * The getters run when this method is called, not on subscription, because Single.just takes
     * an already built value.
     */
    override fun getWhoAmICache(): Single<WhoAmI> = with(localService) {
        Single.just(
            WhoAmI(
                firstname = getFirstname(),
                lastname = getLastname(),
                programs = getPrograms().toList(),
                picture = getPicture(),
                promotion = getPromotion(),
                token = getToken(),
                idToken = getIdToken(),
                campus = getCampus(),
                school = getSchool(),
                groups = getGroups().toList(),
                profiles = getProfiles().toList(),
                login = getLogin(),
                uid = getUid(),
                email = getEmail(),
                contextId = getContextId(),
                isic = getIsic(),
                context = getContext()
            )
        )
    }
}

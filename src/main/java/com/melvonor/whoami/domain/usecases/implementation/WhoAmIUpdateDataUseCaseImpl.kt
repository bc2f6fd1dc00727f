/*
 * Fetches the current profile and the cached profile, pairs them once both arrive, and passes the
 * current one to a saving repository only when the two differ.
 */
package com.melvonor.whoami.domain.usecases.implementation

import com.melvonor.whoami.domain.boundaries.WhoAmIRepository
import com.melvonor.whoami.domain.boundaries.WhoAmIUpdateDataRepository
import com.melvonor.whoami.domain.models.WhoAmI
import com.melvonor.whoami.domain.usecases.WhoAmIUpdateDataUseCase
import io.reactivex.Completable
import io.reactivex.functions.BiFunction

class WhoAmIUpdateDataUseCaseImpl(private val whoAmIRepository: WhoAmIRepository, private val updateDataRepository: WhoAmIUpdateDataRepository<WhoAmI>) : WhoAmIUpdateDataUseCase {

    override fun saveDataIfUpdated(): Completable {
        val whoAmI = whoAmIRepository.getWhoAmI()
        val whoAmICache = whoAmIRepository.getWhoAmICache()

        // zipWith waits for both sources, so an error from either one makes the returned
        // Completable fail without saving anything.
        return whoAmI.zipWith(whoAmICache, BiFunction { upToDateWhoAmI, whoAmICache ->
            // Only save the remote data when it differs from the cached copy
            val whoAmiToSave = upToDateWhoAmI.takeIf { it != whoAmICache }
            whoAmiToSave?.let { updateDataRepository.saveData(it) }
            // Unit only satisfies the BiFunction return type, and ignoreElement turns that value
            // into plain completion.
            Unit
        }).ignoreElement()
    }
}

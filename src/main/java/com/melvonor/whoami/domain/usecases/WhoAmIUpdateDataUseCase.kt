package com.melvonor.whoami.domain.usecases

import io.reactivex.Completable

interface WhoAmIUpdateDataUseCase {
    /**
     * Fetches the profile and stores it when it differs from the stored one.
     */
    fun saveDataIfUpdated(): Completable
}

package com.melvonor.core.domain.usecase

import io.reactivex.Single

/**
 * Gives the data T from the server ([getRemote]) and from the local cache ([getCache]).
 */
interface BaseUseCase<T> {
    fun getRemote(): Single<T>

    fun getCache(): Single<T>
}

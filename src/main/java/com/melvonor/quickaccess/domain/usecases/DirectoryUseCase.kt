/*
 * Declares remote and cache lookups by query, both emitting one DirectoryList through a Single.
 */
package com.melvonor.quickaccess.domain.usecases

import com.melvonor.quickaccess.domain.models.DirectoryList

import io.reactivex.Single

interface DirectoryUseCase {
    fun getRemote(query: String): Single<DirectoryList>
    fun getCache(query: String): Single<DirectoryList>
}

/*
 * Passes each search query straight to the repository: getRemote calls searchDirectory and
 * getCache calls searchDirectoryCache. The repository's Single comes back unchanged, with no
 * mapping, scheduling or error handling added here.
 */
package com.melvonor.quickaccess.domain.usecases.implementation

import com.melvonor.quickaccess.domain.boundaries.DirectoryRepository
import com.melvonor.quickaccess.domain.models.DirectoryList
import com.melvonor.quickaccess.domain.usecases.DirectoryUseCase
import io.reactivex.Single

internal class DirectoryUseCaseImpl (
    private val directoryRepository: DirectoryRepository
        ): DirectoryUseCase {

    override fun getRemote(query: String): Single<DirectoryList> {
        return directoryRepository.searchDirectory(query)
    }

    override fun getCache(query: String): Single<DirectoryList> {
        return directoryRepository.searchDirectoryCache(query)
    }

}

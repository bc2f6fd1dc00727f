/*
 * Implements the directory use cases by passing every call unchanged to the injected
 * DirectoryRepository, with no caching, mapping or threading of its own. Callers therefore get the
 * repository's own Single and LiveData objects, so subscription, scheduling and observation follow
 * the repository's rules.
 */
package com.melvonor.directory.domain.usecases.implementation

import androidx.lifecycle.LiveData

import com.melvonor.directory.domain.boundaries.DirectoryRepository
import com.melvonor.directory.domain.models.Directory
import com.melvonor.directory.domain.models.DirectoryError
import com.melvonor.directory.domain.models.DirectoryList
import com.melvonor.directory.domain.usecases.DirectoryUseCase

import io.reactivex.Single

/**
 * The repository is the only collaborator and is fixed at construction.
 */
class DirectoryUseCaseImpl(private val directoryRepository: DirectoryRepository) : DirectoryUseCase {
    override fun directorySearch(query: String): Single<DirectoryList> {
        return directoryRepository.directorySearch(query)
    }

    override fun directoryGet(query: String): Single<DirectoryList> {
        return directoryRepository.directoryGet(query)
    }

    override fun getDirectory(): LiveData<List<Directory>> =
        directoryRepository.getDirectory()

    override fun saveDirectory(directory: Directory) =
        directoryRepository.saveDirectory(directory)

    override fun deleteDirectory(directory: Directory) =
        directoryRepository.deleteDirectory(directory)

    override fun isBookmarked(uid: String): LiveData<Boolean> =
        directoryRepository.isBookmarked(uid)

    /**
     * A null throwable is forwarded as is, so any null handling is left to the repository.
     */
    override fun parseError(throwable: Throwable?): LiveData<DirectoryError?> {
        return directoryRepository.parseError(throwable)
    }
}

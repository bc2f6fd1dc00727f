package com.melvonor.directory.domain.boundaries

import androidx.lifecycle.LiveData
import com.melvonor.directory.domain.models.Directory
import com.melvonor.directory.domain.models.DirectoryError
import com.melvonor.directory.domain.models.DirectoryList
import io.reactivex.Single

/**
 * Remote lookups return Single, so each call yields one result or one error. Bookmarks and
 * bookmark state are LiveData instead, so observers see later saves and deletes. parseError takes
 * a nullable Throwable, so implementations must accept null input.
 */
interface DirectoryRepository {

    /**
     * Search persons on directory
     *
     * @return DirectoryList Single
     * @param query String
     */
    fun directorySearch(query: String): Single<DirectoryList>

    /**
     * Get all the persons on directory
     *
     * @return DirectoryList Single
     * @param query String
     */
    fun directoryGet(query: String): Single<DirectoryList>

    /**
     * Get bookmarked persons from directory
     *
     * @return Directory LiveData
     */
    fun getDirectory(): LiveData<List<Directory>>

    /**
     * Save directory item
     *
     * @param directory Directory
     */
    fun saveDirectory(directory: Directory)

    /**
     * Delete directory item
     *
     * @param directory Directory
     */
    fun deleteDirectory(directory: Directory)

    /**
     * Get a bool which indicates if a person has been bookmarked
     *
     * @return Boolean LiveData
     * @param uid String
     */
    fun isBookmarked(uid: String): LiveData<Boolean>

    /**
     * Gets a DirectoryError object and stores in the LiveData
     *
     * @return DirectoryError LiveData
     * @param throwable Throwable
     */
    fun parseError(throwable: Throwable?): LiveData<DirectoryError?>
}

/*
 * Declares the directory operations for the presentation layer: remote search and lookup as RxJava
 * Singles, and stored directories, bookmark state and parsed errors as LiveData.
 */
package com.melvonor.directory.domain.usecases

import androidx.lifecycle.LiveData

import com.melvonor.directory.domain.models.Directory
import com.melvonor.directory.domain.models.DirectoryError
import com.melvonor.directory.domain.models.DirectoryList

import io.reactivex.Single

interface DirectoryUseCase {
    /**
     * Each remote call returns a Single that emits one DirectoryList or an error.
     */
    fun directorySearch(query: String): Single<DirectoryList>
    fun directoryGet(query: String): Single<DirectoryList>
    fun getDirectory(): LiveData<List<Directory>>
    fun saveDirectory(directory: Directory)
    fun deleteDirectory(directory: Directory)
    fun isBookmarked(uid: String): LiveData<Boolean>
    fun parseError(throwable: Throwable?): LiveData<DirectoryError?>
}

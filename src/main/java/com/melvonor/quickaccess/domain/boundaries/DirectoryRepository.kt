/*
 * Declares two query-based directory lookups, each an RxJava Single that emits one DirectoryList
 * or an error.
 */
package com.melvonor.quickaccess.domain.boundaries

import com.melvonor.quickaccess.domain.models.DirectoryList

import io.reactivex.Single

interface DirectoryRepository {
    fun searchDirectory(query: String): Single<DirectoryList>
    fun searchDirectoryCache(query: String): Single<DirectoryList>
}

/*
 * Connects the directory domain to its remote API and its local store. Remote lookups add the
 * configured path and headers, then pass the resulting Single and a mapper to a shared result
 * handler. Local reads, saves and deletes convert between domain and local models. parseError
 * turns a failed call's throwable into a DirectoryError inside LiveData.
 */
package com.melvonor.directory.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.directory.data.datalocale.mappers.DirectoryLocaleMapper
import com.melvonor.directory.data.datalocale.mappers.LocalDirectoryMapper
import com.melvonor.directory.data.datalocale.services.DirectoryLocalService
import com.melvonor.directory.data.dataremote.mappers.DirectoryGetRemoteMapper
import com.melvonor.directory.data.dataremote.mappers.DirectorySearchRemoteMapper
import com.melvonor.directory.data.dataremote.models.DirectoryErrorRemote
import com.melvonor.directory.data.dataremote.services.DirectoryRemoteService
import com.melvonor.directory.domain.boundaries.DirectoryRepository
import com.melvonor.directory.domain.models.Directory
import com.melvonor.directory.domain.models.DirectoryError
import com.melvonor.directory.domain.models.DirectoryList
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Single
import java.io.IOException
import retrofit2.HttpException

class DirectoryRepositoryImpl(
    private val remoteService: DirectoryRemoteService,
    private val localService: DirectoryLocalService,
    private val config: RemoteConfigObject
) : DirectoryRepository {

    /**
     * Callers pass only the query, because path and headers come from config; the Single goes to
     * the shared handler together with DirectoryGetRemoteMapper.
     */
    override fun directoryGet(query: String): Single<DirectoryList> {
        return BaseRepositoryResponseHandler.handleResult(
                remoteService.directoryGet(config.path,
                        config.headers, query),
                DirectoryGetRemoteMapper)
    }

    override fun directorySearch(query: String): Single<DirectoryList> {
        return BaseRepositoryResponseHandler.handleResult(
                remoteService.directorySearch(config.path,
                        config.headers,query),
                DirectorySearchRemoteMapper)
    }

    /**
     * The mapper runs again on each emission of the local LiveData, and only while the result is
     * observed.
     */
    override fun getDirectory(): LiveData<List<Directory>> {
        return localService.getDirectory().map {
            DirectoryLocaleMapper.mapToDomain(it)
        }
    }

    override fun saveDirectory(directory: Directory) {
        val directoryModel = LocalDirectoryMapper.directoryFromDomain(directory)
        // Email and phone models are built only when the entry has them and are keyed by the
        // entry's uid, so the local service may receive null for either one.
        val emailModel = directory.email?.let { LocalDirectoryMapper.emailFromDomain(directory.uid, it) }
        val phoneModel = directory.phone?.let { LocalDirectoryMapper.phoneFromDomain(directory.uid, it) }
        localService.save(directoryModel, emailModel, phoneModel)
    }

    /**
     * Builds the same three local models as saveDirectory, so the delete targets the rows a save
     * would write.
     */
    override fun deleteDirectory(directory: Directory) {
        val directoryModel = LocalDirectoryMapper.directoryFromDomain(directory)
        val emailModel = directory.email?.let { LocalDirectoryMapper.emailFromDomain(directory.uid, it) }
        val phoneModel = directory.phone?.let { LocalDirectoryMapper.phoneFromDomain(directory.uid, it) }
        localService.delete(directoryModel, emailModel, phoneModel)
    }

    override fun isBookmarked(uid: String): LiveData<Boolean> {
        return localService.isBookmarked(uid)
    }

    /**
     * The value is set with setValue, so this must run on the main thread, and the returned
     * LiveData already holds its value.
     */
    override fun parseError(throwable: Throwable?): LiveData<DirectoryError?> {
        val directoryData = MutableLiveData<DirectoryError?>()

        if(throwable == null) directoryData.value = null
        else {
            // Only an HttpException that has a response yields a status code; any other throwable,
            // such as a plain IOException, falls to the empty DirectoryError below.
            val errorCode = (throwable as? HttpException)?.response()
            if(errorCode != null) {
                // The error body can be read only once. If parsing throws an IOException or yields
                // no metadata, the message stays null, so a 400 then gives DirectoryError(400,
                // null).
                val errorMessage = errorCode.errorBody()?.string()?.let {
                    try {
                        val moshi = Moshi.Builder()
                            .addLast(KotlinJsonAdapterFactory())
                            .build()
                        val jsonAdapter = moshi.adapter(DirectoryErrorRemote::class.java)
                        val response = jsonAdapter.fromJson(it)
                        response?.metadata?.minimalLength

                    } catch (exp: IOException) { null }
                }

                directoryData.value = DirectoryError(errorCode.code(), errorMessage)
            } else directoryData.value = DirectoryError()
        }

        return directoryData
    }
}

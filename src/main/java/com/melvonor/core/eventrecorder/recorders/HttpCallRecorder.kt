package com.melvonor.core.eventrecorder.recorders

import com.melvonor.core.eventrecorder.datalocal.EventRecordedDatabase
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Counts the calls of each path, apart for answers from the network and from the cache. The write
 * runs on the io scheduler, so an interceptor never waits for it.
 */
class HttpCallRecorder(private val database: () -> EventRecordedDatabase?) {

    private fun record(path: String, isCache: Boolean) {
        Completable.fromAction { database()?.httpCallDao()?.record(path, isCache) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun recordRemoteHttpCall(path: String) = record(path, false)

    fun recordCacheHttpCall(path: String) = record(path, true)
}

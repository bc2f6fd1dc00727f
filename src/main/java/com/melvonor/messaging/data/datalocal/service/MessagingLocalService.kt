/*
 * Contract for local message storage, with observable lists as LiveData, one-shot reads as Single,
 * plus save and clear-all. Callers only see MessagingCache rows, never the database behind them.
 */
package com.melvonor.messaging.data.datalocal.service

import androidx.lifecycle.LiveData
import com.melvonor.messaging.data.datalocal.model.MessagingCache
import io.reactivex.Single

interface MessagingLocalService {
    fun getAllMessaging(): LiveData<List<MessagingCache>>

    fun getUnreadMessaging(): LiveData<List<MessagingCache>>

    fun getMessagingSortedByDate(): LiveData<List<MessagingCache>>

    fun getMessagingReceptionNotSent(): Single<List<MessagingCache>>

    fun getMessagingReadingNotSent(): Single<List<MessagingCache>>

    fun getMessagingResponseNotSent(): Single<List<MessagingCache>>

    fun getMessagingById(id: Int): Single<MessagingCache>

    fun saveMessaging(messagingCache: MessagingCache)

    fun deleteMessaging()
}

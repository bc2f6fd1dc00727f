/*
 * Implements MessagingLocalService by passing each call unchanged to the injected MessagingDao.
 * Filtering, ordering and threading all come from the DAO's queries, so changing a result means
 * changing the query there.
 */
package com.melvonor.messaging.data.datalocal.service.implementation

import androidx.lifecycle.LiveData
import com.melvonor.messaging.data.datalocal.model.MessagingCache
import com.melvonor.messaging.data.datalocal.model.dao.MessagingDao
import com.melvonor.messaging.data.datalocal.service.MessagingLocalService
import io.reactivex.Single

class MessagingLocalServiceImpl(
    private val dao: MessagingDao
) : MessagingLocalService {

    override fun getAllMessaging(): LiveData<List<MessagingCache>> = dao.getAllMessaging()

    override fun getUnreadMessaging(): LiveData<List<MessagingCache>> = dao.getUnreadMessaging()

    /**
     * Newest date first (unanswered rows first); equal dates fall back to melvonorId descending.
     */
    override fun getMessagingSortedByDate(): LiveData<List<MessagingCache>> = dao.getMessagingSortedByAnswerAndDate()

    /**
     * Single queries run only when subscribed, so the thread is chosen by the subscriber's
     * scheduler.
     */
    override fun getMessagingReceptionNotSent(): Single<List<MessagingCache>> = dao.getMessagingReceptionNotSent()

    override fun getMessagingReadingNotSent(): Single<List<MessagingCache>> = dao.getMessagingReadingNotSent()

    override fun getMessagingResponseNotSent(): Single<List<MessagingCache>> = dao.getMessagingResponseNotSent()

    /**
     * The Single fails instead of emitting when no row has this melvonorId.
     */
    override fun getMessagingById(id: Int): Single<MessagingCache> = dao.getMessagingById(id)

    /**
     * Save and delete run on the calling thread, and Room rejects main-thread calls unless the
     * database allows them.
     */
    override fun saveMessaging(messagingCache: MessagingCache) = dao.saveMessaging(messagingCache)

    override fun deleteMessaging() = dao.deleteMessaging()
}

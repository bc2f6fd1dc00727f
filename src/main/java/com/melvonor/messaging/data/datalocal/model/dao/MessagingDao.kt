/*
 * Declares Room queries over the MESSAGING table. LiveData reads emit again whenever the table
 * changes, while Single reads return one snapshot; the Single reads here pick rows whose server
 * flags are still 0. An answerId of -1 marks a message with no answer.
 */
package com.melvonor.messaging.data.datalocal.model.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melvonor.messaging.data.datalocal.model.MessagingCache
import io.reactivex.Single

@Dao
interface MessagingDao {

    @Query("SELECT * FROM MESSAGING")
    fun getAllMessaging(): LiveData<List<MessagingCache>>

    /**
     * This filters on the -1 answer marker, not on the isRead column.
     */
    @Query("SELECT * FROM MESSAGING WHERE answerId == -1")
    fun getUnreadMessaging(): LiveData<List<MessagingCache>>

    /**
     * Rows with no answer come first, then newest date first within each group; equal dates
     * fall back to the higher melvonorId.
     */
    @Query("SELECT * FROM MESSAGING ORDER BY answerId > -1, date DESC, melvonorId DESC")
    fun getMessagingSortedByAnswerAndDate(): LiveData<List<MessagingCache>>

    @Query("SELECT * FROM MESSAGING WHERE isReceivedBySever == 0")
    fun getMessagingReceptionNotSent(): Single<List<MessagingCache>>

    @Query("SELECT * FROM MESSAGING WHERE isReadBySever == 0 AND isRead == 1")
    fun getMessagingReadingNotSent(): Single<List<MessagingCache>>

    /**
     * A row needs both an answer (answerId not -1) and an answer flag still 0.
     */
    @Query("SELECT * FROM MESSAGING WHERE isAnsweredBySever == 0 AND answerId > -1")
    fun getMessagingResponseNotSent(): Single<List<MessagingCache>>

    @Query("SELECT * FROM MESSAGING WHERE melvonorId == :id")
    fun getMessagingById(id: Int): Single<MessagingCache>

    /**
     * A row that conflicts with a stored one overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMessaging(messagingObject: MessagingCache)

    @Query("DELETE FROM MESSAGING")
    fun deleteMessaging()
}

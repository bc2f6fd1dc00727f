/*
 * Room entity for a cached message in the MESSAGING table. Fields marked @Ignore are not columns;
 * they are encoded into answerId and the BySever properties below and rebuilt from them by the
 * secondary constructor.
 */
package com.melvonor.messaging.data.datalocal.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

@Entity(tableName = "MESSAGING")
data class MessagingCache @Ignore constructor(
    @PrimaryKey @ColumnInfo(name = "melvonorId") val id: Int,
    val payload: List<PayloadCache>,
    val type: String,
    val received: Boolean,
    @ColumnInfo(name = "isRead") val read: Boolean,
    @Ignore val answered: Boolean,
    val response: String,
    @ColumnInfo(name = "date") val dateReceived: ZonedDateTime,
    @Ignore val notSentReceipt: Boolean,
    @Ignore val notSentResponse: Boolean,
    @Ignore val notSentRead: Boolean
) {
    /**
     * Room reads a row through this constructor: the table keeps an answer id (-1: no answer) and "sent by the
     * server" flags, the opposites of the notSent fields.
     */
    constructor(
        id: Int, payload: List<PayloadCache>, type: String, received: Boolean, read: Boolean, response: String,
        dateReceived: ZonedDateTime, answerId: Int, isReceivedBySever: Boolean, isAnsweredBySever: Boolean,
        isReadBySever: Boolean
    ) : this(id, payload, type, received, read, answerId > -1, response, dateReceived,
        !isReceivedBySever, !isAnsweredBySever, !isReadBySever)

    /**
     * Only answered or unanswered survives storage: true is stored as 0 and read back as true,
     * since 0 > -1; false is stored as -1.
     */
    val answerId: Int = if (answered) 0 else -1
    /**
     * Each BySever value is the negation of its notSent field, so notSentRead true gives
     * isReadBySever false.
     */
    val isReceivedBySever: Boolean = !notSentReceipt
    val isAnsweredBySever: Boolean = !notSentResponse
    val isReadBySever: Boolean = !notSentRead
}

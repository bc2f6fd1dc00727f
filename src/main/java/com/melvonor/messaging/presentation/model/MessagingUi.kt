/*
 * Holds a parcelable UI copy of one messaging, with its payloads, status flags, response and
 * receive time. It also holds the DiffUtil callback that a list adapter uses to tell whether rows
 * moved or changed.
 */
package com.melvonor.messaging.presentation.model

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

@Parcelize
data class MessagingUi(val id: Int, val payload: List<PayloadUi>, val type: String, val received: Boolean, val read: Boolean, val answered: Boolean, val response: String, val dateTimeReceived: ZonedDateTime,  val notSentReceipt: Boolean, val notSentResponse: Boolean, val notSentRead: Boolean) : Parcelable {

    companion object {
        /**
         * Items match by id alone, so an edited messaging keeping its id is shown as a change, not
         * a remove and insert.
         */
        val DIFF_UTIL: DiffUtil.ItemCallback<MessagingUi> = object : DiffUtil.ItemCallback<MessagingUi>() {
            override fun areItemsTheSame(oldItem: MessagingUi, newItem: MessagingUi): Boolean {
                // Message id identifies the messaging
                return oldItem.id == newItem.id
            }

            // Payload lists compare by data-class equality down to each choice; the three notSent
            // flags are not compared, so a change only in them reports equal contents.
            override fun areContentsTheSame(oldItem: MessagingUi, newItem: MessagingUi): Boolean {
                return oldItem.payload == newItem.payload
                    && oldItem.type == newItem.type
                    && oldItem.received == newItem.received
                    && oldItem.read == newItem.read
                    && oldItem.answered == newItem.answered
                    && oldItem.response == newItem.response
                    && oldItem.dateTimeReceived == newItem.dateTimeReceived
            }
        }
    }
}

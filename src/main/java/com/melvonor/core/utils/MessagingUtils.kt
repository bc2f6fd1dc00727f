/*
 * Subscribes and unsubscribes this device from Firebase Cloud Messaging topics; both calls start
 * asynchronous tasks whose results are not awaited.
 */
package com.melvonor.core.utils

import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

object MessagingUtils {

    fun subscribe(topic: String) {
        Log.d("TAG", "subscribe: $topic")
        Firebase.messaging.subscribeToTopic(topic)
    }

    fun unsubscribe(topic: String) {
        Firebase.messaging.unsubscribeFromTopic(topic)
    }
}

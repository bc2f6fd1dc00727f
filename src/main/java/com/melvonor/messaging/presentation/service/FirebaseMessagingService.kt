/*
 * Handles incoming push messages: each is parsed into a domain Messaging and looked up by id, and
 * only a failed lookup, taken to mean the message is unseen, leads to a notification and then a
 * receipt. sendNotification filters the payload by language, builds the activity intent and posts
 * the notification, returning the filtered message that the receipt then reports. Subclasses
 * supply the base URL used by both the repository and that intent.
 */
package com.melvonor.messaging.presentation.service

import android.app.PendingIntent

import com.melvonor.core.R
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.notification.presentation.NotificationHelperProvider
import com.melvonor.messaging.data.dataremote.mapper.MessagingRemoteMapper
import com.melvonor.messaging.data.dataremote.model.MessagingRemote
import com.melvonor.messaging.data.repository.RepositoryProvider
import com.melvonor.messaging.domain.model.Messaging
import com.melvonor.messaging.domain.usecase.implementation.MessagingUseCaseImpl
import com.melvonor.messaging.presentation.MessagingActivity
import com.melvonor.messaging.presentation.mapper.MessagingDomainMapper
import com.melvonor.messaging.presentation.model.NotificationContentCreator
import com.google.firebase.messaging.RemoteMessage

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val jsonString = remoteMessage.data.toString()
        // The data map's toString text is parsed in lenient mode, and a null result skips the
        // message entirely.
        val messagingJson = JsonHelper.moshi.adapter(MessagingRemote::class.java).lenient().fromJson(jsonString)
        messagingJson?.let {
            val messaging = MessagingRemoteMapper.create().mapMessagingToDomain(messagingJson)
            val messagingUseCase = MessagingUseCaseImpl(RepositoryProvider(applicationContext, getBaseUrl()).messagingRepository)
            // Only the error branch sets this, and flatMapCompletable reads it later, so after a
            // successful lookup the message counts as already stored and nothing is sent.
            var isSaved = true
            messagingUseCase.getMessagingById(messaging.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext {
                    // A failed lookup is the only sign of a new message, and the notification is
                    // posted here on the main thread.
                    isSaved = false
                    Single.just(sendNotification(messaging))
                }
                .observeOn(Schedulers.io())
                .flatMapCompletable { receivedMessaging ->
                    if (isSaved) {
                        return@flatMapCompletable Completable.complete()
                    } else {
                        return@flatMapCompletable messagingUseCase.sendReceipt(receivedMessaging)
                    }
                }
                // A receipt that fails is kept for the receipt worker.
                .onErrorComplete()
                .subscribe()
        }
    }

    private fun sendNotification(messaging: Messaging): Messaging {
        val messagingFiltered = MessagingFilter.filter(messaging, applicationContext.getString(R.string.default_language))
        val messagingUi = MessagingDomainMapper.mapMessagingToUi(messagingFiltered)
        val intent = MessagingActivity.newIntent(applicationContext, messagingUi, getBaseUrl())
        // The fixed request code 1 with FLAG_CANCEL_CURRENT cancels any existing matching
        // PendingIntent before this one is created.
        val pendingIntent =
            PendingIntent.getActivity(
                applicationContext,
                1,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            )
        val notificationContent = NotificationContentCreator.createFromMessagingNotification(
            messagingFiltered,
            pendingIntent,
            applicationContext
        )
        NotificationHelperProvider.getNotificationHelper(applicationContext)
            .sendNotification(notificationContent)

        // sendReceipt receives this filtered copy as its item.
        return messagingFiltered
    }

    abstract fun getBaseUrl(): String
}

package com.melvonor.melvonor.worker

import com.melvonor.messaging.presentation.service.FirebaseMessagingService

/**
 * The app's push message service: messages go to the messaging API of MelvonorFirebaseMessagingServiceBaseUrl.
 */
class MelvonorFirebaseMessagingService : FirebaseMessagingService() {
    override fun getBaseUrl(): String = MelvonorFirebaseMessagingServiceBaseUrl()
}

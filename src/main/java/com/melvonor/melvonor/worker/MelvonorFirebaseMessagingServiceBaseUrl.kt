package com.melvonor.melvonor.worker

/**
 * Being a function type, it can be called as MelvonorFirebaseMessagingServiceBaseUrl() wherever a
 * base URL string is needed.
 */
object MelvonorFirebaseMessagingServiceBaseUrl : () -> String {
    override fun invoke(): String {
        return "https://portal.example/api/school/"
    }
}

package com.melvonor.melvonor.worker

import com.melvonor.core.data.BackendHost

/**
 * Being a function type, it can be called as MelvonorFirebaseMessagingServiceBaseUrl() wherever a
 * base URL string is needed.
 */
object MelvonorFirebaseMessagingServiceBaseUrl : () -> String {
    override fun invoke(): String {
        return BackendHost.url("https://portal.example/api/school/")
    }
}

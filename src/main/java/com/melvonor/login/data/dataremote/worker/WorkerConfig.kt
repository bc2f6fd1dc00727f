package com.melvonor.login.data.dataremote.worker

import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.login.data.dataremote.LoginConfig

/**
 * What a background worker needs to call its backend and to log in again on HTTP 401.
 */
interface WorkerConfig {
    val remoteConfig: RemoteConfigObject
    val loginConfig: LoginConfig
}

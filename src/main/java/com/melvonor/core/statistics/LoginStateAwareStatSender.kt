/*
 * Routes one send call to either of two StatSender instances, passing both as lambdas to the
 * context's doIfConnected extension, which picks the one to run.
 */
package com.melvonor.core.statistics

import android.content.Context

import com.melvonor.core.presentation.extensions.doIfConnected

open class LoginStateAwareStatSender(
    val connectedStatSender: StatSender,
    val disconnectedStatSender: StatSender
) {

    fun send(context: Context) =
        context.doIfConnected({ connectedStatSender.send() }, { disconnectedStatSender.send() })
}

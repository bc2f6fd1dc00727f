/*
 * Sealed base for senders bound to one key. Each subclass sends that key through its StatHelper,
 * either as a click event or as a view.
 */
package com.melvonor.core.statistics

sealed class StatSender(protected val key: String, protected val statHelper: StatHelper = StatHelper()) {

    abstract fun send()

    abstract class DisplayStatSender(key: String) : StatSender(key) {

        override fun send() {
            statHelper.sendDisplayStat(key)
        }
    }

    abstract class ClickStatSender(key: String) : StatSender(key) {

        override fun send() {
            statHelper.sendClickStat(key)
        }
    }
}

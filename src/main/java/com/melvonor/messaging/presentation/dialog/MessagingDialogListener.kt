/*
 * The callbacks the message dialogs fire when shown, on OK, and when sending a choice id or a
 * typed answer.
 */
package com.melvonor.messaging.presentation.dialog

import com.melvonor.messaging.presentation.model.MessagingUi

interface MessagingDialogListener {
    fun onSendResponseClick(messagingUi: MessagingUi, response: String)
    fun onSendChoiceClick(messagingUi: MessagingUi, choiceId: Int)
    fun onDismiss()
    fun onShow(messagingUi: MessagingUi)
    fun onOkClick(messagingUi: MessagingUi)
}

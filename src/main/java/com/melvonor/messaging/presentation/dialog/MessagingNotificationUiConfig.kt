/*
 * Maps a message's type string to the drawable resource for its notification icon, using the same
 * three Consts values as the dialogs. Any other type throws IllegalArgumentException.
 */
package com.melvonor.messaging.presentation.dialog

import com.melvonor.core.R

object MessagingNotificationUiConfig {

    fun getDrawable(type: String): Int = when (type) {
        Consts.SIMPLE_MESSAGE -> R.drawable.ic_message_white_vector_24dp
        Consts.OPEN_QUESTION_MESSAGE -> R.drawable.ic_mode_edit_white_vector_24dp
        Consts.MULTIPLE_CHOICE_MESSAGE -> R.drawable.ic_list_white_vector_24dp
        else -> throw IllegalArgumentException("Unknown messaging message type")
    }
}

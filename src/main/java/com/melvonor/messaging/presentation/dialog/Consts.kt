/*
 * Type strings that pick which dialog and notification icon a message gets.
 */
package com.melvonor.messaging.presentation.dialog

object Consts {
    const val SIMPLE_MESSAGE = "simple"
    const val OPEN_QUESTION_MESSAGE = "openquestion"
    const val MULTIPLE_CHOICE_MESSAGE = "multiplechoice"
}

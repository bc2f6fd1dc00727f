/*
 * Builds, but does not show, an AlertDialog for a message, choosing by its type string among a
 * plain notice, an open question with a length-limited text answer, and a single-choice list.
 * Every variant takes its title from the first payload entry. Each calls the listener's onShow
 * whenever it is shown, and passes the user's action back through the listener. Before a send
 * callback, the message goes through MessagingDomainMapper to domain and back.
 */
package com.melvonor.messaging.presentation.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View.inflate
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.melvonor.core.R
import com.melvonor.messaging.presentation.mapper.MessagingDomainMapper
import com.melvonor.messaging.presentation.model.MessagingUi
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText

object MessagingDialogCreator {
    /**
     * Picks the builder from messaging.type. Any type other than the three Consts values throws
     * IllegalArgumentException, so callers must filter out or catch unknown types.
     */
    fun createDialog(context: Context, messaging: MessagingUi, listener: MessagingDialogListener): AlertDialog {
        return when (messaging.type) {
            Consts.SIMPLE_MESSAGE -> createSimpleQuestionDialog(context, messaging, listener)
            Consts.OPEN_QUESTION_MESSAGE -> createOpenQuestionDialog(context, messaging, listener)
            Consts.MULTIPLE_CHOICE_MESSAGE -> createMultipleChoicesQuestionDialog(context, messaging, listener)
            else -> throw IllegalArgumentException("Unknown messaging message type")
        }
    }

    private fun createSimpleQuestionDialog(
        context: Context,
        messaging: MessagingUi,
        listener: MessagingDialogListener
    ): AlertDialog {
        val builder = MaterialAlertDialogBuilder(context)
        // Only the first payload entry is used. An empty payload list throws
        // IndexOutOfBoundsException here.
        val payload = messaging.payload[0]

        builder.setCustomTitle((inflate(context, R.layout.dialog_title, null) as AppCompatTextView).apply {
            text = payload.title
        })

        builder.setView(
            (inflate(context, R.layout.dialog_content, null) as AppCompatTextView).apply {
                text = payload.content
            }
        )
        builder.setNeutralButton(R.string.generic_ok) { _, _ -> listener.onOkClick(messaging) }

        return builder.create().apply {
            setOnShowListener {
                sendReadingConfirmation(listener, messaging)
            }
        }
    }

    private fun createMultipleChoicesQuestionDialog(
        context: Context,
        messaging: MessagingUi,
        listener: MessagingDialogListener
    ): AlertDialog {
        val builder = MaterialAlertDialogBuilder(context)
        // -1 means no selection. It starts at the pre-checked stored response, if any, and
        // changes on a tap.
        var checkedItem = -1

        builder.setCustomTitle(
            (inflate(context, R.layout.dialog_title, null) as AppCompatTextView).apply {
                text = messaging.payload[0].title
            }
        )

        // Choices from all payload entries are joined in order into one list, so a row index is a
        // position in this combined list, not within a single entry.
        val choices = messaging.payload.flatMap { it.choices }
        // A stored response holds the id of the earlier choice, whose row is checked; toInt throws
        // NumberFormatException if it is not numeric.
        val response = if (messaging.response.isNotEmpty()) {
            // If no choice has the stored id, indexOfFirst yields -1 and no row is checked.
            // Example: with choice ids 10, 20, 30 and response "20", row 1 is checked.
            choices.indexOfFirst { it.choiceId == messaging.response.toInt() }
        } else {
            checkedItem
        }
        checkedItem = response
        builder.setSingleChoiceItems(
            choices
                .map { it.text }
                .toTypedArray(),
            response,
            fun(_: DialogInterface, item: Int) {
                // Only the row index is kept here; it becomes a choice id when Send is pressed.
                checkedItem = item
            }
        )

        builder.setNeutralButton(R.string.generic_send, fun(_: DialogInterface, _: Int) {
            // With nothing checked (-1), getOrNull returns null, so -1 is sent as the choice id.
            // With row 2 checked in the example above, 30 is sent.
            listener.onSendChoiceClick(
                MessagingDomainMapper.mapMessagingToUi(MessagingDomainMapper.mapMessagingToDomain(messaging)),
                choices.getOrNull(checkedItem)?.choiceId ?: -1
            )
        })

        return builder.create().apply {
            setOnShowListener {
                sendReadingConfirmation(listener, messaging)
            }
        }
    }

    @Suppress("LongMethod")
    private fun createOpenQuestionDialog(
        context: Context,
        messaging: MessagingUi,
        listener: MessagingDialogListener
    ): AlertDialog {
        // The layout and view ids come from the messaging module's R, while the title layout and
        // button strings come from core's R.
        val view = inflate(context, com.melvonor.messaging.R.layout.open_question_dialog, null)
        val text = view.findViewById<AppCompatTextView>(com.melvonor.messaging.R.id.open_question_description)
        val editText = view.findViewById<TextInputEditText>(com.melvonor.messaging.R.id.open_question_edit_text)
        val textViewCharacterCount = view.findViewById<AppCompatTextView>(com.melvonor.messaging.R.id.textinput_counter)
        // A stored response means the question was already answered: the field shows it read-only
        // and Send stays disabled.
        val paramsAreEnable = messaging.response.isEmpty()

        text.text = messaging.payload.firstOrNull()?.content
        editText.isEnabled = paramsAreEnable
        editText.setText(messaging.response)
        textViewCharacterCount.text =
            context.getString(com.melvonor.messaging.R.string.messaging_open_question_character_count, 0)

        val builder = MaterialAlertDialogBuilder(context)
        builder.setCustomTitle((inflate(context, R.layout.dialog_title, null) as AppCompatTextView).apply {
            this.text = messaging.payload[0].title
        })

        builder.setView(view)

        return builder.create().apply {
            // Buttons are set on the built dialog instead of the builder. The positive button
            // sends the trimmed text, so leading and trailing spaces never reach the listener.
            setButton(
                AlertDialog.BUTTON_POSITIVE,
                context.getString(R.string.generic_send)
            ) { _, _ ->
                listener.onSendResponseClick(
                    MessagingDomainMapper.mapMessagingToUi(MessagingDomainMapper.mapMessagingToDomain(messaging)),
                    editText.text.toString().trim()
                )
            }
            setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.generic_cancel)) { _, _ ->
                this.cancel()
            }

            setOnShowListener {
                // getButton returns the button only once the dialog has been created, so the
                // watcher and the enabled state are wired here rather than before create().
                val positiveButton: Button = getButton(AlertDialog.BUTTON_POSITIVE)
                editText.addTextChangedListener(getTextChangedListener(positiveButton, textViewCharacterCount, context))
                positiveButton.isEnabled = paramsAreEnable
                sendReadingConfirmation(listener, messaging)
            }
        }
    }

    private fun getTextChangedListener(
        positiveButton: Button,
        characterCount: AppCompatTextView,
        context: Context
    ): TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Counts the raw, untrimmed length. Example: 191 characters keeps the counter black and
        // Send enabled, while 192 turns it red and disables Send until a character is removed.
        override fun onTextChanged(response: CharSequence?, start: Int, before: Int, count: Int) {
            response?.let {
                val length = it.length
                val isLengthInvalid = length > OPEN_QUESTION_CHARACTER_LIMIT
                characterCount.text =
                    context.getString(com.melvonor.messaging.R.string.messaging_open_question_character_count, length)
                // Counter turns red and sending is blocked while the answer is too long
                characterCount.setTextColor(
                    when (isLengthInvalid) {
                        true -> Color.RED
                        else -> Color.BLACK
                    }
                )
                positiveButton.isEnabled = !isLengthInvalid
            }
        }
    }

    /**
     * Every dialog variant calls this from its show listener, so onShow runs each time a dialog
     * appears.
     */
    private fun sendReadingConfirmation(listener: MessagingDialogListener, messagingUi: MessagingUi) {
        listener.onShow(messagingUi)
    }

    /**
     * Inclusive maximum: an answer of exactly this many characters is still accepted.
     */
    private const val OPEN_QUESTION_CHARACTER_LIMIT = 191
}

/*
 * Shows one message as a dialog and sends the user's reads and answers to a MessagingViewModel
 * scoped to the activity. newInstance stores the message and a base URL in the fragment arguments.
 * onCreateDialog reads them back and hands the message to MessagingDialogCreator, with this
 * fragment as the listener. The listener callbacks check the user's input, show toasts for a
 * missing choice or blank text, and call the view model. Dismissing the dialog finishes the
 * hosting activity.
 */
package com.melvonor.messaging.presentation

import android.app.Dialog
import android.os.Bundle
import android.content.DialogInterface
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.utils.OsUtils
import com.melvonor.messaging.R
import com.melvonor.messaging.presentation.dialog.MessagingDialogCreator
import com.melvonor.messaging.presentation.dialog.MessagingDialogListener
import com.melvonor.messaging.presentation.model.MessagingUi
import com.melvonor.messaging.presentation.viewmodel.MessagingViewModel
import com.melvonor.messaging.presentation.viewmodel.factory.MessagingViewModelFactory

class MessagingDialogFragment : DialogFragment(), MessagingDialogListener {

    companion object {
        private const val MESSAGING_KEY = "messaging_key"
        private const val URL_KEY = "messaging_url_key"

        /**
         * Both values go into the fragment arguments, so they survive fragment recreation; baseUrl
         * and onCreateDialog read them back under the same keys.
         */
        fun newInstance(messagingUi: MessagingUi, baseUrl: String) = MessagingDialogFragment()
            .apply {
                val args = Bundle()
                args.putParcelable(MESSAGING_KEY, messagingUi)
                args.putString(URL_KEY, baseUrl)
                arguments = args
            }
    }


    /**
     * This is read once, on first use. If the argument is missing, Kotlin's toString on null
     * yields the text "null".
     */
    private val baseUrl by lazy { arguments?.getString(URL_KEY).toString() }

    /**
     * The view model is scoped to the hosting activity, so this factory runs only when the
     * activity has no instance yet, and baseUrl is read at that first access.
     */
    private val viewModel by activityViewModels<MessagingViewModel> {
        MessagingViewModelFactory(
            context = requireContext(),
            baseUrl = baseUrl
        )
    }

    //region DialogFragment
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The branch picks the getParcelable overload that takes a class on newer OS levels and
        // the untyped one otherwise.
        val messaging = if (OsUtils.isPostTiramisu()) {
            arguments?.getParcelable(MESSAGING_KEY, MessagingUi::class.java)
        } else {
            arguments?.getParcelable<MessagingUi>(MESSAGING_KEY)
        }

        // With a message, the creator builds the dialog and reports user actions through this
        // fragment's listener methods. Without one, a plain dialog is returned, and only that path
        // observes the send results.
        val dialog = messaging
            ?.let {
                MessagingDialogCreator.createDialog(
                    context = requireContext(),
                    messaging = it,
                    listener = this
                )
            } ?: kotlin.run {
            super.onCreateDialog(savedInstanceState).apply {
                // Non-null success values are shown as a toast, and then onMessagingSuccess() is
                // called on the view model.
                viewModel.onMessagingSuccess.observe(this@MessagingDialogFragment) {
                    it?.let {
                        val showSuccessMessage = it
                        Toast.makeText(
                            requireContext(),
                            showSuccessMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                        viewModel.onMessagingSuccess()
                    }
                }

                // Every error emission shows the same fixed error text.
                viewModel.onMessagingError.observe(this@MessagingDialogFragment) {
                    Toast.makeText(
                        requireContext(),
                        R.string.messaging_sending_error_label,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        return dialog
    }
    //endregion

    //region MessagingDialogListener
    override fun onShow(messagingUi: MessagingUi) {
        viewModel.sendReadConfirmation(messagingUi)
    }

    override fun onOkClick(messagingUi: MessagingUi) {
        viewModel.sendSimpleMessageAnswer(messagingUi)
    }

    override fun onDismiss() {
    }

    override fun onSendChoiceClick(messagingUi: MessagingUi, optionSelected: Int) {
        // A value of -1 means no option was chosen, so the user sees a toast and nothing is sent.
        if (optionSelected == -1) {
            Toast.makeText(requireContext(), R.string.messaging_no_selection_error_label, Toast.LENGTH_SHORT)
                .show()
        } else {
            // Messages that are already answered are not sent again.
            if (!messagingUi.answered) viewModel.sendMultipleChoiceResponse(
                messagingUi,
                optionSelected
            )
        }
    }

    override fun onSendResponseClick(messagingUi: MessagingUi, response: String) {
        // Blank text, including whitespace only, is rejected with a toast instead of being sent.
        if (response.isBlank()) {
            Toast.makeText(
                requireContext(),
                R.string.messaging_error_empty_content_label,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            if (response.isNotNullOrBlank()) viewModel.sendOpenQuestionResponse(
                messagingUi,
                response
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closing the dialog by any path also ends the hosting activity.
        requireActivity().finish()
    }
    //endregion
}

/*
 * Opens a message dialog from an intent: newIntent packs a MessagingUi and a base URL as extras,
 * and onCreate, on first creation only, reads both back and shows MessagingDialogFragment with
 * them.
 */
package com.melvonor.messaging.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.melvonor.core.utils.OsUtils
import com.melvonor.messaging.presentation.model.MessagingUi

class MessagingActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "MessagingActivity"
        private const val MESSAGING_KEY = "messaging_key"
        private const val URL_KEY = "messaging_url_key"

        fun newIntent(context: Context, messagingUi: MessagingUi, baseUrl: String): Intent {
            return Intent(context, MessagingActivity::class.java).apply {
                // Lets callers that are not an activity, such as a service or the application
                // context, start it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The cast selects the Parcelable overload of putExtra.
                putExtra(MESSAGING_KEY, messagingUi as Parcelable)
                putExtra(URL_KEY, baseUrl)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the FragmentManager restores the dialog itself, so showing it again
        // would stack a duplicate.
        if (savedInstanceState == null) intent?.let { receivedIntent ->
            val messaging = if (OsUtils.isPostTiramisu()) {
                // The class-typed lookup exists only from API 33; earlier releases use the untyped
                // call.
                receivedIntent.getParcelableExtra(
                    MESSAGING_KEY,
                    MessagingUi::class.java
                )
            } else {
                receivedIntent.getParcelableExtra<MessagingUi>(MESSAGING_KEY)
            }
            messaging?.let {
                val url = intent?.getStringExtra(URL_KEY).toString()
                MessagingDialogFragment.newInstance(
                    it,url
                ).show(supportFragmentManager, TAG)
            }
        }
    }
}

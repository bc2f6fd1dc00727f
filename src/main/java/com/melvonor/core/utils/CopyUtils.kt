/*
 * Copies text to the system clipboard and shows a long confirmation toast, getting both through
 * the wrapped context.
 */
package com.melvonor.core.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.browser.R
import com.melvonor.core.presentation.extensions.longToast

class CopyUtils(context: Context) : ContextWrapper(context) {
    /**
     * Null when the service is not a ClipboardManager; the copy is then skipped, but the toast
     * still shows.
     */
    private val clipBoardManager by lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    }

    private val toast: Toast by lazy {
        longToast(getString(R.string.copy_toast_msg))
    }

    fun copyToClipBoardAndShowToast(label: String, stringToCopy: String) {
        clipBoardManager?.setPrimaryClip(ClipData.newPlainText(label, stringToCopy))
        toast.show()
    }
}

/*
 * Shows a terms dialog whose accept button stays disabled until the scrollable message has been
 * scrolled to its bottom. onCreateDialog builds the dialog from navigation args and, once it is
 * shown, posts a first bottom check. onResume then styles the title, message and buttons, caches
 * the button and scroll view fields, and registers a scroll listener that enables accept when the
 * bottom is reached and then unregisters itself. Accepting stores the terms version code in shared
 * preferences and may navigate to login; declining navigates to login or to a logout destination,
 * as the args say.
 */
package com.melvonor.core.cgu.presentation

import android.graphics.Color
import android.os.Bundle
import android.text.util.Linkify
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.melvonor.core.R
import com.melvonor.core.cgu.utils.navargs.CguFragmentArgs
import com.melvonor.core.utils.LoginUtils
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale

class CguFragment : DialogFragment() {
    
    /**
     * Assigned in onCreateDialog, which runs before onResume, so onResume can read it without an
     * initialization check.
     */
    private lateinit var alertDialog: AlertDialog
    private var contentScrollView: NestedScrollView? = null
    private var negativeBtn: Button? = null
    private var positiveBtn: Button? = null
    private var positiveBtnClicked = false
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    
    /**
     * Resolved lazily, first from the nav controller; when that path throws
     * IllegalArgumentException, the fragment's own arguments bundle is parsed instead.
     */
    private val args: CguFragmentArgs by lazy {
        try {
            val args = CguFragmentArgs.fromNavController(findNavController())
            Log.d(TAG, "args = $args")
            args as CguFragmentArgs
        } catch (e: IllegalArgumentException) {
            CguFragmentArgs.fromBundle(arguments)
        }
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.CguFragment)
            .setTitle(R.string.terms_label)
            .setMessage(resources.getString(args.cguRef))
            .setNegativeButton(
                getString(
                    if (LoginUtils.isLogged(requireActivity()))
                        R.string.terms_decline
                    else
                        R.string.generic_decline
                ).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }) { _, _ ->
                if (args.goToLoginOnRefuse) {
                    // goToLoginOnRefuse wins over the logout destination; a logout destination of
                    // 0 means declining only dismisses the dialog.
                    findNavController().navigate(args.loginFragmentDestinationId)
                } else if (args.logoutActionDestinationId != 0) {
                    findNavController().navigate(args.logoutActionDestinationId)
                }
            }
            .setPositiveButton(getString(R.string.generic_accept)
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }) { _, _ ->
                positiveBtnClicked = true
                // The version is a string resource parsed with toInt, so a non-numeric value
                // throws NumberFormatException before any navigation happens.
                SharedPreferencesUtilsProvider(requireContext()).cguSharedPreferenceUtils
                    .setCguVersionCode(getString(args.cguVersionRef).toInt())
    
                if (args.goToLoginOnAccept) {
                    findNavController().navigate(args.loginFragmentDestinationId)
                }
            }
            .create()
        // Stretches the dialog window to fill the screen in both directions, which gives the
        // scrollable terms as much room as possible.
        builder.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        
        // The views are looked up here because the fields are assigned only in onResume. The check
        // is posted so the scroll view's content has been laid out.
        builder.setOnShowListener {
            val scrollView = builder.findViewById<View>(androidx.appcompat.R.id.scrollView) as? NestedScrollView
            val button = builder.getButton(AlertDialog.BUTTON_POSITIVE)
            scrollView?.post { button?.isEnabled = isBottom(scrollView) }
        }
        
        alertDialog = builder
        
        return builder
    }
    
    /**
     * Compares the content's bottom edge with the visible height plus the scroll offset. With a
     * child bottom of 2000 and a height of 800, scrollY 1200 gives 2000 <= 2000, which is true,
     * while scrollY 1100 gives false. Content shorter than the view counts as bottom at once.
     */
    private fun isBottom(scrollView: NestedScrollView): Boolean {
        return scrollView.getChildAt(0).bottom <= scrollView.height + scrollView.scrollY
    }
    
    private fun enableButton(enabled: Boolean) {
        // A no-op until onResume has cached the button.
        positiveBtn?.isEnabled = enabled
    }
    
    override fun onResume() {
        super.onResume()
        
        // set title color
        alertDialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)
            ?.setTextColor(
                MaterialColors.getColor(
                    context,
                    com.google.android.material.R.attr.colorPrimary,
                    "colorPrimary"
                )
            )
        
        // auto link message
        alertDialog.findViewById<TextView>(android.R.id.message)?.let { messageView ->
            messageView.post {
                // Posted so it runs on the message view's next UI pass, after the dialog has been
                // set up.
                messageView.autoLinkMask = Linkify.ALL
                messageView.setTextIsSelectable(true)
            }
        }
        
        val buttonPanel = alertDialog.findViewById<ScrollView>(androidx.appcompat.R.id.buttonPanel)
        buttonPanel?.post {
            // Posted so the first child has been measured; the panel's minimum height is pinned to
            // that child's height, and with no child the current minimum is kept. The height then
            // wraps content.
            buttonPanel.minimumHeight = if (buttonPanel.childCount > 0)
                buttonPanel.getChildAt(0).height
            else {
                buttonPanel.minimumHeight
            }
            (buttonPanel.layoutParams as? LinearLayoutCompat.LayoutParams)?.height =
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        }
        
        // transparent buttons background
        negativeBtn = (alertDialog.findViewById<View>(android.R.id.button2) as? Button)?.apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
        
        positiveBtn = (alertDialog.findViewById<View>(android.R.id.button1) as? Button)?.apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
        
        // The same scroll view id that the show listener checks, now kept in a field for the
        // scroll listener.
        contentScrollView = (alertDialog.findViewById<View>(androidx.appcompat.R.id.scrollView) as? NestedScrollView)?.apply { // id for scroll
            
            val listener = object : ViewTreeObserver.OnScrollChangedListener {
                override fun onScrollChanged() {
                    // The listener passes itself so enableButtons can unregister it once the
                    // bottom is reached.
                    enableButtons(contentScrollView = this@apply, listener = this)
                }
            }
            // onResume can run several times, so the previous listener is removed before a new one
            // is added; otherwise duplicates would pile up on the observer.
            scrollListener?.let { viewTreeObserver.removeOnScrollChangedListener(it) }
            scrollListener = listener
            viewTreeObserver.addOnScrollChangedListener(listener)
            
            // fix talkback: any accessibility action on the message scrolls the content forward
            alertDialog.findViewById<TextView>(android.R.id.message)
                ?.let { messageTextView ->
                    ViewCompat.setAccessibilityDelegate(
                        messageTextView,
                        object : AccessibilityDelegateCompat() {
                            override fun performAccessibilityAction(
                                host: View,
                                action: Int,
                                args: Bundle?
                            ): Boolean {
                                // The scroll's own result is ignored; what the caller receives
                                // comes from the default handling of the original action.
                                ViewCompat.performAccessibilityAction(
                                    this@apply,
                                    AccessibilityNodeInfo.ACTION_SCROLL_FORWARD,
                                    bundleOf()
                                )
                                return super.performAccessibilityAction(host, action, args)
                            }
                        })
                }
        }
    }
    
    private fun enableButtons(
        contentScrollView: NestedScrollView,
        listener: ViewTreeObserver.OnScrollChangedListener? = null
    ) {
        // Once the bottom is reached the listener is removed, so the accept button stays enabled
        // even if the user scrolls back up. Before that, each scroll event re-evaluates the
        // position and can disable the button again.
        enableButton(isBottom(contentScrollView).also { isBottom ->
            if (isBottom) listener?.let {
                contentScrollView.viewTreeObserver?.removeOnScrollChangedListener(listener)
            }
        })
    }
    
    companion object {
        /**
         * Tag used when logging the resolved args.
         */
        const val TAG = "CguFragment"
    }
}

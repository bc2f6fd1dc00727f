/*
 * Sends a location chosen in the directory dialog to the right place. Inside
 * SearchDirectoryActivity it returns the location as the activity result and closes that activity.
 * Anywhere else it navigates to the Visioglobe screen and dismisses the dialog.
 */
package com.melvonor.directory.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

import com.melvonor.directory.R
import com.melvonor.directory.presentation.models.DirectoryUi
import com.melvonor.directory.utils.navargs.DirectoryDialogArgs
import com.melvonor.visioglobe.tools.navargs.VisioglobeFragmentArgs

class DirectoryDialog : DirectoryDialogBase() {

    override fun redirectLocation(data: String) {
        when(val activity = requireActivity()) {
            is SearchDirectoryActivity -> {
                activity.apply {
                    // The location string travels in the "data" extra of a RESULT_OK intent.
                    setResult(Activity.RESULT_OK, Intent().putExtra("data", data))
                    finish()
                }
            }
            else -> {
                // Passes a one-item config list, true and the location string, then dismisses the
                // dialog once navigation is requested.
                findNavController().navigate(
                    R.id.action_navigate_to_visioglobe,
                    VisioglobeFragmentArgs(listOf(args.visioglobeConfig), true, data).toBundle())
                dismiss()
            }
        }
    }

    companion object {
        private val TAG = DirectoryDialog::class.java.simpleName

        fun newInstance(parentBundle: Bundle, profile: DirectoryUi): DialogFragment {
            return DirectoryDialog().apply {

                // The profile must be written before fromBundle parses the bundle, or the args
                // would lack it; note this changes the caller's parentBundle.
                parentBundle.putParcelable("DIRECTORY_OBJECT", profile)
                arguments = DirectoryDialogArgs.fromBundle(parentBundle).toBundle()
            }
        }
    }
}

/*
 * Shows a modal loading dialog with a message and a tinted indeterminate progress bar. The two
 * factories put the message and two resolved color ints into the fragment arguments; the
 * resource-id variant resolves them through the context first, so only concrete values are stored.
 * onCreateDialog reads the arguments back, inflates the layout, applies text, color and tint, and
 * wraps the view in a Material alert dialog. The binding is held from onCreateDialog until
 * onDestroyView clears it.
 */
package com.melvonor.core.presentation

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import com.melvonor.core.databinding.DialogLoaderBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class LoaderDialog : DialogFragment() {
    companion object {
        private const val TAG = "LoaderDialog"

        private const val LOADER_DIALOG_MESSAGE = "LOADER_DIALOG_MESSAGE"
        private const val LOADER_DIALOG_TEXT_COLOR = "LOADER_DIALOG_TEXT_COLOR"
        private const val LOADER_DIALOG_PROGRESS_COLOR = "LOADER_DIALOG_PROGRESS_COLOR"

        /**
         * Create a new instance of [LoaderDialog], providing [message] and style as arguments.
         */
        fun newInstance(
            ctx: Context,
            @StringRes message: Int,
            @ColorRes textColor: Int,
            @ColorRes progressColor: Int
        ): LoaderDialog = newInstance(
            message = ctx.getString(message),
            textColor = ContextCompat.getColor(ctx, textColor),
            progressColor = ContextCompat.getColor(ctx, progressColor)
        )

        /**
         * Create a new instance of [LoaderDialog], providing [message] and style as arguments.
         */
        fun newInstance(
            message: String,
            @ColorInt textColor: Int,
            @ColorInt progressColor: Int
        ): LoaderDialog = LoaderDialog().apply {
            // Values go in the arguments bundle rather than constructor parameters because the
            // framework restores fragment arguments when it recreates the fragment.
            arguments = Bundle().apply {
                putString(LOADER_DIALOG_MESSAGE, message)
                putInt(LOADER_DIALOG_TEXT_COLOR, textColor)
                putInt(LOADER_DIALOG_PROGRESS_COLOR, progressColor)
            }
        }
    }

    // View Binding
    private var _binding: DialogLoaderBinding? = null

    /**
     * The message defaults to empty and both colors to black when the arguments lack a key.
     */
    private var message: String = ""

    private var textColor: Int = Color.BLACK
    private var progressColor: Int = Color.BLACK

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The content view is built in onCreateDialog, so this only returns the superclass result.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onCreateDialog runs before onCreateView, so the layout is inflated here.
        _binding = DialogLoaderBinding.inflate(LayoutInflater.from(requireContext()))
        // Each getter falls back to the current field value, so a missing key keeps the default
        // instead of becoming null or zero.
        arguments?.let {
            message = it.getString(LOADER_DIALOG_MESSAGE, message)
            textColor = it.getInt(LOADER_DIALOG_TEXT_COLOR, textColor)
            progressColor = it.getInt(LOADER_DIALOG_PROGRESS_COLOR, progressColor)
        }
        _binding?.let {
            // Styling message
            it.dialogLoaderText.run {
                text = message
                this.setTextColor(textColor)
            }

            it.dialogLoaderProgressBar.run {
                // The drawable is wrapped to get a tintable version, tinted, then unwrapped and
                // reassigned so the bar draws the tinted result.
                val wrapDrawable =
                    DrawableCompat.wrap(indeterminateDrawable)
                DrawableCompat.setTint(wrapDrawable, progressColor)
                indeterminateDrawable = DrawableCompat.unwrap(wrapDrawable)
            }
        }
        return MaterialAlertDialogBuilder(requireActivity()).run {
            setView(_binding?.root)
            // Back presses and outside taps do not dismiss it, so the caller must dismiss the
            // fragment itself.
            setCancelable(false)
            create()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so it does not outlive the view.
        _binding = null
    }
}

/*
 * Builds the settings screen. When navigation arguments are present, it adds a preference child
 * fragment holding notification, caller-supplied and license entries. It shows a logout button
 * with a confirmation dialog only to logged-in users, and it prints the app version. The arguments
 * come lazily from the nav controller, so each use is guarded by an instance check first. The view
 * binding lives only from onCreateView to onDestroyView.
 */
package com.melvonor.core.settings.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.melvonor.core.R
import com.melvonor.core.databinding.SettingsLayoutBinding
import com.melvonor.core.extensions.getPackageInfoCompat
import com.melvonor.core.extensions.versionCodeCompat
import com.melvonor.core.presentation.extensions.hide
import com.melvonor.core.presentation.extensions.show
import com.melvonor.core.settings.presentation.viewholder.SettingsViewHolder
import com.melvonor.core.settings.presentation.viewholder.implementation.NotificationViewHolder
import com.melvonor.core.settings.presentation.viewholder.implementation.OpenSourceLicensesViewHolder
import com.melvonor.core.settings.utils.navargs.SettingsFragmentArgs
import com.melvonor.core.settings.utils.statistic.SettingsDisplayStatSender
import com.melvonor.core.settings.utils.statistic.SettingsLogoutStatSender
import com.melvonor.core.utils.LoginUtils
import com.melvonor.core.utils.unit.Dp
import com.melvonor.core.utils.unit.roundToPx
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class SettingsFragment : Fragment() {

    /**
     * Lazy, so the nav controller is read on first use, and callers check isInstanceOf before
     * touching it.
     */
    private val args : SettingsFragmentArgs by lazy {
        SettingsFragmentArgs.fromNavController(findNavController())
    }

    private var _binding: SettingsLayoutBinding? = null

    private val binding: SettingsLayoutBinding
        get() = _binding!! // Only valid between onCreateView and onDestroyView.

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance check comes first so args is read only when they exist, and the display
        // stat is sent on each fragment creation where the flag allows it.
        if(SettingsFragmentArgs.isInstanceOf(findNavController()) && args.isAbleToSendDisplayEventStatus) {
            SettingsDisplayStatSender().send(requireContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SettingsLayoutBinding.inflate(inflater, container, false)
        // Without matching arguments, the bare layout is returned with no preferences, no logout
        // handling and no version text.
        if (SettingsFragmentArgs.isNotInstanceOf(findNavController())) return binding.root

        // After recreation, the child manager already restores the preference fragment, so adding
        // it only when the container is empty avoids a second copy.
        if (childFragmentManager.findFragmentById(binding.settingsPreferenceFragmentContainer.id) == null) childFragmentManager.beginTransaction()
            .add(
                binding.settingsPreferenceFragmentContainer.id,
                SettingsPreferenceFragment.newInstance(
                    arrayListOf<SettingsViewHolder>().apply {
                        // The order is fixed: notifications first, then the argument holders in
                        // their given order, then licenses last.
                        add(
                            NotificationViewHolder(
                                R.xml.notifications_preferences
                            )
                        )
                        addAll(args.listOfSettingsViewHolder)
                        add(
                            OpenSourceLicensesViewHolder(
                                R.xml.open_source_licenses_preference
                            )
                        )
                    }
                )
            ).commit()

        // Logged-out users get no logout button, and instead the fade is shown and the container's
        // bottom margin is set to zero.
        if (LoginUtils.isNotLogged(requireContext())) {
            binding.settingsLogoutButton.hide()
            binding.settingsImageFadeBottomFragmentContainer.show()
            (binding.settingsPreferenceFragmentContainer.layoutParams as ViewGroup.MarginLayoutParams)
                .run {
                    val bottomMargin = Dp(0).roundToPx()
                    setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                }
        } else {
            // Click on Logout Button
            val destinationId = args.logoutActionDestinationId
            // The destination was read once when the view was built; confirming sends the logout
            // stat, navigates there and then closes the dialog.
            binding.settingsLogoutButton.setOnClickListener { v ->
                MaterialAlertDialogBuilder(v.context)
                    .setTitle(R.string.logout_label)
                    .setMessage(R.string.settings_logout_button)
                    .setCancelable(true)
                    .setPositiveButton(R.string.generic_validate) { di, _ ->
                        SettingsLogoutStatSender().send()
                        findNavController().navigate(destinationId)
                        di.dismiss()
                    }
                    .setNegativeButton(R.string.generic_back) { di, _ -> di.dismiss() }
                    .show()
            }
            binding.settingsLogoutButton.show()
            binding.settingsImageFadeBottomFragmentContainer.hide()
        }

        // If package info is missing, the version label stays as inflated. Otherwise, versionName
        // 2.3, build type debug and code 57 give "2.3 debug (57)".
        requireContext().packageManager?.run {
            getPackageInfoCompat(requireContext().packageName, 0)?.run {
                binding.settingsVersionNameAndCode.text = "${versionName} ${args.buildTypeName} (${versionCodeCompat})"
            }
        }

        return binding.root
    }

    /**
     * Clearing the binding drops the view references, and the binding getter throws after this.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    companion object {

        private const val TAG = "SettingsFragment"
    }
}

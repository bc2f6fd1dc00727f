/*
 * Shows a login screen configured by navigation args: a logo, a school spinner whose first row is
 * a placeholder, username and password fields, and a forgot-password link. Picking a school resets
 * the form, may first open a CGU screen for that school, writes the school's login path, rebinds
 * the view model observers and enables the inputs. Picking the placeholder disables them again.
 * Login then runs in two steps, login and then whoami; a loading dialog covers both, and a failure
 * at either step sets field errors and dismisses the dialog. The view bindings exist only between
 * onCreateView and onDestroyView, so every method that touches them must run inside that window.
 */
package com.melvonor.login.presentation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melvonor.core.cgu.utils.navargs.CguFragmentArgs
import com.melvonor.core.extensions.buildBasicTabs
import com.melvonor.core.extensions.empty
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.extensions.launchAppOrLink
import com.melvonor.core.presentation.MainActivity
import com.melvonor.core.presentation.extensions.displayImage
import com.melvonor.core.utils.unit.Dp
import com.melvonor.core.utils.unit.toPx
import com.melvonor.core.worker.BaseWorkerManager
import com.melvonor.login.R
import com.melvonor.login.databinding.LoadingLoginBinding
import com.melvonor.login.databinding.LoginLayoutBinding
import com.melvonor.login.presentation.utils.statistic.LoginClickStatSender
import com.melvonor.login.presentation.viewmodels.LoginTokenViewModel
import com.melvonor.login.presentation.viewmodels.factories.LoginTokenViewModelFactory
import com.melvonor.login.utils.navargs.LoginFragmentArgs
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.CornerFamily

class LoginFragment : Fragment() {

    companion object {
        private const val TAG = "LoginFragment"
        private const val WHOAMI_PATH = "whoami"
    }

    /**
     * Resolved lazily on first access, so the nav controller must already be reachable at that
     * point.
     */
    private val args: LoginFragmentArgs by lazy { LoginFragmentArgs.fromNavController(findNavController()) }

    private var _binding: LoginLayoutBinding? = null
    private var _loadingBinding: LoadingLoginBinding? = null

    /**
     * Maps each school to a pair of display name and icon, in the same order as arraySchool, so
     * index i here matches arraySchool[i]; onItemSelected relies on this. With no school list this
     * is empty and the spinner shows only the placeholder.
     */
    private val loginSchoolsRows by lazy {
        args.loginConfig.arraySchool?.map { with(requireContext()) { getString(it.schoolName) to it.schoolIcon } } ?: listOf()
    }

    /**
     * Throws when read outside onCreateView..onDestroyView, because the backing fields are null
     * there.
     */
    private val binding get() = _binding!!
    private val loadingBinding get() = _loadingBinding!!

    /**
     * The factory receives the context and the loginConfig from the args.
     */
    private val viewModelLogin by viewModels<LoginTokenViewModel> { LoginTokenViewModelFactory(requireContext(), args.loginConfig) }

    /**
     * Built on first show and reused after that. Its content is the loading layout inflated in
     * onCreateView, and the window background is cleared so only that layout is drawn.
     */
    private val loadingDialog: AlertDialog by lazy {
        MaterialAlertDialogBuilder(requireContext(), R.style.Widget_ProjectTheme_MaterialAlertDialog).setView(loadingBinding.root).create().apply {
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the display statistic only when login args exist and they ask for it. onCreate
        // runs once per fragment instance, not on every view recreation.
        if (LoginFragmentArgs.isInstanceOf(findNavController()) && args.isAbleToSendDisplayEventStatus) {
            LoginClickStatSender().send()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): NestedScrollView {
        _binding = LoginLayoutBinding.inflate(layoutInflater)
        _loadingBinding = LoadingLoginBinding.inflate(layoutInflater)
        // Without login args there is nothing to set up
        if (LoginFragmentArgs.isNotInstanceOf(findNavController())) return binding.root
        // The screen starts disabled, and inputs stay unusable until a real school is chosen.
        disableLogin()

        binding.logo.apply {
            // A non-blank logoUri is parsed and takes priority; otherwise the logo from args is
            // shown.
            displayImage(args.logoUri?.takeIf { it.isNotNullOrBlank() }?.let(Uri::parse) ?: args.logo)

            // Setting every corner to 0 px gives square corners when rounding is turned off.
            if (!args.isLogoRoundedCorner) {
                shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, Dp(0).toPx())
                    .build()
            }

            if (args.hasLogoBackground) {
                setBackgroundColor(MaterialColors.getColor(requireContext(), com.google.android.material.R.attr.colorSurface, "colorSurface"))
            }
        }

        binding.schoolsSpinner.apply {
            // Position 0 is the placeholder with no icon, followed by the school rows, so spinner
            // position p maps to loginSchoolsRows[p - 1].
            adapter = SpinnerWithDrawableAdapter(
                requireContext(),
                R.layout.spinner_dialog_item_dark,
                mutableListOf<Pair<String, Int?>>(
                    context.getString(R.string.login_select_school) to null
                ).also { it.addAll(loginSchoolsRows) }
            )

            onItemSelectedListener = SchoolSpinnerOnItemSelectedListener()
        }

        // Clear the errors while typing
        binding.usernameInput.doOnTextChanged { _, _, _, _ -> binding.usernameLayout.error = ""; binding.passwordLayout.error = "" }
        // The password field clears only its own error, while typing a username clears both
        // errors.
        binding.passwordInput.doOnTextChanged { _, _, _, _ -> binding.passwordLayout.error = "" }

        val forgotPasswordLabel = getString(R.string.login_password_forgot_label)
        // A blank label hides the link entirely, so resources alone decide whether the link
        // appears.
        if (forgotPasswordLabel.isBlank()) {
            binding.forgotPassword.visibility = View.GONE
        } else {
            binding.forgotPassword.setOnClickListener {
                CustomTabsIntent.Builder().buildBasicTabs(it.context).launchAppOrLink(it.context, String.empty, getString(R.string.login_password_forgot_url))
            }
        }
        binding.loginButton.setOnClickListener {
            val username = binding.usernameInput.text.toString()
            val password = binding.passwordInput.text.toString()

            // Only username filled gives an error on the password field and clears the username
            // error. Otherwise each empty field is flagged, so an empty username with a filled
            // password flags the username alone. The single-space error marks the password field
            // as failed without repeating the message.
            if (username.isNotEmpty() && password.isNotEmpty()) {
                // The dialog stays up until onLoginResult or onWhoAmIResult reports a failure. On
                // full success it is not dismissed here.
                loadingDialog.show()
                viewModelLogin.login(username, password)
            } else if (username.isNotEmpty() && password.isEmpty()) {
                binding.passwordLayout.error = getString(R.string.login_error_credential_label)
                binding.usernameLayout.error = ""
            } else {
                if (username.isEmpty()) {
                    binding.usernameLayout.error = getString(R.string.login_error_credential_label)
                }
                if (password.isEmpty()) {
                    binding.passwordLayout.error = " "
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Nulling the bindings lets the destroyed views go; the binding getters throw from here
        // on.
        _binding = null
        _loadingBinding = null
        super.onDestroyView()
    }

    private fun getCguByNameOrId(context: Context, text: String): Int {
        val cguKeyDefault = com.melvonor.core.R.string.cgu_key
        // The first school in list order whose id or name equals the text wins. With no match,
        // or no school list, the default CGU key is used.
        val cguKey = args.loginConfig.arraySchool?.find { item ->
            if (context.getString(item.schoolId) == text) return@find true
            if (context.getString(item.schoolName) == text) return@find true
            return@find false
        }?.cgu
        return cguKey ?: cguKeyDefault
    }

    /**
     * Uses the same first-match rule on school id or name as getCguByNameOrId, but returns
     * cguVersion and falls back to core's cgu_version.
     */
    private fun getCguVersionByNameOrId(context: Context, text: String): Int {
        val cguKeyDefault = com.melvonor.core.R.string.cgu_version
        val cguKey = args.loginConfig.arraySchool?.find { item ->
            if (context.getString(item.schoolId) == text) return@find true
            if (context.getString(item.schoolName) == text) return@find true
            return@find false
        }?.cguVersion
        return cguKey ?: cguKeyDefault
    }

    private fun disableLogin() {
        changeLoginState(false)
        binding.schoolsSpinner.setSelection(0)
    }

    private fun enableLogin() {
        changeLoginState(true)
    }

    private fun changeLoginState(state: Boolean) {
        // Gives alpha 1.0 when enabled and 0.5 when disabled; the same value dims every input and
        // the button.
        val opacity = (if (state) 100 else 50).toFloat()  / 100

        binding.usernameLayout.isEnabled = state
        binding.passwordLayout.isEnabled = state
        binding.loginButton.isEnabled = state

        binding.usernameInput.alpha = opacity
        binding.passwordInput.alpha = opacity
        binding.usernameLayout.alpha = opacity
        binding.passwordLayout.alpha = opacity
        binding.loginButton.alpha = opacity
    }

    inner class SchoolSpinnerOnItemSelectedListener : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
            this@LoginFragment.resetForm()

            // The first row is the "select a school" placeholder
            val index = position - 1
            // disableLogin selects row 0 again, and row 0 is the row that was just picked.
            if (index < 0) return disableLogin()

            // When a navigation destination is configured, the CGU screen opens with the chosen
            // school's CGU key and version and a true flag. The name passed to the lookups is the
            // display name from loginSchoolsRows.
            args.loginConfig.navigation?.let {
                findNavController().navigate(it, CguFragmentArgs(
                    getCguByNameOrId(requireContext(), loginSchoolsRows[index].first),
                    getCguVersionByNameOrId(requireContext(), loginSchoolsRows[index].first), true).toBundle())
            }
            val logoId = loginSchoolsRows[index].second
            binding.logo.setImageDrawable(ContextCompat.getDrawable(requireContext(), logoId))
            // Takes the schoolId at the same index and writes basePath/schoolPath into
            // args.loginConfig.path.
            args.loginConfig.arraySchool?.map { it.schoolId }?.get(index)?.let{
                val schoolPath = requireContext().getString(it)
                args.loginConfig.path = "${args.loginConfig.basePath}/$schoolPath"
            }
            // Removing the observers before adding them keeps one callback per result, even when
            // schools are picked several times. Without this, each pick would add another
            // observer, and one result would run onLoginResult repeatedly.
            viewModelLogin.onLoginSuccess.removeObservers(viewLifecycleOwner)
            viewModelLogin.onLoginSuccess.observe(viewLifecycleOwner) { onLoginResult(it) }

            viewModelLogin.onWhoAmIResult.removeObservers(viewLifecycleOwner)
            viewModelLogin.onWhoAmIResult.observe(viewLifecycleOwner) { onWhoAmIResult(it) }
            enableLogin()
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {
        }
    }

    /**
     * Runs on every spinner selection, including the placeholder, so switching schools never keeps
     * typed credentials.
     */
    fun resetForm() {
        binding.usernameInput.text = SpannableStringBuilder()
        binding.passwordInput.text = SpannableStringBuilder()
        binding.usernameLayout.error = ""
        binding.passwordLayout.error = ""
    }

    internal fun onLoginResult(loginSuccess: Boolean) {
        if (loginSuccess) {
            // This is the second step. The base URL is urlAccess/schoolName/ with a trailing
            // slash, so urlAccess "a" and schoolName "b" give "a/b/", followed by the "whoami"
            // path.
            viewModelLogin.whoami(
                requireContext(),
                args.loginConfig,
                "${args.loginConfig.urlAccess}/${args.loginConfig.schoolName}/",
                WHOAMI_PATH
            )
        } else {
            // On rejected credentials, the message goes under the username and a blank error marks
            // the password. Dismissing the dialog lets the user retry.
            binding.usernameLayout.error = getString(R.string.login_error_credential_label)
            binding.passwordLayout.error = " "
            loadingDialog.dismiss()
        }
    }

    internal fun onWhoAmIResult(loginSuccess: Boolean) {
        if (loginSuccess) {
            // Reached only after whoami succeeds. It sends the connect statistic, starts the
            // workers with true, and switches activity when the host is a MainActivity. The dialog
            // is not dismissed on this path.
            LoginClickStatSender().sendOnConnectButton()
            // The workers of the user's school, which the app's start only schedules when logged in.
            BaseWorkerManager.flavoredWorkerManager(requireContext()).startAllWorker(true)
            (requireActivity() as? MainActivity)?.moveToAnotherActivity()
        } else {
            // A whoami failure shows the general login error label instead of the credential
            // label.
            binding.usernameLayout.error = getString(R.string.login_error_label)
            binding.passwordLayout.error = " "
            loadingDialog.dismiss()
        }
    }
}

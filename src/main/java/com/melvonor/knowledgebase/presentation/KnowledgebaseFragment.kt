/*
 * Shows a searchable list of knowledgebase items and, for users who are not logged in, a profile
 * filter dialog reached from a toolbar menu item. Navigation arguments from the current
 * destination configure two view models and the list adapter. Typing in the search field drives
 * KnowledgebaseViewModel: non-blank text starts a query and blank text reloads cached data. Its
 * LiveData observers choose what the adapter shows, using the adapter's queryStr and the field's
 * text as shared state. Confirming a changed profile selection saves it to shared preferences and
 * navigates again to the same destination with a NO_CACHE entry in the bundle.
 */
package com.melvonor.knowledgebase.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.core.utils.LoginUtils
import com.melvonor.knowledgebase.R
import com.melvonor.knowledgebase.databinding.KnowledgebaseLayoutBinding
import com.melvonor.knowledgebase.presentation.adapter.KnowledgebaseAdapter
import com.melvonor.knowledgebase.presentation.adapter.ProfileKnowledgebaseAdapter
import com.melvonor.knowledgebase.presentation.adapter.viewholder.TitleGroupsViewHolder
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseUiItem
import com.melvonor.knowledgebase.presentation.models.ProfileKnowledgebaseUi
import com.melvonor.knowledgebase.presentation.viewmodels.KnowledgebaseViewModel
import com.melvonor.knowledgebase.presentation.viewmodels.ProfileKnowledgebaseViewModel
import com.melvonor.knowledgebase.presentation.viewmodels.factories.KnowledgebaseViewModelFactory
import com.melvonor.knowledgebase.presentation.viewmodels.factories.ProfileKnowledgebaseViewModelFactory
import com.melvonor.knowledgebase.utils.navargs.KnowledgebaseFragmentArgs
import com.melvonor.knowledgebase.utils.sharedpreferences.KnowledgebaseSharedPreferencesUtils
import com.melvonor.knowledgebase.utils.statistic.KnowledgeBaseClickStatSender
import com.melvonor.knowledgebase.utils.statistic.KnowledgeBaseProfilsClickStatSender
import com.melvonor.knowledgebase.utils.statistic.KnowledgeBaseProfilsSubscriptionClickStatSender
import com.melvonor.knowledgebase.utils.statistic.KnowledgeBaseSearchClickStatSender
import com.melvonor.login.data.repository.RepositoryProvider
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Every lazy property below reads args or a context, so none of them may be touched before the
 * fragment is attached and has a NavController.
 */
class KnowledgebaseFragment : Fragment() {

    companion object {
        private const val TAG = "KnowledgebaseFragment"
    }
    /**
     * Non-null only from the inflate in onCreateView until onDestroyView, so the binding getter
     * throws outside that window.
     */
    private var _binding: KnowledgebaseLayoutBinding? = null

    /**
     * Built from the arguments declared on the NavController's current destination, not from the
     * fragment's own arguments bundle, and resolved only once, on first use.
     */
    private val args: KnowledgebaseFragmentArgs by lazy {
        val currentDestination = findNavController().currentDestination
        KnowledgebaseFragmentArgs.fromArguments(currentDestination?.arguments)
    }

    /**
     * Cached on first read, so a later login is not seen here; the menu visibility check calls
     * LoginUtils again instead.
     */
    private val isLogged: Boolean by lazy {
        LoginUtils.isLogged(requireContext())
    }

    private val binding get() = _binding!!

    /**
     * Held in one lazy property so both view model factories receive the same repository instance.
     */
    private val refreshClass by lazy {
        RepositoryProvider(
            requireContext(),
            args.loginConfig
        ).loginRefreshTokenRepository
    }

    /**
     * Scoped to the activity and keyed by the headers string: fragments whose headers match share
     * one view model, and the factory is used only when no instance exists for that key yet.
     */
    private val viewModelKnowledgebase: KnowledgebaseViewModel by lazy {
        KnowledgebaseViewModelFactory(
            requireContext(),
            args.remoteConfigObject,
            refreshClass,
            isLogged
        ).let { factory ->
            ViewModelProvider(requireActivity(), factory)
                .get(
                    args.remoteConfigObject.headers.toString(),
                    KnowledgebaseViewModel::class.java
                )
        }
    }

    /**
     * One activity-scoped instance shared by every fragment of the activity; this factory and its
     * args are used only when that instance is first created.
     */
    private val viewModelProfileKnowledgebase: ProfileKnowledgebaseViewModel by activityViewModels<ProfileKnowledgebaseViewModel> {
        ProfileKnowledgebaseViewModelFactory(
            requireContext(),
            args.profileRemoteConfigObject,
            refreshClass
        )
    }

    /**
     * Created once per fragment instance and kept across view recreation, which is why
     * onDestroyView detaches it from the RecyclerView.
     */
    private val knowledgebaseAdapter: KnowledgebaseAdapter by lazy {
        KnowledgebaseAdapter(
            requireActivity(),
            args.navFragment,
            withSearch = true,
            args.webViewActionId,
            args.webViewDetailsActionId,
            false
        )
    }

    /** Manage onBackPressed to clear search **/
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(false) {
            // Starts disabled so back navigates normally; the search listeners enable it only
            // while the field is focused or holds text, and then back clears the search instead.
            override fun handleOnBackPressed() {
                clearSearch()
            }
        }

    /**
     * Non-null while the profile dialog exists; it stops a second dialog from opening, and each
     * close path resets it to null.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the display statistic only when KnowledgebaseFragmentArgs.isInstanceOf accepts the
        // NavController and the args allow the event.
        if (
            KnowledgebaseFragmentArgs.isInstanceOf(findNavController())
            && args.isAbleToSendDisplayEventStatus
        ) {
            KnowledgeBaseClickStatSender().send(requireContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Inflated with the fragment's own layoutInflater and without the container parameter.
        _binding = KnowledgebaseLayoutBinding.inflate(layoutInflater)
        // On this early return the bare layout is shown with no back handling, menu, listeners,
        // observers or data loading.
        if (KnowledgebaseFragmentArgs.isNotInstanceOf(findNavController())) return binding.root

        // Manage onBackPressed to clear search
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        // Manage profile options
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Only adjusts an item that already exists in the activity's menu; if it is
                // absent, nothing changes.
                menu.findItem(R.id.action_custom_0)?.apply {
                    title = requireContext().getString(R.string.knowledgebase_profile_label)
                    // The drawable is mutated before tinting, so the tint does not spread to other
                    // users of the same resource drawable.
                    val iconDrawable = ContextCompat.getDrawable(
                        requireContext(),
                        com.melvonor.core.R.drawable.ic_filter_list
                    )?.let { originalDrawable ->
                        DrawableCompat.wrap(originalDrawable.mutate()).apply {
                            // Uses the colorOnPrimary theme attribute; the string argument is only
                            // the name reported if that attribute cannot be resolved.
                            setTint(
                                MaterialColors.getColor(
                                    context,
                                    com.google.android.material.R.attr.colorOnPrimary,
                                    "colorOnPrimary"
                                )
                            )
                        }
                    }
                    icon = iconDrawable

                    /** need user is not connected and that the option is set to true **/
                    isVisible = !LoginUtils.isLogged(requireContext()) && args.enableProfile
                }
            }

            // Returns true only for the profile item, leaving every other item to other menu
            // providers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId){
                    R.id.action_custom_0 -> {

                        /** send statistics  **/
                        KnowledgeBaseProfilsClickStatSender().send(requireContext())

                        // The observer marks each profile as checked when its uuid is among the
                        // saved profiles, sorts the list by title and opens the dialog.
                        viewModelProfileKnowledgebase.getOnProfileKnowledgebase().observe(
                            viewLifecycleOwner
                        ) { profileKnowledgebaseUiList ->

                            val knowledgebaseProfiles =
                                KnowledgebaseSharedPreferencesUtils(requireContext()).getKnowledgebaseProfiles()
                            // apply changes the emitted items in place. Example: saved {u1} and
                            // items [B(u1), A(u2)] give [A unchecked, B checked].
                            val updatedList = profileKnowledgebaseUiList.map {
                                it.apply {
                                    checked = knowledgebaseProfiles.contains(uuid)
                                }
                            }.sortedBy { it.title }
                            displayDialogKnowledgebaseResult(
                                updatedList
                            )
                        }
                        // Requested after the observer is registered, so the result reaches the
                        // dialog code above.
                        viewModelProfileKnowledgebase.getData()
                        return true

                    }
                }
                return false

            }
        }, viewLifecycleOwner)

        // Vertical, non-reversed list that shows whatever the observers below submit to the
        // adapter.
        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            it.adapter = knowledgebaseAdapter
        }

        /** Search system for fragment */
        binding.searchEditText.also {
            // Sends a search statistic each time the field gains focus and keeps back handling on
            // while the field is focused or not blank.
            it.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) KnowledgeBaseSearchClickStatSender().send(requireContext())

                onBackPressedCallback.isEnabled =
                        hasFocus || it.text.isNotNullOrBlank()
            }
            it.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                // Example: typing "wi" sets queryStr to "wi" and calls setQuerySearch("wi");
                // deleting back to an empty field calls getCacheData() and leaves queryStr
                // unchanged.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    /* Manage Back Pressed Event */
                    onBackPressedCallback.isEnabled = text.isNotNullOrBlank()
                    text.takeIf { text.isNotNullOrBlank() }?.also {
                        knowledgebaseAdapter.queryStr = it.toString()
                        viewModelKnowledgebase.setQuerySearch(it.toString())
                    } ?: viewModelKnowledgebase.getCacheData()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        binding.searchTextInput.also { ti ->
            ti.setEndIconOnClickListener {
                // Same reset as the back press, so the end icon and the back key both leave the
                // field empty and unfocused.
                clearSearch()
            }
        }

        // Search results reach the adapter only while it holds a non-empty query string.
        viewModelKnowledgebase.onKnowledgebaseSearch.observe(viewLifecycleOwner) {
            if (knowledgebaseAdapter.queryStr.isNotEmpty()) {
                knowledgebaseAdapter.submitList(it)
            }
        }

        // When the full list arrives while the field holds text, the search is run again instead
        // of showing the full list, so the visible results follow the current query.
        viewModelKnowledgebase.onKnowledgebase.observe(viewLifecycleOwner) {
            if (binding.searchEditText.text.isNotNullOrBlank()) {
                knowledgebaseAdapter.queryStr = binding.searchEditText.text.toString()
                viewModelKnowledgebase.setQuerySearch(binding.searchEditText.text.toString())
            } else {
                // The first item's subcategories are appended after the whole list, e.g. [A, B]
                // with A.subcategories [a1, a2] gives [A, B, a1, a2]. An empty list stays empty.
                knowledgebaseAdapter.submitList(
                    it.toMutableList().apply {
                        firstOrNull()?.subcategories?.let { items -> addAll(items) }
                    } as List<KnowledgebaseUiItem>
                )
            }
        }

        // Failures are only logged, using the second element of the emitted value as the message.
        viewModelKnowledgebase.getOnKnowledgebaseFail().observeError(requireActivity(), viewLifecycleOwner) {
            Log.w(TAG, it.second)
        }

        viewModelProfileKnowledgebase.getOnProfileKnowledgebaseFail().observeError(requireActivity(), viewLifecycleOwner) {
            Log.w(TAG, it.second)
        }

        // noCache forces a remote reload; otherwise getData is used.
        if (args.noCache) {
            viewModelKnowledgebase.getNewRemote()
        } else {
            viewModelKnowledgebase.getData()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached before the binding is cleared and
        // before super runs.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Clears the search bar and resets the search query
     */
    private fun clearSearch() {
        // Clearing the text then fires onTextChanged with empty text, which disables the back
        // callback and calls getCacheData; the clearFocus calls let the focus listener keep the
        // callback off.
        viewModelKnowledgebase.setQuerySearch()
        binding.searchEditText.text = null
        binding.searchEditText.clearFocus()
        binding.searchTextInput.clearFocus()
    }

    /**
     * Does nothing while a dialog is already open. A non-empty list gets a searchable, checkable
     * profile list; an empty list gets only a message.
     */
    internal fun displayDialogKnowledgebaseResult(profileKnowledgebaseListUi: List<ProfileKnowledgebaseUi>) {
        if (dialog == null) {
            dialog = MaterialAlertDialogBuilder(requireContext())
                .also { builder ->
                    if (profileKnowledgebaseListUi.isNotEmpty()) {
                        val userPreferences = KnowledgebaseSharedPreferencesUtils(requireContext())
                        // The saved selection when the dialog opens, compared with the new
                        // selection on validate.
                        var checkedList = userPreferences.getKnowledgebaseProfiles()
                        // Initial checked flags, in the same order as the list passed to the
                        // adapter.
                        val checkedListUi = profileKnowledgebaseListUi.map { it.checked }

                        val profileKnowledgebaseListUiSorted = ProfileKnowledgebaseAdapter(
                            profileKnowledgebaseListUi,
                            lessThan = true,
                            checkedListUi,
                            args.maxSelection
                            )
                        // Custom title with a filter field; each keystroke sets the adapter's
                        // query and redraws the whole list.
                        val titleBar = TitleGroupsViewHolder(requireActivity())
                            .setTitle(R.string.knowledgebase_profile_label)
                            .setOnQueryTextListener(object : TextWatcher {

                                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                                    profileKnowledgebaseListUiSorted.apply { query = text?.toString().orEmpty(); notifyDataSetChanged() }
                                }

                                override fun afterTextChanged(s: Editable?) {}
                            })
                            .bind()

                        builder.setCustomTitle(titleBar)
                            .setCancelable(true)
                            .setPositiveButton(com.melvonor.core.R.string.generic_validate) { dialog, _ ->
                                val newCheckedListSet = profileKnowledgebaseListUiSorted.getCheckedList().toSet()
                                // Only a changed selection is sent, saved and reloaded. Example:
                                // saved {u1} and the user checks u1 and u2, giving {u1, u2}, which
                                // differs, so the new set is saved and the screen reloads; the
                                // same set only dismisses the dialog.
                                if (newCheckedListSet != checkedList) {
                                    // sending statistics
                                    KnowledgeBaseProfilsSubscriptionClickStatSender().send()

                                    checkedList = newCheckedListSet
                                    userPreferences.setKnowledgebaseProfiles(checkedList)
                                    
                                    // Throws if the NavController has no current destination.
                                    val currentDestinationId = findNavController().currentDestination?.id!!
                                    // Popping the current destination inclusively before
                                    // navigating to it again replaces the screen instead of
                                    // stacking a second copy.
                                    val navOptions = NavOptions.Builder()
                                        .setPopUpTo(currentDestinationId, true) // Supprime l'écran actuel de la pile
                                        .build()
                                        val bundle = bundleOf("NO_CACHE" to true)
                                    // With no activity the new selection is still saved, but the
                                    // screen is not reloaded.
                                    activity?.let {
                                        Navigation.findNavController(it, com.melvonor.core.R.id.nav_host_fragment)
                                            .navigate(currentDestinationId, bundle, navOptions)
                                    }
                                }
                                dialog.dismiss()
                                // Cleared here because dismissing through the positive button does
                                // not run the cancel listener.
                                this.dialog = null
                            }
                            .setNegativeButton(com.melvonor.core.R.string.generic_back) { _, _ -> this.dialog = null }
                            .setOnCancelListener { this.dialog = null }
                            .setAdapter(profileKnowledgebaseListUiSorted) { _, position ->
                                profileKnowledgebaseListUiSorted.clickAt(position)
                            }

                    } else {
                        // The message-only dialog resets the field in its dismiss listener, since
                        // it has no buttons that do this.
                        builder.setMessage(R.string.knowledgebase_profile_search_no_data)
                            .setOnDismissListener { this.dialog = null }
                    }
                }
                .create().also { it.show() }?.also { alertDialog ->
                    /** make the dialog focusable so the keyboard can open for the title search field **/
                    val dialogWindow = alertDialog.window
                    dialogWindow?.apply {
                        clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                        clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                    }
                }
        }
    }
}

/*
 * Shows a searchable list of Facebook items inside a pager page, driven by a view model shared at
 * activity scope. The view model is built lazily from navigation or bundle arguments, and its live
 * data streams feed the adapter with the full list and search results, while failures are logged.
 * Typed text is sent to the view model as a query, and clearing the field reloads cached data. A
 * back-press callback stays enabled only while a search is focused or holds text, so back clears
 * the search first, and page selection changes keep that callback in step.
 */
package com.melvonor.facebook.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.extensions.isNotNullOrEmpty
import com.melvonor.core.presentation.ViewPagerFragment
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.facebook.databinding.FacebookFragmentBinding
import com.melvonor.facebook.presentation.adapters.FacebookAdapter
import com.melvonor.facebook.presentation.viewmodels.FacebookViewModel
import com.melvonor.facebook.presentation.viewmodels.factories.FacebookViewModelFactory
import com.melvonor.facebook.utils.navargs.FacebookFragmentArgs
import com.melvonor.login.data.repository.RepositoryProvider

class FacebookTypeFragment : Fragment(), ViewPagerFragment {

    private var _binding: FacebookFragmentBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Prefers arguments held by the navigation controller and falls back to the bundle set by
     * newInstance.
     */
    private val args by lazy {
        if (FacebookFragmentArgs.isInstanceOf(findNavController())) FacebookFragmentArgs.fromNavController(
            findNavController()
        )
        else FacebookFragmentArgs.fromBundle(arguments)
    }

    /**
     * Scoped to the activity and keyed by the config path plus a literal $facebook suffix (the
     * backslash only escapes the dollar sign), so fragments with the same path share one instance
     * while other paths get their own.
     */
    private val viewModelFacebook: FacebookViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            FacebookViewModelFactory(
                requireContext(),
                args.remoteConfigObject,
                RepositoryProvider(
                    requireContext(),
                    args.loginConfig
                ).loginRefreshTokenRepository
            )
        ).get(
            args.remoteConfigObject.path + "\$facebook",
            FacebookViewModel::class.java
        )
    }

    /**
     * Starts disabled so back presses pass through until the search field gains focus or text.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // When enabled, the press is consumed even if neither condition holds, in which
                // case nothing happens.
                if (binding.searchEditText.text.isNotNullOrBlank() ||
                    binding.searchEditText.hasFocus()
                ) clearSearch()
            }
        }

    private val facebookAdapter: FacebookAdapter by lazy {
        FacebookAdapter().apply {
            // Delays restoring the saved scroll position until the adapter has items, so an empty
            // first frame does not lose it.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {

        _binding = FacebookFragmentBinding.inflate(inflater, container, false)

        // Bound to the view lifecycle, so the callback is removed when the view is destroyed and
        // added again on the next onCreateView.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = facebookAdapter
        }

        binding.searchEditText.apply {

            // Keeps back handling on while focused, or while text remains after focus is lost.
            onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                onBackPressedCallback.isEnabled = hasFocus || this.text.isNotNullOrBlank()
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Nothing to do ...
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Example: typing "a" enables the callback, stores "a" on the adapter and
                    // sends it as the query; deleting back to blank disables it and reloads cached
                    // data instead of searching.
                    onBackPressedCallback.isEnabled = s.isNotNullOrBlank()
                    s.takeIf { it.isNotNullOrBlank() }?.let {
                        facebookAdapter.queryStr = it.toString()
                        viewModelFacebook.setQuerySearch(it.toString())
                    } ?: viewModelFacebook.getCacheData()
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Nothing to do ...
                }
            })
        }

        binding.searchTextInput.setEndIconOnClickListener { clearSearch() }

        viewModelFacebook.onFacebookSearch.observe(viewLifecycleOwner) { result ->
            // The query can be already empty. In this case, we don't want to show the result ...
            if (facebookAdapter.queryStr.isNotNullOrBlank()) {
                // onEach prepares the items in place and returns the same list, so the adapter
                // receives the prepared items.
                facebookAdapter.submitList(
                    result.onEach { item ->
                        item.generateMarkwonValues(
                            context = requireContext()
                        )
                    }
                )
            }
        }

        // If the field still holds text when the full list arrives, the query is sent again
        // instead of showing the unfiltered list, so visible results stay filtered.
        viewModelFacebook.onFacebook.observe(viewLifecycleOwner) { result ->

            onBackPressedCallback.isEnabled = binding.searchEditText.text.isNotNullOrBlank()

            binding.searchEditText.run {
                text.takeIf { it.isNotNullOrBlank() }?.let { text ->
                    facebookAdapter.queryStr = text.toString()
                    viewModelFacebook.setQuerySearch(text.toString())
                } ?: facebookAdapter.submitList(result)
            }
        }

        // Failures are only logged here, with the second element of the emitted value as the
        // warning message.
        viewModelFacebook.onFacebookFail.observeError(requireActivity(), viewLifecycleOwner) {
            Log.w(TAG, it.second)
        }

        // Triggers the initial load once the observers above are registered.
        viewModelFacebook.getData()

        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the adapter drops the RecyclerView's reference to it, since the lazily created
        // adapter outlives each view.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onPageSelectionChanged(isSelected: Boolean) {
        // Example: leaving the page with an empty field yields false and triggers clearSearch;
        // leaving with text keeps the callback enabled and the search intact, and a selected page
        // needs focus or text.
        onBackPressedCallback.isEnabled =
            (isSelected && binding.searchEditText.hasFocus()) ||
                binding.searchEditText.text.isNotNullOrEmpty()
        if (!isSelected && !onBackPressedCallback.isEnabled) clearSearch()
    }

    private fun clearSearch() {
        viewModelFacebook.setQuerySearch()
        // Setting null text also fires onTextChanged with empty text, which asks the view model
        // for cached data.
        binding.searchEditText.setText(null)
        binding.searchEditText.clearFocus()
        binding.searchTextInput.clearFocus()
        // Set explicitly last so the callback ends disabled whatever the focus listener and text
        // watcher set while the lines above ran.
        onBackPressedCallback.isEnabled = false
    }

    companion object {
        private const val TAG = "BaseFacebookFragment"

        /**
         * Stores the args in the arguments bundle, which the args property reads when the
         * navigation controller holds none.
         */
        fun newInstance(args: FacebookFragmentArgs) = FacebookTypeFragment().apply {
            arguments = args.toBundle()
        }
    }
}

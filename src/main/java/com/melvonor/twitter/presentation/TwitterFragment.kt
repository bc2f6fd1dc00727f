/*
 * Shows a tweet feed with a search field on one pager page. Its TwitterViewModel is shared through
 * the activity under args.key. onTwitter fills the feed adapter, while querySearch and
 * onTwitterSearch fill a second adapter, which takes over the same RecyclerView once the search
 * field gains focus or holds text. One back callback, enabled only while search is active,
 * restores the feed and clears the query, text and focus; the search end icon and leaving the page
 * reuse it.
 */
package com.melvonor.twitter.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.extensions.empty
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.presentation.ViewPagerFragment
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.twitter.databinding.TwitterFragmentBinding
import com.melvonor.twitter.presentation.adapter.TwitterAdapter
import com.melvonor.twitter.presentation.viewmodels.TwitterViewModel
import com.melvonor.twitter.presentation.viewmodels.factories.TwitterViewModelFactory
import com.melvonor.twitter.utils.navargs.TwitterFragmentArgs

class TwitterFragment: Fragment(), ViewPagerFragment {

    private var _binding: TwitterFragmentBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private val args by lazy {
        TwitterFragmentArgs.fromBundle(arguments)
    }

    /**
     * Scoped to the activity with args.key, so fragments using the same key share one instance,
     * and the factory runs only when none exists yet.
     */
    private val viewModelTwitter by lazy {
        ViewModelProvider(
            requireActivity(),
            TwitterViewModelFactory(
                requireContext(),
                args.remoteConfigObject,
                RepositoryProvider(
                    requireContext(),
                    args.loginConfig
                ).loginRefreshTokenRepository
            )
        )[args.key, TwitterViewModel::class.java]
    }

    /**
     * Separate adapters let the feed keep its items while search results are shown, so switching
     * back needs no reload.
     */
    private val twitterAdapter by lazy {
        TwitterAdapter(requireContext())
    }

    private val twitterSearchAdapter by lazy {
        TwitterAdapter(requireContext())
    }

    private var isSearchModeEnable = false
    /**
     * Starts disabled so back keeps its default behaviour until search starts. Clearing the text
     * triggers onTextChanged, which keeps the callback disabled and sends the empty query again.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            binding.recyclerView.adapter = twitterAdapter
            viewModelTwitter.updateQuery(String.empty)
            this.isEnabled = false
            binding.searchEditText.setText(String.empty)
            binding.searchEditText.clearFocus()
            binding.searchTextInput.clearFocus()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = TwitterFragmentBinding.inflate(inflater, container, false)
        initUi()
        // Tied to the view lifecycle, so the callback is removed with the view and added again on
        // the next onCreateView.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        return binding.root
    }

    override fun onDestroyView() {
        // Detached before the binding is dropped, since the adapters are fragment fields and
        // outlive this view.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun initUi() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = twitterAdapter
        }

        // Scrolls to the top only after the diff is committed. The empty card follows whichever
        // list emitted last, feed or search.
        viewModelTwitter.onTwitter.observe(viewLifecycleOwner) { videos ->
            twitterAdapter.submitList(videos) {
                binding.recyclerView.scrollToPosition(0)
            }
            binding.emptyCardView.visibility = if (videos.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        // Failures are only logged, with the pair's second value.
        viewModelTwitter.onTwitterFail.observeError(requireActivity(), viewLifecycleOwner) {
            Log.w(TAG,it.second)
        }

        viewModelTwitter.querySearch.observe(viewLifecycleOwner) {
            twitterSearchAdapter.queryStr = it
        }

        viewModelTwitter.onTwitterSearch.observe(viewLifecycleOwner) { tweetsSearch ->
            twitterSearchAdapter.submitList(tweetsSearch) {
                binding.recyclerView.scrollToPosition(0)
            }
            binding.emptyCardView.visibility = if (tweetsSearch.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        setupSearch()

        // Requested on every view creation, after all observers are attached.
        viewModelTwitter.getData()
    }

    override fun onPageSelectionChanged(isSelected: Boolean) {
        // Leaving the page with search active resets it; otherwise nothing happens.
        if (!isSelected && isSearchModeEnable) {
            isSearchModeEnable = false
            // The same full reset as back: list, query, text and focus.
            onBackPressedCallback.handleOnBackPressed()
        }
    }

    private fun setupSearch() {
        // Losing focus with text still typed keeps search mode on, because the callback stays
        // enabled.
        binding.searchEditText.setOnFocusChangeListener { view, b ->
            onBackPressedCallback.isEnabled = b || binding.searchEditText.text.isNotNullOrBlank()
            if (onBackPressedCallback.isEnabled) {
                isSearchModeEnable = true
                binding.recyclerView.adapter = twitterSearchAdapter
                val searchEditText = binding.searchEditText
                // Setting the current text again fires onTextChanged, which resends the query to
                // the view model.
                binding.searchEditText.setText(searchEditText.text ?: String.empty)
            }
        }

        binding.searchTextInput.setEndIconOnClickListener {
            onBackPressedCallback.handleOnBackPressed()
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only text counts as blank and disables back, yet it is still passed
                // to updateQuery.
                onBackPressedCallback.isEnabled = s.isNotNullOrBlank()
                viewModelTwitter.updateQuery(s.toString())
            }

        })

    }

    companion object {
        private const val TAG = "TwitterFragment"

        /**
         * Arguments must be set this way, since args is read lazily from them.
         */
        fun newInstance(
            remoteConfigObject: RemoteConfigObject,
            loginConfig: LoginConfig,
            key: String
        ): TwitterFragment {
            return TwitterFragment().apply {
                arguments = TwitterFragmentArgs(
                    remoteConfigObject,
                    loginConfig,
                    key
                ).toBundle()
            }
        }

    }

}

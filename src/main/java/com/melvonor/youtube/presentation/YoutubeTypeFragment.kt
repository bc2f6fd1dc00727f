/*
 * Shows YouTube items in a vertical RecyclerView with a search field that filters them through a
 * view model shared across the activity. Typing non-blank text stores the query on the adapter and
 * asks the view model to search. Blank text asks the view model for its cached data instead. The
 * view model's onYoutube and onYoutubeSearch streams feed the adapter. A back-press callback is
 * enabled only while the search field has text or focus, so Back clears the search first. As a
 * ViewPagerFragment, it also clears the search when its page is deselected with an empty field.
 */
package com.melvonor.youtube.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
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
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.youtube.databinding.YoutubeFragmentBinding
import com.melvonor.youtube.presentation.adapters.YoutubeAdapter
import com.melvonor.youtube.presentation.models.YoutubeUiItem
import com.melvonor.youtube.presentation.viewmodels.YoutubeViewModel
import com.melvonor.youtube.presentation.viewmodels.factories.YoutubeViewModelFactory
import com.melvonor.youtube.utils.navargs.YoutubeFragmentArgs

class YoutubeTypeFragment : Fragment(), ViewPagerFragment {

    companion object {

        private const val TAG = "BaseYoutubeFragment"

        /**
         * Packs the args into the arguments bundle; `args` reads them back when the navigation
         * controller does not hold YoutubeFragmentArgs.
         */
        fun newInstance(args: YoutubeFragmentArgs) = YoutubeTypeFragment().apply {
            arguments = args.toBundle()
        }
    }

    // region Variables
    // ****************************************************************************************** //
    // Variables
    // ****************************************************************************************** //

    private val args: YoutubeFragmentArgs by lazy {
        // Prefers args held by the navigation controller and falls back to the fragment's own
        // arguments bundle.
        if (YoutubeFragmentArgs.isInstanceOf(findNavController()))
            YoutubeFragmentArgs.fromNavController(findNavController())
        else
            YoutubeFragmentArgs.fromBundle(arguments)
    }

    private val viewModelYoutube: YoutubeViewModel by lazy {
        val loginRefreshTokenRepository = RepositoryProvider(requireContext(), args.loginConfig)
            .loginRefreshTokenRepository

        // Scoped to the activity and keyed by the config path plus the literal "$youtube".
        // Fragments with the same path share one view model; for path "music" the key is
        // "music$youtube".
        ViewModelProvider(
            requireActivity(),
            YoutubeViewModelFactory(
                requireContext(),
                args.remoteConfigObject,
                loginRefreshTokenRepository
            )
        )[args.remoteConfigObject.path + "\$youtube", YoutubeViewModel::class.java]
    }
    private val youtubeAdapter: YoutubeAdapter by lazy {
        // PREVENT_WHEN_EMPTY holds back scroll-state restoration until the adapter has items, so a
        // restored position is applied once data arrives.
        YoutubeAdapter().apply { stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY }
    }

    private var _binding: YoutubeFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: YoutubeFragmentBinding get() = _binding!!

    /**
     * Starts disabled; focus changes, text changes, page selection and clearSearch switch it on
     * and off.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {

        override fun handleOnBackPressed() {
            if (binding.searchEditText.text.isNotNullOrBlank() || binding.searchEditText.hasFocus()) {
                clearSearch()
            }
        }
    }

    // endregion

    // region Lifecycle
    // ****************************************************************************************** //
    // Lifecycle
    // ****************************************************************************************** //

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        _binding = YoutubeFragmentBinding.inflate(inflater, container, false)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = youtubeAdapter
        }

        binding.searchEditText.apply {
            onFocusChangeListener =
                View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                    onBackPressedCallback.isEnabled = hasFocus || text.isNotNullOrBlank()
                }

            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {}

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                    // For example, typing "a" enables Back handling; deleting back to "" disables
                    // it.
                    onBackPressedCallback.isEnabled = text.isNotNullOrBlank()

                    // Non-blank text sets the adapter query and starts a search. Null or blank
                    // text reloads the cached list through getCacheData.
                    text?.takeIf { it.isNotNullOrBlank() }?.let { newText ->
                        youtubeAdapter.queryStr = newText.toString()
                        viewModelYoutube.setQuerySearch(newText.toString())
                    } ?: viewModelYoutube.getCacheData()
                }
            })
        }

        binding.searchTextInput.setEndIconOnClickListener {
            clearSearch()
        }

        // Search results reach the adapter only once a non-blank query has been stored on it. Each
        // item builds its Markwon values first, and onEach hands the same list on to submitList.
        viewModelYoutube.onYoutubeSearch.observe(viewLifecycleOwner) {
            if (youtubeAdapter.queryStr.isNotNullOrBlank()) {
                youtubeAdapter.submitList(it.onEach { youtubeUiItem ->
                    youtubeUiItem.generateMarkwonValues(
                        context = requireContext()
                    )
                })
            }
        }

        // When the full list arrives while the field still holds text, such as text restored after
        // recreation, the search is re-run instead of showing the unfiltered list.
        viewModelYoutube.onYoutube.observe(viewLifecycleOwner) {
            onBackPressedCallback.isEnabled = binding.searchEditText.text.isNotNullOrBlank()

            binding.searchEditText.text?.takeIf { it.isNotNullOrBlank() }
                ?.let { querySearch ->
                    youtubeAdapter.queryStr = querySearch.toString()
                    viewModelYoutube.setQuerySearch(querySearch.toString())
                } ?: run { youtubeAdapter.submitList(it) }
        }

        // Failures are only logged as a warning, using the second value of the error pair.
        viewModelYoutube.onYoutubeFail.observeError(requireActivity(), viewLifecycleOwner) {
            Log.w(TAG, it.second)
        }

        // Runs on every view creation, so each new view requests data again.
        viewModelYoutube.getData()

        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is a lazy field that outlives the view, so it is detached here before the
        // binding is dropped.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    // endregion

    // region Props
    // ****************************************************************************************** //
    // Props
    // ****************************************************************************************** //

    override fun onPageSelectionChanged(isSelected: Boolean) {
        // Whitespace-only text counts as non-empty, so it keeps the search. Back handling,
        // however, needs non-blank text or focus. Deselected with "cat" typed, keepSearch is true
        // and Back stays enabled. Deselected with an empty field, the search is cleared.
        val keepSearch = isSelected || binding.searchEditText.text.isNotNullOrEmpty()
        onBackPressedCallback.isEnabled = keepSearch &&
            (binding.searchEditText.text.isNotNullOrBlank() || binding.searchEditText.hasFocus())

        if (!keepSearch) clearSearch()
    }

    // endregion

    // region Methods
    // ****************************************************************************************** //
    // Methods
    // ****************************************************************************************** //

    private fun clearSearch() {
        // Calls setQuerySearch with its default argument. Setting the text to null then fires the
        // text watcher, which sees blank text and asks for cached data.
        viewModelYoutube.setQuerySearch()
        binding.searchEditText.setText(null)
        binding.searchEditText.clearFocus()
        binding.searchTextInput.clearFocus()
        // Set explicitly at the end so Back handling is off once the search has been cleared.
        onBackPressedCallback.isEnabled = false
    }

    // endregion
}

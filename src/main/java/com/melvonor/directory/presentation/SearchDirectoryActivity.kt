/*
 * Runs a directory search screen that filters contacts passed in the launch arguments locally, or
 * sends queries to the view model's network search when no contacts were passed. The launch
 * arguments are read once into args, which supplies the theme, the view model's factory inputs and
 * the preloaded contact list. initUi connects the search field, result list, error text and
 * loading indicator to the view model's LiveData, so results arrive through observers rather than
 * as return values. Tapping a result records a statistic and opens a dialog for that contact.
 */
package com.melvonor.directory.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.presentation.CoreActivity
import com.melvonor.directory.R
import com.melvonor.directory.databinding.ActivitySearchDirectoryLayoutBinding
import com.melvonor.directory.presentation.adapter.DirectorySearchAdapter
import com.melvonor.directory.presentation.models.DirectoryUi
import com.melvonor.directory.presentation.viewmodels.DirectoryViewModel
import com.melvonor.directory.presentation.viewmodels.factories.DirectoryViewModelFactory
import com.melvonor.directory.utils.navargs.SearchDirectoryActivityArgs
import com.melvonor.directory.utils.statistic.DirectoryContactClickStatSender
import com.melvonor.login.data.repository.RepositoryProvider

internal class SearchDirectoryActivity : CoreActivity() {

    companion object {
        /**
         * The bundle is parsed into SearchDirectoryActivityArgs and serialized again, so the
         * extras hold only what the args class writes back.
         */
        fun generateIntent(context: Context, bundle: Bundle): Intent {
            val searchDirectoryActivityArgs = SearchDirectoryActivityArgs.fromBundle(bundle)
            return Intent(context, SearchDirectoryActivity::class.java)
                .putExtras(searchDirectoryActivityArgs.toBundle())
        }
    }

    override lateinit var binding: ActivitySearchDirectoryLayoutBinding

    /**
     * Lazy because args reads the intent, which is only available once the activity exists.
     */
    override val themeId: Int by lazy {
        args.themeId
    }

    /**
     * The getter builds a new listener on each read. The listener pads the app bar's top by the
     * system bar height and returns the insets unconsumed.
     */
    override val onApplyWindowInsetsListener: OnApplyWindowInsetsListener get() {
        return OnApplyWindowInsetsListener { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.appBarLayout.updatePadding(top = insets.top)
            windowInsets
        }
    }

    internal val args by lazy {
        SearchDirectoryActivityArgs.fromBundle(intent.extras)
    }

    /**
     * The factory is built from the launch arguments, and its refresh-token repository uses this
     * activity as its context.
     */
    private val viewModel: DirectoryViewModel by viewModels {
        val loginConfig = args.loginConfig
        val loginRefreshTokenRepository = RepositoryProvider(this, loginConfig).loginRefreshTokenRepository
        DirectoryViewModelFactory(this, args.remoteConfigObject, loginRefreshTokenRepository)
    }

    private val searchDirectoryAdapter: DirectorySearchAdapter by lazy {
        DirectorySearchAdapter { user ->
            DirectoryContactClickStatSender().send(this)
            DirectoryDialog.newInstance(args.toBundle(), user).show(supportFragmentManager, user.toString())
        }
    }

    /**
     * This is fixed for the activity's lifetime: an empty preloaded list sends every search to the
     * network.
     */
    private val fromPreloadedData by lazy {
        args.preloadedContacts.isNotEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchDirectoryLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUi()
    }

    private fun initUi() {
        binding.searchView.let { searchView ->
            searchView.isFocusable = true
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Returning false leaves the submit event to SearchView's default handling as
                    // well.
                    if (fromPreloadedData) onQueryTextSubmitOnLocal(query) else onQueryTextSubmitOnNetwork(query)
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Local mode filters on every keystroke, while network search runs only on
                    // submit.
                    if (fromPreloadedData) onQueryTextSubmitOnLocal(newText)
                    return false
                }
            })

            // Show the keyboard shortly after the search field gains focus
            searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    // findFocus is read when the delayed call runs, not when focus changes. If the
                    // service is not an InputMethodManager, nothing is shown.
                    view.postDelayed({
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(view.findFocus(), 0)
                    }, 200)
                }
            }

            // The focus listener above must already be set, because this focus request is what
            // triggers the keyboard.
            searchView.requestFocusFromTouch()
        }

        binding.searchView.apply {
            queryHint = getString(R.string.directory_search_hint)
        }

        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.searchRecyclerView.apply {
            adapter = searchDirectoryAdapter
            layoutManager = LinearLayoutManager(this@SearchDirectoryActivity, RecyclerView.VERTICAL, false)
        }

        viewModel.onSearchResult.observe(this) { contacts: List<DirectoryUi> ->
            searchDirectoryAdapter.submitList(contacts)
            // Only visibility is set here; the message text comes from the error observer below.
            binding.noSearchResultText.visibility = if (contacts.isEmpty()) View.VISIBLE else View.GONE
        }

        viewModel.onSearchResultError.observe(this) {
            // With code 400 and minimalLength 3, the message is the too-short text formatted with
            // 3. Code 400 with no minimalLength, or any other code, gives the generic failure. A
            // null error gives the not-found text.
            val textStringError = when {
                it != null -> {
                    when (it.code) {
                        400 -> {
                            when (val length = it.minimalLength) {
                                null -> {
                                    getString(R.string.directory_search_fail)
                                }
                                else -> {
                                    getString(R.string.directory_error_search_too_short, length)
                                }
                            }
                        }
                        else -> getString(R.string.directory_search_fail)
                    }
                }
                else -> getString(R.string.directory_search_not_found)
            }
            binding.noSearchResultText.text = textStringError ?: getString(R.string.directory_search_not_found)
        }

        // Swipe gestures are disabled, so the widget serves only as a loading spinner; a null
        // loading value counts as not loading.
        binding.swipeToRefresh.let { refresh ->
            refresh.isEnabled = false

            viewModel.onSearchLoading.observe(this) { onLoading ->
                refresh.isRefreshing = onLoading == true
            }
        }

        if (fromPreloadedData) {
            // Runs a local search with an empty query before any typing, so the list is filled
            // from the preloaded contacts as the view model filters them.
            viewModel.searchLocalDirectory(args.preloadedContacts, "")
        }
    }

    private fun onQueryTextSubmitOnLocal(query: String) {
        viewModel.searchLocalDirectory(args.preloadedContacts, query)
    }

    /**
     * Results, errors and the loading state come back through the observers set up in initUi.
     */
    private fun onQueryTextSubmitOnNetwork(query: String) {
        viewModel.searchDirectory(query)
    }
}

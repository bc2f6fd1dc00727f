/*
 * Shows a vertical list of web-view entries supplied by an activity-scoped view model, and opens
 * the tapped entry's URL through a navigation action. The arguments are read lazily from the
 * current navigation destination, and the repository and view-model factory both depend on them,
 * so none of these may be touched before the fragment is attached. onCreateView inflates the
 * binding, wires the adapter and observers, then asks the view model for data. Results come back
 * through the onWebView observer, which switches between the list and the empty text. A statistic
 * is sent in onCreate, and another on each item tap, when the arguments allow it.
 */
package com.melvonor.webview.presentation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.lib.webview.WebViewFragment
import com.melvonor.login.data.repository.RefreshTokenRepositoryImpl
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.webview.databinding.WebViewLayoutBinding
import com.melvonor.webview.presentation.adapters.WebViewAdapter
import com.melvonor.webview.presentation.models.WebViewUi
import com.melvonor.webview.presentation.viewmodels.WebViewsViewModel
import com.melvonor.webview.presentation.viewmodels.factories.WebViewsViewModelFactory
import com.melvonor.webview.tools.navargs.WebViewsFragmentArgs
import com.melvonor.webview.tools.statistic.WebViewClickStatSender
import com.melvonor.webview.tools.statistic.WebViewLinkClickStatSender

class WebViewsFragment : Fragment() {
    companion object {
        private const val TAG = "WebViewsFragment"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: WebViewLayoutBinding? = null

    /**
     * Built from the destination the NavController currently points at rather than from this
     * fragment's arguments bundle, and cached after the first access.
     */
    private val args: WebViewsFragmentArgs by lazy {
        WebViewsFragmentArgs.fromArguments(findNavController().currentDestination?.arguments)
    }

    private val binding get() = _binding!!

    private val refreshClass: RefreshTokenRepositoryImpl by lazy {
        val factory = RepositoryProvider(requireContext(), args.loginConfig)
        factory.loginRefreshTokenRepository
    }

    /**
     * Shared with the host activity, so the factory runs only when the activity has no instance
     * yet, and later fragments reuse the one built with the first fragment's config.
     */
    private val viewModel: WebViewsViewModel by activityViewModels {
        WebViewsViewModelFactory(
            requireContext(),
            args.remoteConfigObject,
            refreshClass
        )
    }

    /**
     * Created once per fragment and kept across view recreation; each tap may record a click
     * statistic before navigating.
     */
    private val webViewAdapter by lazy {
        WebViewAdapter { item ->
            if (args.isAbleToSendDisplayEventStatus) {
                WebViewLinkClickStatSender().send(requireContext())
            }
            openWebView(item)
        }
    }

    private fun setupUi() {
        binding.recyclerView.apply {
            adapter = webViewAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Display statistic is only sent when the current destination carries these arguments
        if (WebViewsFragmentArgs.isInstanceOf(findNavController())
            && args.isAbleToSendDisplayEventStatus) {
            WebViewClickStatSender().send(requireContext())
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WebViewLayoutBinding.inflate(inflater, container, false)
        setupUi()
        addObservers()

        // Runs on every view creation, so coming back from a web view requests the list again.
        viewModel.getData()

        return binding.root
    }

    private fun addObservers() {
        viewModel.run {
            onWebView.observe(viewLifecycleOwner) {
                displayData(it)
            }
            // Failures are only logged with the pair's second element, and the list keeps whatever
            // it last showed.
            onWebViewFail.observeError(requireActivity(), viewLifecycleOwner) {
                Log.w(TAG, it.second)
            }
        }
    }

    private fun displayData(webViewListUi: List<WebViewUi>) {
        webViewAdapter.submitList(webViewListUi)
        // Exactly one of the list and the empty text is visible, and an empty list shows only the
        // empty text.
        binding.recyclerView.isVisible = webViewListUi.isNotEmpty()
        binding.emptyText.isVisible = webViewListUi.isEmpty()
    }

    private fun openWebView(webViewUi: WebViewUi) {
        // Items whose url is null are skipped, so tapping them does nothing.
        webViewUi.url?.run {
            findNavController().navigate(
                args.webViewActionId,
                WebViewFragment.generateBundle(
                    url = this,
                    title = webViewUi.title
                )
            )
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to stop it keeping the destroyed
        // RecyclerView reachable; the binding is cleared afterwards.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }
}

/*
 * Shows a URL in a WebView with back, forward and refresh buttons, plus a swipe-refresh spinner
 * that serves only as a loading indicator. onCreate reads the arguments built by generateBundle.
 * onCreateView then sets up the spinner, the buttons and the WebView in that order. The web
 * client's callbacks keep the buttons and the system back callback in step with the WebView's
 * history. The binding exists only between onCreateView and onDestroyView, so callbacks reach it
 * through the nullable field.
 */
package com.melvonor.lib.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.melvonor.core.extensions.empty
import com.melvonor.core.utils.OsUtils
import com.melvonor.lib.webview.databinding.WebViewFragmentLayoutBinding
import java.io.Serializable

class WebViewFragment : Fragment() {

    companion object {
        private const val TAG = "WebViewFragment"
        const val WEB_VIEW_PARAM_URL = "WEB_VIEW_PARAM_URL"
        const val WEB_VIEW_PARAM_TITLE = "WEB_VIEW_PARAM_TITLE"
        private const val WEB_VIEW_PARAM_HEADER = "WEB_VIEW_PARAM_HEADER"

        /**
         * The title and headers may be null; onCreate reads the headers back as a Serializable and
         * falls back to an empty map.
         */
        fun generateBundle(url: String, title: String? = null, headers: Map<String, String>? = null): Bundle = bundleOf(
                WEB_VIEW_PARAM_URL to url,
                WEB_VIEW_PARAM_TITLE to title,
                WEB_VIEW_PARAM_HEADER to headers
        )
    }

    private var _binding: WebViewFragmentLayoutBinding? = null
    /**
     * Throws outside the view lifecycle; only the setup methods run from onCreateView use it.
     */
    private val binding get() = _binding!!
    private lateinit var url: String
    private var title: String? = null
    private lateinit var headers: Map<String, String>

    /**
     * Starts disabled, so back presses get default handling until onPageChanged finds history the
     * WebView can go back through.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            onBackPressedAction()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a URL, the fragment logs and triggers a back press but carries on; url stays
        // uninitialized, which setupWebView checks before loading.
        arguments?.getString(WEB_VIEW_PARAM_URL).let {
            if (it != null) {
                url = it
            } else {
                Log.e(TAG, "Url cannot be null")
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        arguments?.getString(WEB_VIEW_PARAM_TITLE).let {
            title = it ?: String.empty
        }
        arguments?.let {
            // The typed getSerializable overload is used on newer OS versions and the older one
            // otherwise.
            return@let if (OsUtils.isPostTiramisu()) {
                it.getSerializable(WEB_VIEW_PARAM_HEADER, Serializable::class.java)
            } else {
                it.getSerializable(WEB_VIEW_PARAM_HEADER)
            }
        }.let {
            // The cast checks only that the value is a Map, not its key and value types; any other
            // value gives null and so an empty map.
            it as? Map<String, String>
        }.also {
            headers = it ?: mapOf()
        }

        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = WebViewFragmentLayoutBinding.inflate(inflater, container, false)
        setupRefreshLayout()
        setupActions()
        setupWebView()
        return binding.root
    }

    override fun onDestroyView() {
        // With the binding cleared, client callbacks that arrive after the view is gone find null
        // and skip their updates.
        _binding = null
        super.onDestroyView()
    }

    private fun setupWebView() = binding.run {
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webView.settings.javaScriptEnabled = true
        webView.settings.allowContentAccess = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = object : WebChromeClient() {
            // Supplies a blank 50×50 bitmap as the video poster.
            override fun getDefaultVideoPoster(): Bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
        }
        // Settings and the chrome client apply even without a URL, but loading and the web client
        // are skipped.
        if (!::url.isInitialized) return@run
        // Custom headers are sent only when the map is non-empty.
        if (headers.isEmpty()) {
            webView.loadUrl(url)
        } else {
            webView.loadUrl(url, headers)
        }
        // onPageChanged recomputes availability from history. On the first page, canGoBack is
        // false, so system back passes through; after following a link it becomes true, and back
        // steps within the WebView.
        webView.webViewClient = CustomWebViewClient(onPageRefreshing = {
            _binding?.refreshIcon?.isEnabled = false
            _binding?.swipeRefreshLayout?.isRefreshing = true
        }, onPageChanged = {
            onBackPressedCallback.isEnabled = webView.canGoBack()
            _binding?.backIcon?.isEnabled = webView.canGoBack()
            _binding?.nextIcon?.isEnabled = webView.canGoForward()
            _binding?.refreshIcon?.isEnabled = true
            _binding?.swipeRefreshLayout?.isRefreshing = false
        })
    }

    private fun setupActions() = binding.run {
        // All three buttons stay disabled until the first page commit enables them.
        backIcon.isEnabled = false
        nextIcon.isEnabled = false
        refreshIcon.isEnabled = false
        backIcon.setOnClickListener {
            webView.goBack()
        }
        nextIcon.setOnClickListener {
            webView.goForward()
        }
        refreshIcon.setOnClickListener {
            // Any load in progress is stopped first. The current page is then reloaded when there
            // is one; otherwise the original URL and headers are loaded again.
            webView.stopLoading()
            if (webView.url != null) webView.reload()
            else webView.loadUrl(url, headers)
        }
    }

    private fun setupRefreshLayout() = binding.run {
        // The swipe gesture is off, and the spinner shows from the start until the first page
        // commit.
        swipeRefreshLayout.isEnabled = false
        swipeRefreshLayout.isRefreshing = true
    }

    private fun onBackPressedAction() {
        // This is reached only while the callback is enabled, and it does nothing if the view is
        // gone.
        _binding?.webView?.goBack()
    }

    private fun navigateUp() {
        // Does nothing when there is no parent fragment or it has no view.
        parentFragment?.view?.run {
            Navigation.findNavController(this).navigateUp()
        }
    }

}

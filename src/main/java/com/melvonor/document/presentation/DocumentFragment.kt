/*
 * Shows a tree of documents with breadcrumb navigation and search, opens a document's link in an
 * external viewer, and queues downloads. Data comes from an activity-scoped DocumentViewModel
 * through LiveData into two adapters, and taps come back through the DocumentListener overrides.
 * The canOpenFile flag is cleared when a viewer launches and set again by the activity-result
 * callback. On older systems a download may wait for the storage permission: the document is held
 * in tmpDownloadDocument until the permission result arrives, then handed to WorkManager as one
 * unique, appended chain.
 */
package com.melvonor.document.presentation

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.extensions.empty
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.presentation.BreadcrumbFragment
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.core.utils.OsUtils
import com.melvonor.document.R
import com.melvonor.document.presentation.adapter.DocumentAdapter
import com.melvonor.document.presentation.adapter.DocumentListener
import com.melvonor.document.presentation.adapter.DocumentSearchAdapter
import com.melvonor.document.presentation.downloader.FileDownloaderService
import com.melvonor.document.presentation.models.DocumentListUi
import com.melvonor.document.presentation.models.DocumentUi
import com.melvonor.document.presentation.viewmodels.DocumentViewModel
import com.melvonor.document.presentation.viewmodels.factories.DocumentViewModelFactory
import com.melvonor.document.utils.navargs.DocumentFragmentArgs
import com.melvonor.document.utils.statistic.DocumentClickStatSender
import com.melvonor.document.utils.statistic.DocumentDownloadClickStatSender
import com.melvonor.document.utils.statistic.DocumentOpenClickStatSender
import com.melvonor.document.utils.statistic.DocumentSearchClickStatSender
import com.melvonor.lib.breadcrumbview.BreadcrumbView
import com.melvonor.login.data.repository.RepositoryProvider

class DocumentFragment : BreadcrumbFragment(), DocumentListener {

    /**
     * Resolved on first use, so it may only be read once the fragment is attached to a
     * NavController, because findNavController throws otherwise.
     */
    private val args: DocumentFragmentArgs by lazy {
        DocumentFragmentArgs.fromNavController(findNavController())
    }

    override val appBarLayoutId: Int get() = args.appLayoutId
    override val emptyMessage: String get() = getString(R.string.documents_no_data)
    override val emptySearchMessage: String get() = getString(R.string.documents_search_no_result)
    override val dataAdapter: DocumentAdapter by lazy { DocumentAdapter(this) }
    override val searchAdapter: DocumentSearchAdapter by lazy { DocumentSearchAdapter(requireContext(), this) }

    /**
     * Activity-scoped, so other fragments in the same activity share this instance; the factory
     * lambda is used only if no DocumentViewModel exists yet in the activity's store.
     */
    private val viewModelDocument: DocumentViewModel by activityViewModels {
        val repositoryProvider = RepositoryProvider(requireContext(), args.loginConfig)
        val refreshTokenRepository = repositoryProvider.loginRefreshTokenRepository as RefreshTokenRepository
        DocumentViewModelFactory(requireContext(), args.remoteConfigObject, refreshTokenRepository)
    }

    // ================================================================
    // region OVERRIDES
    // ================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate rather than onCreateView, so the display event is sent once per
        // fragment instance and not again when only the view is rebuilt.
        if (DocumentFragmentArgs.isInstanceOf(findNavController())) {
            if (args.isAbleToSendDisplayEventStatus) {
                DocumentClickStatSender().send()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // When DocumentFragmentArgs.isNotInstanceOf reports true, the base view is returned with
        // no observers, adapters or data request.
        if (DocumentFragmentArgs.isNotInstanceOf(findNavController())) return view

        binding.breadcrumb.apply {
            setTitle(com.melvonor.core.R.string.document_label)
            setOnItemCheckChangeListener(object : BreadcrumbView.OnItemCheckChangeListener {
                // Checking a breadcrumb item asks the adapter to show the level stored under that
                // item's id.
                override fun onItemCheckChange(item: BreadcrumbView.Item) = dataAdapter.setDataFromItemId(item.id)
            })
        }
        binding.recyclerView.adapter = dataAdapter
        viewModelDocument.onDocument.observe(viewLifecycleOwner) { displayResult(it) }
        viewModelDocument.onDocumentFail.observeError(requireActivity(), viewLifecycleOwner) {
            Log.w(TAG, it.second)
        }
        // A null query is turned into an empty string, so the search adapter's query is never
        // null.
        viewModelDocument.queryLiveData.observe(viewLifecycleOwner) { searchAdapter.queryStr = it ?: String.empty }
        viewModelDocument.onDocumentSearch.observe(viewLifecycleOwner) {
            searchAdapter.submitList(it)
            // The card shows only when the result list is empty and the query is not blank. An
            // empty result for a blank query keeps it hidden.
            binding.noSearchResultCardView.visibility =
                if (it.isEmpty() && viewModelDocument.queryLiveData.value.isNotNullOrBlank()) View.VISIBLE else View.GONE
        }
        // Called after every observer is registered, so a result posted by this call reaches
        // displayResult.
        viewModelDocument.getData()

        return view
    }

    override fun onDestroyView() {
        // The activity-scoped view model outlives this view, so setQueryStr is called with its
        // default argument before the view is torn down.
        viewModelDocument.setQueryStr()
        super.onDestroyView()
    }

    override fun onTextSearchChange(text: String?) {
        viewModelDocument.setQueryStr(text ?: String.empty)
    }

    override fun onSearchClickTracker() {
        DocumentSearchClickStatSender().send()
    }

    override fun onCardClick(document: DocumentUi, parentId: String?) {
        // Both branches can run on one tap: a card with a link opens the viewer, and a non-null
        // parentId also drills into its children.
        if (canOpenFile) document.link?.let { openFile(it) }
        if (parentId != null) {
            appendBreadcrumbItem(document, parentId)
        }
    }

    override fun onDownloadClick(document: DocumentUi) {
        val hasPermissions = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        when {
            // The permission is only needed before Android Q. For example, on Android 9 without
            // the grant, the document is stashed and the permission dialog is shown; startDownload
            // then runs from the launcher callback.
            OsUtils.isPostQ() || hasPermissions -> startDownload(document)
            else -> {
                tmpDownloadDocument = document
                requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    // endregion OVERRIDES

    // ================================================================
    // region UTILS
    // ================================================================

    private fun displayResult(documentListUi: DocumentListUi) = with(documentListUi.documentListUi) {
        // The adapter gets both the visible list and the full tree, so a later breadcrumb tap can
        // find any level by id.
        dataAdapter.submitList(this)
        dataAdapter.setFullData(this)
        binding.emptyText.visibility = if (isEmpty()) View.VISIBLE else View.GONE
        // The list is shown only when neither the empty text nor the no-result card is visible
        binding.recyclerView.visibility =
            if (binding.emptyText.visibility != View.VISIBLE && binding.noSearchResultCardView.visibility != View.VISIBLE) View.VISIBLE else View.GONE
        // Each new result is shown at the top level, so the breadcrumb trail is cleared to match.
        binding.breadcrumb.resetItems()
    }

    private fun openFile(link: String) {
        // Cleared before launching the viewer and set again only when the viewer returns or cannot
        // be launched, so repeated card taps cannot stack several viewer activities.
        canOpenFile = false
        DocumentOpenClickStatSender().send()
        try {
            openFileForResult.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            // No activity started, so no result callback will come to re-enable opening; the flag
            // is restored here.
            canOpenFile = true
            Log.w(TAG, "No activity found to open $link", e)
        }
    }

    /**
     * Gate read by onCardClick; cleared in openFile and set again by the openFileForResult
     * callback or on launch failure.
     */
    private var canOpenFile = true

    private fun appendBreadcrumbItem(document: DocumentUi, parentId: String) {
        // A document with null or empty children appends nothing and leaves the list unchanged.
        // The breadcrumb label falls back from title to filename to an empty string.
        document.children?.let { list ->
            if (list.isNotEmpty()) {
                binding.breadcrumb.appendItem(BreadcrumbView.Item(
                    document.uid ?: String.empty,
                    document.title ?: document.filename ?: String.empty,
                    parentId
                ))
                dataAdapter.submitList(list)
            }
        }
    }

    companion object {
        const val TAG = "DocumentFragment"
    }

    // endregion UTILS

    // ================================================================
    // region DOWNLOAD
    // ================================================================

    private var tmpDownloadDocument: DocumentUi? = null

    /**
     * Created as a property initializer, so the launcher is registered during construction, before
     * the fragment is created. On denial, the toast names the stashed document's filename, or its
     * title when the filename is blank, or nothing if no document was stashed.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                tmpDownloadDocument?.let { startDownload(it) }
            } else {
                Toast.makeText(
                    requireContext(),
                    requireContext().getString(
                        R.string.documents_download_failure, tmpDownloadDocument?.let { document ->
                            if (document.filename.isNullOrBlank()) { document.title } else document.filename
                        } ?: ""
                    ), Toast.LENGTH_SHORT
                ).show()
            }
        }

    private fun startDownload(document: DocumentUi) {
        // The statistic is sent before the work request is built, so it is recorded even if the
        // request is never enqueued.
        DocumentDownloadClickStatSender().send()

        // Null fields become empty strings. The filename is passed twice, as the second and fourth
        // argument.
        val request = FileDownloaderService.buildWorkerParameters(
            document.title ?: String.empty,
            document.filename ?: String.empty,
            document.link ?: String.empty,
            document.filename ?: String.empty
        )
        Toast.makeText(
            requireContext(),
            requireContext().getString(R.string.documents_downloading), Toast.LENGTH_SHORT).show()
        // All downloads share one unique work name, and APPEND chains a new request after any
        // pending one instead of replacing it. The application context keeps the enqueue
        // independent of this fragment's lifetime.
        WorkManager.getInstance(requireContext().applicationContext)
            .enqueueUniqueWork(FileDownloaderService::class.java.toString(), ExistingWorkPolicy.APPEND, request)
    }

    // endregion DOWNLOAD

    // ================================================================
    // region OPEN FILE
    // ================================================================

    private val openFileForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs for any result code, including a cancelled viewer, so opening is re-enabled
            // whenever the viewer returns.
            canOpenFile = true
        }

    // endregion OPEN FILE
}

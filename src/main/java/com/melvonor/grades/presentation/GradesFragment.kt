/*
 * Shows the grades tree one level at a time under a breadcrumb, with a separate adapter for title
 * search results. Data come from a `GradesViewModel` scoped to the activity. `onGrades` loads the
 * full tree and resets the breadcrumb, `onGradesSearch` fills the result list, and `queryLiveData`
 * keeps the search adapter's query in step. Tapping a folder appends a breadcrumb item and shows
 * its children. Tapping a search result rebuilds the breadcrumb from the result's path, and
 * checking a breadcrumb item moves the list to that level.
 */
package com.melvonor.grades.presentation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.melvonor.core.extensions.empty
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.presentation.BreadcrumbFragment
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.grades.R
import com.melvonor.grades.presentation.adapter.GradesAdapter
import com.melvonor.grades.presentation.adapter.GradesListener
import com.melvonor.grades.presentation.adapter.GradesSearchAdapter
import com.melvonor.grades.presentation.models.BreadcrumbGradesInfo
import com.melvonor.grades.presentation.models.GradesListUi
import com.melvonor.grades.presentation.models.GradesUi
import com.melvonor.grades.presentation.viewmodels.GradesViewModel
import com.melvonor.grades.presentation.viewmodels.factories.GradesViewModelFactory
import com.melvonor.grades.utils.navargs.GradesFragmentArgs
import com.melvonor.grades.utils.statistic.GradesClickDetailStatSender
import com.melvonor.grades.utils.statistic.GradesClickStatSender
import com.melvonor.lib.breadcrumbview.BreadcrumbView
import com.melvonor.login.data.repository.RepositoryProvider

/**
 * The grades tree under a breadcrumb, searchable by title.
 */
class GradesFragment : BreadcrumbFragment(), GradesListener {

    /**
     * Resolved lazily through `findNavController`, so it can only be read once the fragment sits
     * in a navigation host.
     */
    private val args: GradesFragmentArgs by lazy {
        GradesFragmentArgs.fromNavController(findNavController())
    }

    override val appBarLayoutId: Int get() = args.appLayoutId
    override val emptyMessage: String get() = getString(R.string.grades_no_data_label)
    override val emptySearchMessage: String get() = getString(R.string.grades_search_no_data_label)
    /**
     * Both adapters are created on first use and show credit-obtained labels only when the
     * arguments enable them.
     */
    override val dataAdapter: GradesAdapter by lazy { GradesAdapter(this, args.enableCreditObtains) }
    override val searchAdapter: GradesSearchAdapter by lazy {
        GradesSearchAdapter(requireContext(), this, args.enableCreditObtains)
    }

    /**
     * Scoped to the activity, so the same ViewModel and query outlive this fragment's views; the
     * factory runs only when the activity has no such ViewModel yet.
     */
    private val viewModel: GradesViewModel by activityViewModels {
        val loginRefresh = RepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository
        GradesViewModelFactory(requireContext(), args.remoteConfigObject, loginRefresh)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from `onCreate`, so once per fragment instance rather than once per view, and only
        // when the arguments match this nav controller and allow it.
        if (GradesFragmentArgs.isInstanceOf(findNavController()) && args.isAbleToSendDisplayEventStatus) {
            GradesClickStatSender().send()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // When the arguments do not belong to this nav controller, the base view is returned with
        // no observers wired and no data requested.
        if (GradesFragmentArgs.isNotInstanceOf(findNavController())) return view

        binding.breadcrumb.apply {
            setTitle(R.string.grade_label)
            setOnItemCheckChangeListener(object : BreadcrumbView.OnItemCheckChangeListener {
                // Checking a breadcrumb item submits that item's level; the home item shows the
                // roots.
                override fun onItemCheckChange(item: BreadcrumbView.Item) = dataAdapter.setDataFromItemId(item.id)
            })
        }
        binding.recyclerView.adapter = dataAdapter
        // Observers are bound to the view lifecycle, so they detach when the view is destroyed and
        // are added again with the next view.
        viewModel.onGrades.observe(viewLifecycleOwner) { displayResult(it) }
        viewModel.onGradesFail.observeError(requireActivity(), viewLifecycleOwner) { Log.w(TAG, it.second) }
        // A null query reaches the search adapter as an empty string.
        viewModel.queryLiveData.observe(viewLifecycleOwner) { searchAdapter.queryStr = it ?: String.empty }
        viewModel.onGradesSearch.observe(viewLifecycleOwner) {
            searchAdapter.submitList(it)
            // The no-result card appears only for an empty result with a non-blank query, so an
            // empty query never shows it.
            binding.noSearchResultCardView.visibility =
                if (it.isEmpty() && viewModel.queryLiveData.value.isNotNullOrBlank()) View.VISIBLE else View.GONE
        }
        // Data are requested each time a view is created.
        viewModel.getData()
        return view
    }

    override fun onDestroyView() {
        viewModel.setQueryStr()
        super.onDestroyView()
    }

    override fun onTextSearchChange(text: String?) {
        // Null text from the search field is normalised to an empty string.
        viewModel.setQueryStr(text ?: String.empty)
    }

    // Grades have no search statistic.
    override fun onSearchClickTracker() = Unit

    override fun onCardClick(grades: GradesUi) {
        GradesClickDetailStatSender().send()
        // Null id and title become empty strings; the parent id is passed through unchanged. The
        // adapter calls this only for folder cards.
        binding.breadcrumb.appendItem(BreadcrumbView.Item(grades.id ?: String.empty, grades.title ?: String.empty, grades.parentId))
        dataAdapter.submitList(grades.children)
    }

    override fun onCardClickSearch(breadcrumbGradesInfo: List<BreadcrumbGradesInfo>, grades: GradesUi) {
        GradesClickDetailStatSender().send()
        // Search is cleared first, then the breadcrumb is rebuilt from the result's path in order,
        // and finally the list jumps to the tapped item's children. With a null id, the list level
        // stays unchanged.
        clearSearch()
        binding.breadcrumb.resetItems()
        breadcrumbGradesInfo.forEach {
            binding.breadcrumb.appendItem(BreadcrumbView.Item(it.id ?: String.empty, it.title ?: String.empty, it.parentId))
        }
        grades.id?.let { dataAdapter.setDataFromItemId(it) }
    }

    private fun displayResult(gradesListUi: GradesListUi) = with(gradesListUi.gradesListUi) {
        // The full tree is stored before the roots are submitted, so later breadcrumb and search
        // navigation searches the new tree. The breadcrumb is reset to match the root level now
        // shown.
        dataAdapter.setFullData(this)
        dataAdapter.submitList(this)
        binding.emptyText.visibility = if (isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (isEmpty()) View.GONE else View.VISIBLE
        binding.breadcrumb.resetItems()
    }

    companion object {
        private const val TAG = "GradesFragment"
    }
}

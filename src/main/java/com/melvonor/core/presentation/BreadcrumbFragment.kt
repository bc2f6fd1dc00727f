package com.melvonor.core.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.melvonor.core.R
import com.melvonor.core.databinding.BreadcrumbFragmentBinding

/**
 * A tree shown one level at a time under a breadcrumb, with a search field: a non-blank query swaps the level's
 * list ([dataAdapter]) for the search results ([searchAdapter]) and hides the breadcrumb.
 */
abstract class BreadcrumbFragment : Fragment() {

    private var _binding: BreadcrumbFragmentBinding? = null
    val binding: BreadcrumbFragmentBinding
        get() = _binding!!

    /** The activity's AppBarLayout, lifted while the list is scrolled. */
    abstract val appBarLayoutId: Int
    abstract val emptyMessage: String
    abstract val emptySearchMessage: String
    abstract val dataAdapter: RecyclerView.Adapter<*>
    abstract val searchAdapter: RecyclerView.Adapter<*>

    abstract fun onTextSearchChange(text: String?)
    abstract fun onSearchClickTracker()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout? {
        _binding = BreadcrumbFragmentBinding.inflate(inflater, container, false)
        binding.emptyText.text = emptyMessage
        binding.noSearchResultText.text = emptySearchMessage
        requireActivity().findViewById<AppBarLayout>(appBarLayoutId)?.liftOnScrollTargetViewId = R.id.recycler_view
        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus -> if (hasFocus) onSearchClickTracker() }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String?): Boolean {
                val searching = !newText.isNullOrBlank()
                binding.breadcrumb.isVisible = !searching
                binding.recyclerView.adapter = if (searching) searchAdapter else dataAdapter
                binding.emptyText.isVisible = !searching && dataAdapter.itemCount == 0
                binding.recyclerView.isVisible = !binding.emptyText.isVisible
                onTextSearchChange(newText)
                return true
            }
        })
        return binding.root
    }

    /** Leaves the search: the field is emptied, which brings back the breadcrumb and the level's list. */
    fun clearSearch() {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}

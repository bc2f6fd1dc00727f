/*
 * Shows a vertical list of notification items parsed from the fragment arguments. The view model
 * turns the DATA argument into items once per fragment instance, and the subclass-provided adapter
 * receives that list each time a view is created. generateBundle builds the arguments under the
 * same key the parsing reads.
 */
package com.melvonor.core.notification.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvonor.core.databinding.NotificationFragmentLayoutBinding
import com.melvonor.core.notification.presentation.adapter.NotificationAdapter
import com.melvonor.core.notification.presentation.model.NotificationItemUi
import com.melvonor.core.notification.presentation.viewmodel.NotificationViewModel

abstract class NotificationFragment<T : NotificationItemUi> : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, and the binding getter throws
     * outside that window.
     */
    private var _binding: NotificationFragmentLayoutBinding? = null
    val binding: NotificationFragmentLayoutBinding
        get() = _binding!!

    abstract val viewModel: NotificationViewModel
    abstract val dataAdapter: NotificationAdapter

    // Unreadable or missing arguments leave the list empty instead of crashing
    private val listData: List<NotificationItemUi>? by lazy {
        try {
            // First evaluated inside onCreateView, where the fragment is attached and
            // requireContext succeeds. Views created later reuse the cached result.
            arguments?.let { viewModel.getDataFromBundle(requireContext(), it, DATA) }
        } catch (e: Exception) {
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NotificationFragmentLayoutBinding.inflate(inflater, container, false)
        initRecyclerView()
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            adapter = dataAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Receives null when the arguments are missing or fail to parse.
            dataAdapter.submitList(listData)
        }
    }

    companion object {
        private const val DATA = "NOTIFICATION_DATA"

        private const val TAG = "NotificationFragment"
        fun generateBundle(data: String) = bundleOf(DATA to data)
    }
}

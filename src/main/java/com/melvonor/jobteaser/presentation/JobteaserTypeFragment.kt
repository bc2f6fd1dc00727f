/*
 * Shows either job offers or events, chosen by the type argument, as a vertical list, with a text
 * shown instead when the list is empty. The arguments are read lazily from the bundle and build
 * the refresh-token repository, the activity-scoped view model and the adapter. On view creation,
 * initData subscribes to the LiveData pair for that type, starts the load and attaches the
 * adapter. Each list it receives goes to the adapter and switches between the list and the empty
 * text. The binding exists only between onCreateView and onDestroyView; the binding getter throws
 * outside that window.
 */
package com.melvonor.jobteaser.presentation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.jobteaser.R
import com.melvonor.jobteaser.databinding.JobteaserTypeFragmentBinding
import com.melvonor.jobteaser.presentation.adapter.JobteaserAdapter
import com.melvonor.jobteaser.presentation.models.JobteaserType
import com.melvonor.jobteaser.presentation.viewmodels.JobteaserViewModel
import com.melvonor.jobteaser.presentation.viewmodels.factories.JobteaserViewModelFactory
import com.melvonor.jobteaser.utils.navargs.JobteaserTypeFragmentArgs
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.jobteaser.presentation.models.JobteaserListUi

class JobteaserTypeFragment : Fragment() {

    private val args: JobteaserTypeFragmentArgs by lazy {
        JobteaserTypeFragmentArgs.fromBundle(this.arguments)
    }

    private val refreshClass by lazy {
        RepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository
    }

    // Shared with the activity, keyed by the remote config path
    private val viewModel: JobteaserViewModel by lazy {
        // Any two fragments in the same activity that use the same path get the same instance, so
        // the offers and events views of one config share their data and loading state.
        ViewModelProvider(
            requireActivity(),
            JobteaserViewModelFactory(requireContext(), args.remoteConfigObject, refreshClass)
        ).get(args.remoteConfigObject.path, JobteaserViewModel::class.java)
    }

    private val jobteaserAdapter: JobteaserAdapter by lazy {
        JobteaserAdapter(args.type, findNavController(), args.webViewActionId)
    }

    private var _binding: JobteaserTypeFragmentBinding? = null
    private val binding get() = _binding!!

    companion object {
        private const val TAG = "JobteaserTypeFragment"

        /**
         * Writes the type into the caller's bundle under "TYPE", which changes that bundle, then
         * round-trips it through the args class to build this fragment's arguments.
         */
        fun newInstance(parentBundle: Bundle, type: JobteaserType): JobteaserTypeFragment {
            val fragment = JobteaserTypeFragment()
            parentBundle.putSerializable("TYPE", type)
            fragment.arguments = JobteaserTypeFragmentArgs.fromBundle(parentBundle).toBundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        _binding = JobteaserTypeFragmentBinding.inflate(inflater)

        // Must run after the binding is assigned, because initData reads binding.recyclerView.
        initData()

        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is a lazy field, so it outlives each view; detaching it here lets the old
        // RecyclerView be released.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun initData() {
        // Any other type registers no observers and starts no load, so the list stays empty.
        when (args.type) {
            JobteaserType.OFFERS -> {
                // Bound to viewLifecycleOwner, so each recreated view gets a new observer, which
                // LiveData gives the latest value.
                viewModel.onJobteasersOffers.observe(viewLifecycleOwner, {
                    displayJobteasersResult(it)
                })

                // The error lambda only logs the message.
                viewModel.onJobteaserFailOffers.observeError(requireActivity(), viewLifecycleOwner, { (errorStringId, errorMessage) ->
                    Log.w(TAG, errorMessage)
                })
                viewModel.getDataOffers()
            }
            JobteaserType.EVENTS -> {
                viewModel.onJobteasersEvents.observe(viewLifecycleOwner, {
                    displayJobteasersResult(it)
                })

                viewModel.onJobteaserFailEvents.observeError(requireActivity(), viewLifecycleOwner, { (errorStringId, errorMessage) ->
                    Log.w(TAG, errorMessage)
                })
                viewModel.getDataEvents()
            }
            else -> {}
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = jobteaserAdapter
    }

    private fun displayJobteasersResult(jobteaserListListUi: JobteaserListUi) {
        val jobteaserList = jobteaserListListUi.jobteaserList
        jobteaserAdapter.submitList(jobteaserList)
        // An empty list hides the RecyclerView and shows the empty text; a list of three items
        // does the reverse.
        binding.recyclerView.isVisible = jobteaserList.isNotEmpty()
        binding.emptyText.isVisible = jobteaserList.isEmpty()
        // The label is set on every result, even while the text is hidden.
        when (args.type) {
            JobteaserType.OFFERS -> binding.emptyText.text =
                getString(R.string.jobteaser_no_offers_label)
            JobteaserType.EVENTS -> binding.emptyText.text =
                getString(R.string.jobteaser_no_events_label)
            else -> {}
        }
    }
}

/*
 * Shows a vertical list of transports for one transport type and campus, backed by a view model
 * held at activity scope. The navigation arguments supply the type, the campus URL and the
 * configs, which build the refresh-token repository and the view model factory. onCreateView
 * inflates the binding, attaches observers and then requests data, so the first emitted values
 * reach an already wired view. onDestroyView releases the adapter and binding, and load failures
 * are only logged.
 */
package com.melvonor.transport.presentation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.login.data.repository.RefreshTokenRepositoryImpl
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.transport.databinding.TransportTypeLayoutBinding
import com.melvonor.transport.presentation.adapter.TransportAdapter
import com.melvonor.transport.presentation.models.TransportFragmentType
import com.melvonor.transport.presentation.viewmodels.TransportTypeViewModel
import com.melvonor.transport.presentation.viewmodels.factories.TransportTypeViewModelFactory
import com.melvonor.transport.utils.navargs.TransportFragmentArgs
import com.melvonor.transport.utils.navargs.TransportTypeFragmentArgs

class TransportTypeFragment : Fragment() {

    private val args: TransportTypeFragmentArgs by lazy {
        TransportTypeFragmentArgs.fromBundle(arguments)
    }

    private val refreshClass: RefreshTokenRepositoryImpl by lazy {
        RepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository
    }

    /**
     * Scoped to the activity and keyed by type concatenated with campus URL, so each such key
     * keeps its own instance and its loaded list survives recreation of this fragment.
     */
    private val viewModelTransportType: TransportTypeViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            TransportTypeViewModelFactory(
                requireContext(),
                args.remoteConfigObject,
                refreshClass
            )
        ).get(
            args.type + args.campusUrl,
            TransportTypeViewModel::class.java
        )
    }

    private var _binding: TransportTypeLayoutBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: TransportTypeLayoutBinding
        get() = _binding!!

    private val transportAdapter: TransportAdapter by lazy { TransportAdapter(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TransportTypeLayoutBinding.inflate(inflater)
        initData()
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view because it is a lazy fragment field, so it is detached
        // before the binding is dropped.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun initData() {

        // The empty card is shown only when refreshing has stopped and the current list is null or
        // empty, for example refreshing false with zero items. It reads the list value directly,
        // so it is recomputed only when the refreshing flag changes.
        viewModelTransportType.onRefreshing.observe(viewLifecycleOwner) { isRefreshing ->

            binding.emptyTextCardView.isVisible =
                !isRefreshing && (viewModelTransportType.onTransport.value?.size ?: 0) == 0
        }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = transportAdapter

        viewModelTransportType.onTransport.observe(viewLifecycleOwner, { items ->
            transportAdapter.submitList(items)
        })

        viewModelTransportType.onTransportFail.observeError(
            requireActivity(),
            viewLifecycleOwner
        ) { errorTransport ->
            val errorMessage = errorTransport.second
            // The second element of the error pair is the message, and it is only written to the
            // log.
            Log.w(TAG, errorMessage)
        }

        getTransportByIndexAndType()
    }

    private fun getTransportByIndexAndType() {

        if (args.type == TransportFragmentType.DEFAULT.value)
            viewModelTransportType.getTransports(args.campusUrl, TransportFragmentType.DEFAULT.value)
        else
            viewModelTransportType.getTransports(args.campusUrl, args.type)
    }

    companion object {
        private const val TAG = "TransportTypeFragment"

        /**
         * Copies the parent's transport navigation arguments, adds the type and campus URL, then
         * passes the bundle through TransportTypeFragmentArgs before storing it as this fragment's
         * arguments.
         */
        fun newInstance(parentNavController: NavController, type: String, campusUrl: String) =
            TransportTypeFragment().also { fragment ->
                fragment.arguments = TransportTypeFragmentArgs.fromBundle(
                    TransportFragmentArgs.fromNavController(parentNavController).toBundle().apply {
                        putString("CONFIG_TRANSPORT_TYPE", type)
                        putString("CONFIG_TRANSPORT_TYPE_CAMPUS_URL", campusUrl)
                    }
                ).toBundle()
            }
    }

}

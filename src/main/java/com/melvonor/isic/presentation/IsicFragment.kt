/*
 * Shows an ISIC card inside this screen once an SDK check succeeds. Navigation arguments feed a
 * lazily built SDK service, which onCreate registers as a lifecycle observer and onDestroy
 * unregisters. Each view creation starts a new check and collects its status, committing the card
 * fragment on success. Each view teardown closes the service's resources, while the service object
 * lasts for the fragment's whole lifetime.
 */
package com.melvonor.isic.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.melvonor.isic.R
import com.melvonor.isic.databinding.IsicLayoutBinding
import com.melvonor.isic.tools.navargs.IsicFragmentArgs
import com.melvonor.isic.tools.statistic.IsicClickStatSender
import fr.cyralin.sdk.domain.Status
import fr.cyralin.sdk.service.IsicSdkInitializer
import fr.cyralin.sdk.ui.card.IsicCardOptions
import fr.cyralin.sdk.utils.launchWhenStarted
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach

class IsicFragment : Fragment() {

    private var _binding: IsicLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val args by lazy { IsicFragmentArgs.fromNavController(findNavController()) }

    /**
     * First accessed by the addObserver call in onCreate, so the context and args are available
     * when it is built.
     */
    private val service by lazy {
        IsicSdkInitializer(
            apiKey = args.isicKey,
            dispatcher = Dispatchers.IO,
            context = requireContext(),
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navController = findNavController()
        // The flag is read only when isInstanceOf returns true, because && stops before touching
        // args otherwise.
        if (IsicFragmentArgs.isInstanceOf(navController) && args.isAbleToSendDisplayEventStatus) {
            IsicClickStatSender().send()
        }
        lifecycle.addObserver(service)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        _binding = IsicLayoutBinding.inflate(inflater, container, false)
        this.service.checkSdk()

        // Show the ISIC card once the SDK reports a successful check
        service.checkSdkStatus.onEach { status ->
            when (status) {
                is Status.SUCCESS -> {
                    // A null card service skips the commit. A container that already holds a
                    // fragment also skips it, so a repeated SUCCESS emission does not add a second
                    // card.
                    service.isicCardService?.takeIf {
                        childFragmentManager.findFragmentById(R.id.isic_fragment_container_view) == null
                    }?.apply {

                        commitIsicCardFragment(
                            fragmentManager = childFragmentManager,
                            isicCardOptions =
                            IsicCardOptions(
                                containerId = R.id.isic_fragment_container_view,
                                isicCardNumber = args.isicCardNumber,
                                allowBackPress = false,
                            ),
                        )
                    }
                }

                else -> {}
            }
        }.launchWhenStarted(viewLifecycleOwner.lifecycleScope)

        return binding.root
    }

    override fun onDestroyView() {
        // Runs on every view teardown and is paired with the checkSdk call that the next
        // onCreateView makes.
        service.closeResources()
        _binding = null
        super.onDestroyView()
    }


    override fun onDestroy() {
        lifecycle.removeObserver(service)
        super.onDestroy()
    }
}

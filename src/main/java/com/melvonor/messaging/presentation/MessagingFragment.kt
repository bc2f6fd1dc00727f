/*
 * Shows messages in a vertical RecyclerView, fed by a view model shared with the host activity,
 * and sends the user's actions from the message dialogs back to that view model. Navigation
 * arguments are read once, from the fragment's own bundle or else from the NavController. A flag
 * in them picks which list to observe and whether to adjust the dashboard layout. The binding
 * exists only between onCreateView and onDestroyView. All observers are tied to the view
 * lifecycle, so each new view registers them again without duplicates.
 */
package com.melvonor.messaging.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvonor.core.R as CoreR
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.extensions.takeIfNotNullOrBlank
import com.melvonor.messaging.R
import com.melvonor.messaging.databinding.MessagingViewLayoutBinding
import com.melvonor.messaging.presentation.adapter.MessagingAdapter
import com.melvonor.messaging.presentation.dialog.MessagingDialogListener
import com.melvonor.messaging.presentation.model.MessagingUi
import com.melvonor.messaging.presentation.utils.navargs.MessagingFragmentArgs
import com.melvonor.messaging.presentation.utils.statistic.MessagingStatSender
import com.melvonor.messaging.presentation.viewmodel.MessagingViewModel
import com.melvonor.messaging.presentation.viewmodel.factory.MessagingViewModelFactory
import kotlin.math.roundToInt

class MessagingFragment : Fragment(), MessagingDialogListener {

    private var _binding: MessagingViewLayoutBinding? = null

    /**
     * Reads the bundle first, which covers instances built with newInstanceDashboard. Only if that
     * throws IllegalArgumentException does it fall back to the NavController, so it must not be
     * read before the fragment is attached to a navigation host.
     */
    private val args: MessagingFragmentArgs by lazy {
        try {
            MessagingFragmentArgs.fromBundle(arguments)
        } catch (e: IllegalArgumentException) {
            MessagingFragmentArgs.fromNavController(findNavController())
        }
    }

    /**
     * Scoped to the activity, so the factory runs only when the activity has no instance yet. A
     * later fragment with a different URL in its args reuses the existing view model.
     */
    private val viewModelMessaging: MessagingViewModel by activityViewModels {
        MessagingViewModelFactory(
            requireContext(),
            args.remoteConfigObject.url,
        )
    }

    private val messagingAdapter by lazy { MessagingAdapter(this) }

    /**
     * Throws if used outside the view lifecycle, for example from an observer that is not bound to
     * viewLifecycleOwner.
     */
    private val binding: MessagingViewLayoutBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including when the fragment is recreated. Both the navigation
        // check and the args flag must hold before the statistic is sent.
        if (MessagingFragmentArgs.isInstanceOf(findNavController()) && args.isAbleToSendDisplayEventStatus) {
            MessagingStatSender().send(requireContext())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = MessagingViewLayoutBinding.inflate(inflater, container, false)
        // The binding must be assigned first, because both helpers read it. Observers may fire
        // right away if their LiveData already holds a value.
        setupUi()
        initUi()
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter so the old view tree stops referencing it. The adapter is a lazy
        // fragment field built with this fragment as its listener, and it is reused for the next
        // view.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun setupUi() {
        binding.apply {
            recyclerView.adapter = messagingAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun initUi() {
        if (args.isDashboardFragment) {
            viewModelMessaging.onDashboardMessaging.observe(viewLifecycleOwner) { messagingUiList ->
                displayMessagingsResult(messagingUiList)
                binding.emptyCardView.visibility = if (messagingUiList.isEmpty()) View.VISIBLE else View.GONE
            }
            // In dashboard mode only the top padding is replaced. The left, right and bottom
            // values are copied from the current padding.
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                resources.getDimensionPixelSize(CoreR.dimen.bigger_spacing),
                binding.recyclerView.paddingRight,
                binding.recyclerView.paddingBottom,
            )
            // The two dimensions are summed as floats and rounded once; for example 10.5 + 5.25 =
            // 15.75 gives 16. Start, end and bottom are written back unchanged, so only the top
            // margin moves. Reassigning layoutParams triggers a new layout pass.
            binding.emptyCardView.layoutParams = (binding.emptyCardView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                val topMarginValue = with(requireContext().resources) {
                    (getDimension(CoreR.dimen.bigger_spacing) + getDimension(CoreR.dimen.semi_small_spacing)).roundToInt()
                }
                val originalStartMargin = marginStart
                val originalEndMargin = marginEnd
                val originalBottomMargin = bottomMargin
                marginStart = originalStartMargin
                topMargin = topMarginValue
                marginEnd = originalEndMargin
                bottomMargin = originalBottomMargin
            }
        } else {
            viewModelMessaging.onMessaging.observe(viewLifecycleOwner) { messagingUiList ->
                displayMessagingsResult(messagingUiList)
                binding.emptyCardView.visibility = if (messagingUiList.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        // Null values are ignored. After each toast the view model's no-argument
        // onMessagingSuccess is called.
        viewModelMessaging.onMessagingSuccess.observe(viewLifecycleOwner) { stringRes ->
            stringRes?.let {
                Toast.makeText(requireContext(), stringRes, Toast.LENGTH_SHORT).show()
                viewModelMessaging.onMessagingSuccess()
            }
        }
        viewModelMessaging.onMessagingError.observe(viewLifecycleOwner) { errorMsg ->
            errorMsg?.takeIfNotNullOrBlank()?.let {
                Toast.makeText(requireContext(), R.string.messaging_sending_error_label, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun displayMessagingsResult(messagingListUi: List<MessagingUi>) {
        messagingAdapter.submitList(messagingListUi)
    }

    override fun onDismiss() {
    }

    override fun onShow(messagingUi: MessagingUi) {
        viewModelMessaging.sendReadConfirmation(messagingUi)
    }

    override fun onOkClick(messagingUi: MessagingUi) {
        viewModelMessaging.sendSimpleMessageAnswer(messagingUi)
    }

    override fun onSendChoiceClick(messagingUi: MessagingUi, choiceId: Int) {
        // A choiceId of -1 means nothing was selected. Messages already answered are dropped
        // without any feedback.
        if (choiceId == -1) {
            Toast.makeText(requireContext(), R.string.messaging_no_selection_error_label, Toast.LENGTH_SHORT).show()
        } else if (!messagingUi.answered) {
            viewModelMessaging.sendMultipleChoiceResponse(messagingUi, choiceId)
        }
    }

    override fun onSendResponseClick(messagingUi: MessagingUi, response: String) {
        // Blank responses, including whitespace only, show an error toast. Any other response is
        // sent to the view model.
        if (response.isBlank()) {
            Toast.makeText(requireContext(), R.string.messaging_error_empty_content_label, Toast.LENGTH_SHORT).show()
        } else if (response.isNotNullOrBlank()) {
            viewModelMessaging.sendOpenQuestionResponse(messagingUi, response)
        }
    }

    companion object {
        private const val TAG = "MessagingFragment"

        /**
         * Packs the args into the bundle so the lazy args resolve them through fromBundle without
         * a NavController.
         */
        fun newInstanceDashboard(args: MessagingFragmentArgs) = MessagingFragment().apply {
            arguments = args.toBundle()
        }
    }
}

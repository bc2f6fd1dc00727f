/*
 * Shows two horizontally paged two-row grids: quick-access items fetched through an
 * activity-scoped view model, and contacts passed in as arguments. Arguments come from the
 * fragment's bundle, or from the navigation controller when bundle parsing throws, and that choice
 * sets whether the fragment counts as standalone. Tapping a contact opens a details activity,
 * tapping a quick-access item goes through the overridable map hook, and each "see more" button
 * navigates to a list destination with the data shown. The binding lives only from onCreateView to
 * onDestroyView.
 */
package com.melvonor.quickaccess.presentation

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.presentation.CoreActivity
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.core.utils.unit.Dp
import com.melvonor.core.utils.unit.roundToPx
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.quickaccess.R
import com.melvonor.quickaccess.databinding.QuickAccessContactLayoutBinding
import com.melvonor.quickaccess.presentation.adapter.ContactAdapter
import com.melvonor.quickaccess.presentation.adapter.QuickAccessAdapter
import com.melvonor.quickaccess.presentation.utils.MapUtils
import com.melvonor.quickaccess.presentation.viewmodels.QuickAccessContactViewModel
import com.melvonor.quickaccess.presentation.viewmodels.factories.QuickAccessContactViewModelFactory
import com.melvonor.quickaccess.utils.navargs.QuickAccessContactDetailsActivityArgs
import com.melvonor.quickaccess.utils.navargs.QuickAccessContactFragmentArgs
import com.melvonor.quickaccess.utils.navargs.QuickAccessContactListFragmentArgs
import com.melvonor.quickaccess.utils.statistic.QuickAccessClickStatSender

open class BaseQuickAccessContactFragment : Fragment() {
  /**
   * Holds its default until args is first read; onCreate reads args unconditionally, so the value
   * is settled before onCreateView checks it.
   */
  private var isStandaloneFragment = true

  /**
   * Evaluated once on first access. If parsing the fragment's own arguments throws
   * IllegalArgumentException, the navigation controller's arguments are used instead and the
   * fragment is marked standalone.
   */
  val args: QuickAccessContactFragmentArgs by lazy {
    try {
      QuickAccessContactFragmentArgs
        .fromBundle(arguments)
        .also {
          isStandaloneFragment = false
        }
    } catch (e: IllegalArgumentException) {
      isStandaloneFragment = true
      QuickAccessContactFragmentArgs.fromNavController(findNavController())
    }
  }

  /**
   * Shared by every fragment in the host activity. The factory reads args, so args must resolve
   * when the view model is first touched.
   */
  private val viewModel: QuickAccessContactViewModel by activityViewModels {
    QuickAccessContactViewModelFactory(
      requireContext(),
      args.remoteConfigObject,
      RepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository
    )
  }

  private val quickAccessAdapter by lazy {
    QuickAccessAdapter { mapClick(it) }
  }

  /**
   * The third click value is passed on as the details id. Orientation is encoded as 1 for
   * portrait, 2 for landscape and 0 otherwise. The theme falls back to AppTheme when the host is
   * not a CoreActivity.
   */
  private val contactAdapter by lazy {
    ContactAdapter(
      image = args.image,
      imageUri = args.imageUri
    ) { item, _, imageOrientation ->
      val orientation = when (resources.configuration.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> 1
        Configuration.ORIENTATION_LANDSCAPE -> 2
        else -> 0
      }
      val themeId = (requireActivity() as? CoreActivity)?.themeId ?: R.style.AppTheme
      val contactLabel = getString(R.string.contact_label)
      val activityArgs = QuickAccessContactDetailsActivityArgs(
        contact = item,
        image = args.image,
        imageUri = args.imageUri,
        id = imageOrientation,
        orientation = orientation,
        titleWindow = contactLabel,
        isAbleToSendDisplayEventStatus = args.isAbleToSendDisplayEventStatus,
        themeId = themeId
      ).toBundle()
      val intent = Intent(requireContext(), QuickAccessContactDetailsActivity::class.java)
      intent.putExtras(activityArgs)

      startActivity(intent)
    }
  }

  private var _binding: QuickAccessContactLayoutBinding? = null
  /**
   * Throws if used before onCreateView or after onDestroyView.
   */
  private val binding: QuickAccessContactLayoutBinding get() = _binding!!

  /**
   * Open so that subclasses can replace how a location is opened.
   */
  open fun mapClick(location: String) {
    MapUtils.toMap(requireContext(), location)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Because && short-circuits, args is read here only when the navigation controller carries
    // this argument type.
    if (QuickAccessContactFragmentArgs.isInstanceOf(findNavController()) && args.isAbleToSendDisplayEventStatus) {
      QuickAccessClickStatSender().send(requireContext())
    }

    // Runs once per fragment instance, not each time the view is rebuilt.
    if (args.enableQuickAccess) {
      viewModel.getData()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = QuickAccessContactLayoutBinding.inflate(inflater, container, false)

    if (isStandaloneFragment) {
      binding.contactContainer.updatePadding(top = Dp(8).roundToPx())
    }

    // When the controller lacks these arguments, the layout is returned without wiring the lists
    // or buttons.
    if (QuickAccessContactFragmentArgs.isNotInstanceOf(findNavController())) return binding.root

    initData()

    return binding.root
  }

  override fun onDestroyView() {
    // The lazy adapters outlive the view, so they are detached before the binding is dropped to
    // keep them from holding the old RecyclerViews.
    binding.quickaccessRecyclerview.adapter = null
    binding.contactRecyclerview.adapter = null
    _binding = null

    super.onDestroyView()
  }

  private fun initData() {
    if (args.enableQuickAccess) initQuickAccess()
    else binding.quickaccessGroup.visibility = View.GONE

    // With no contacts, the whole contact section is hidden instead of showing an empty grid.
    if (args.contacts.isEmpty()) {
      binding.contactGroup.visibility = View.GONE
    } else {
      initContact()
    }
  }

  private fun initQuickAccess() {
    binding.quickaccessRecyclerview.apply {
      adapter = quickAccessAdapter
      // Two rows filled column by column. For example, five items take three columns, and the snap
      // helper stops scrolling on one page at a time.
      layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false)
    }.also {
      PagerSnapHelper().attachToRecyclerView(it)
    }

    binding.quickaccessSeeMoreButton.setOnClickListener {
      // Prefer the parent's navigation controller when hosted inside another fragment
      val controller = parentFragment?.let { NavHostFragment.findNavController(it) } ?: findNavController()
      controller
        .navigate(
          R.id.quickAccessContactListFragment,
          QuickAccessContactListFragmentArgs(
            remoteConfigObject = args.remoteConfigObject,
            loginConfig = args.loginConfig,
            remoteConfigMelvonorMap = args.remoteConfigMelvonorMap,
            quickAccess = quickAccessAdapter.currentList,
            image = args.image,
            imageUri = args.imageUri,
            isAbleToSendDisplayEventStatus = args.isAbleToSendDisplayEventStatus
          ).toBundle()
        )
    }

    // Scoped to the view lifecycle, so observers end with the view and are added again when it is
    // recreated.
    viewModel.onQuickAccess
      .observe(viewLifecycleOwner) { list ->
        quickAccessAdapter.submitList(list)
      }

    viewModel.onQuickAccessFail
      .observeError(requireActivity(), viewLifecycleOwner) {
        // Only the second element of the error pair is logged.
        Log.w(TAG, it.second)
      }
  }

  private fun initContact() {
    binding.contactRecyclerview.apply {
      adapter = contactAdapter
      layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false)
    }.also {
      PagerSnapHelper().attachToRecyclerView(it)
    }

    contactAdapter.submitList(args.contacts)

    binding.contactSeeMoreButton.setOnClickListener {
      // Unlike the quick-access button, this one always uses this fragment's own controller.
      findNavController()
        .navigate(
          R.id.quickAccessContactListFragment,
          QuickAccessContactListFragmentArgs(
            remoteConfigObject = args.remoteConfigObject,
            loginConfig = args.loginConfig,
            remoteConfigMelvonorMap = args.remoteConfigMelvonorMap,
            contacts = args.contacts,
            image = args.image,
            imageUri = args.imageUri,
            isAbleToSendDisplayEventStatus = args.isAbleToSendDisplayEventStatus
          ).toBundle()
        )
    }
  }

  companion object {
    private const val TAG = "BaseQuickAccessContactFragm"
  }
}

/*
 * Shows a list of restaurants in a RecyclerView, with a search field that swaps in a second
 * adapter fed by search results. Leaving search by back press or by the field's end icon puts the
 * main adapter back. A toolbar item opens a single-choice dialog built from the id list the view
 * model publishes, and a chosen entry is passed back to the view model. Tapping a restaurant opens
 * the menu activity, and its favourite button toggles the favourite. The view binding is valid
 * only between onCreateView and onDestroyView. The back callback's enabled flag tracks whether
 * search is active.
 */
package com.melvonor.crous.presentation

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.R as CoreR
import com.melvonor.core.extensions.empty
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.presentation.CoreActivity
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.crous.R
import com.melvonor.crous.databinding.CrousLayoutBinding
import com.melvonor.crous.presentation.adapters.CrousAdapter
import com.melvonor.crous.presentation.models.CrousIdUi
import com.melvonor.crous.presentation.models.CrousRestaurantUiItem
import com.melvonor.crous.presentation.viewmodels.CrousViewModel
import com.melvonor.crous.presentation.viewmodels.factories.CrousViewModelFactory
import com.melvonor.crous.tools.navargs.CrousFragmentArgs
import com.melvonor.crous.tools.navargs.CrousMenuActivityArgs
import com.melvonor.crous.tools.statistic.CrousClickStatSender
import com.melvonor.login.data.repository.RefreshTokenRepositoryImpl
import com.melvonor.login.data.repository.RepositoryProvider
import com.google.android.material.R as MaterialR
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class CrousFragment : Fragment() {

    /**
     * Lazy, so the nav controller is looked up only on first use. In onCreate that first use
     * happens only after isInstanceOf succeeds.
     */
    private val args: CrousFragmentArgs by lazy {
        CrousFragmentArgs.fromArguments(findNavController().currentDestination?.arguments)
    }
    /**
     * Built on first use, which happens when the view model factory below runs.
     */
    private val refreshClass: RefreshTokenRepositoryImpl by lazy {
        RepositoryProvider(
            requireContext(),
            args.loginConfig
        ).loginRefreshTokenRepository
    }
    /**
     * Activity-scoped: the factory runs only if the activity's store has no CrousViewModel yet, so
     * other fragments of the same activity share the instance.
     */
    private val viewModel: CrousViewModel by activityViewModels {
        CrousViewModelFactory(
            requireContext(),
            args.remoteConfigObject,
            refreshClass
        )
    }
    /**
     * Main list and search results use separate adapters with one shared listener, and the
     * RecyclerView switches between them.
     */
    private val crousAdapter: CrousAdapter by lazy { CrousAdapter(crousAdapterListener) }
    private val searchAdapter: CrousAdapter by lazy { CrousAdapter(crousAdapterListener) }
    /**
     * Filled by the observer. While it is null, the dialog has no entries.
     */
    private var listId: List<CrousIdUi?>? = null
    /**
     * Dialog position checked on opening; it starts at the first entry and keeps the last choice.
     */
    private var selectedItem = 0
    private var isSearchMode = false
    /**
     * Created disabled, and enabled while the search field has focus or text, so back leaves
     * search before leaving the screen.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        // The order matters: setText("") fires onTextChanged, which disables the callback again
        // for blank text and resends an empty query. Clearing focus then fires the focus listener
        // with no focus and blank text, so the adapter is not swapped back.
        override fun handleOnBackPressed() {
            binding.recyclerViewCrous.adapter = crousAdapter
            viewModel.updateSearchQuery()
            isSearchMode = false
            isEnabled = false
            binding.searchEditText.setText(String.empty)
            binding.searchEditText.clearFocus()
            binding.searchTextInput.clearFocus()
        }
    }

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var _binding: CrousLayoutBinding? = null

    /**
     * Entries are the non-null names of listId, with selectedItem pre-checked.
     */
    private fun getCrousDialog(): MaterialAlertDialogBuilder {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.crous_select_button)
            .setSingleChoiceItems(
                listId?.mapNotNull { it?.name }?.toTypedArray(),
                selectedItem
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // Reads the position from the list view after the click.
                selectedItem =
                    (dialogInterface as AlertDialog).listView.checkedItemPosition
                // The position is used as an index into the non-null ids, and both selectCrousId
                // calls run only when that id exists.
                listId?.mapNotNull { it?.id }?.get(selectedItem)?.let {
                    viewModel.selectCrousId()
                    viewModel.selectCrousId(it)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The && skips reading args unless the current destination matches. The stat is sent once
        // per fragment creation.
        if (CrousFragmentArgs.isInstanceOf(findNavController()) && args.isAbleToSendDisplayEventStatus) {
            CrousClickStatSender().send()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on every resume, for example when returning from the menu activity.
        viewModel.getCrous()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupUi and addObservers, since both use it.
        _binding = CrousLayoutBinding.inflate(inflater, container, false)
        setupUi()
        addObservers()
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Only an existing action_custom_0 item is changed. If the menu lacks it, nothing
                // is shown.
                menu.findItem(R.id.action_custom_0)?.apply {
                    title = getString(R.string.crous_select_button)
                    val icon = ContextCompat.getDrawable(
                        requireContext(),
                        CoreR.drawable.ic_tune
                    )
                    // Tints the icon with colorOnPrimary. The string names the attribute in the
                    // error raised if it cannot be resolved.
                    icon?.setTint(
                        MaterialColors.getColor(
                            context,
                            MaterialR.attr.colorOnPrimary,
                            "colorOnPrimary"
                        )
                    )
                    setIcon(icon)
                    isVisible = true
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Only this item is consumed, and other items stay with other providers.
                return if (menuItem.itemId == R.id.action_custom_0) {
                    getCrousDialog().show()
                    true
                } else {
                    false
                }
            }
        }, viewLifecycleOwner)

        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter before dropping the binding. The adapters live as fragment fields,
        // so this keeps them from holding the old RecyclerView.
        binding.recyclerViewCrous.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun setupUi() {
        binding.recyclerViewCrous.apply {
            adapter = crousAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        setupSearch()
    }

    private fun setupSearch() {
        binding.searchEditText.run {
            // Switches to results when the field gains focus or still holds text. Re-setting the
            // same text fires onTextChanged, so with "pizza" in the field, refocusing shows the
            // search adapter and resends "pizza".
            this.setOnFocusChangeListener { _, isFocused ->
                onBackPressedCallback.isEnabled = isFocused || text.isNotNullOrBlank()
                if (onBackPressedCallback.isEnabled) {
                    binding.recyclerViewCrous.adapter = searchAdapter
                    this.text.let {
                        setText(it ?: String.empty)
                    }
                }
            }
            this.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // no-op
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Runs on every edit. Blank text disables the callback, and the query is
                    // always forwarded.
                    onBackPressedCallback.isEnabled = text.isNotNullOrBlank()
                    viewModel.updateSearchQuery(text.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                    // no-op
                }
            })
        }
        // The end icon acts exactly like a back press in search.
        binding.searchTextInput.setEndIconOnClickListener {
            onBackPressedCallback.handleOnBackPressed()
        }
    }

    private fun addObservers() {
        // Only kept for the selection dialog.
        viewModel.getOnCrous().observe(viewLifecycleOwner) {
            listId = it.response
        }
        viewModel.getFilteredCrousRestaurant().observe(viewLifecycleOwner) {
            crousAdapter.submitList(it)
        }
        viewModel.getOnSearchCrousRestaurant().observe(viewLifecycleOwner) {
            searchAdapter.submitList(it)
        }
        // Logs the second element of each failure pair as a warning.
        viewModel.getOnCrousFail().observeError(requireActivity(), viewLifecycleOwner) {
            Log.w(TAG, it.second)
        }
    }

    /**
     * Lazy, so it exists by the time either lazy adapter is first created.
     */
    private val crousAdapterListener: CrousAdapter.Listener by lazy {
        object : CrousAdapter.Listener {
            override fun onClick(
                item: CrousRestaurantUiItem.CrousRestaurantUi,
                scheduleText: String?
            ) {
                // Falls back to an empty string when no id is selected or there is no schedule. It
                // uses the CoreActivity theme, or AppTheme otherwise.
                startActivity(
                    Intent(
                        requireContext(),
                        CrousMenuActivity::class.java
                    ).putExtras(
                        CrousMenuActivityArgs(
                            args.remoteConfigObject,
                            args.loginConfig,
                            viewModel.getSelectedCrousId().value ?: String.empty,
                            item,
                            scheduleText ?: String.empty,
                            args.isAbleToSendDisplayEventStatus,
                            (requireActivity() as? CoreActivity)?.themeId ?: R.style.AppTheme
                        ).toBundle()
                    )
                )
            }

            override fun onFavClick(item: CrousRestaurantUiItem.CrousRestaurantUi) {
                // Toggles the favourite based on the item's current isFav.
                if (item.isFav) {
                    viewModel.deleteFav(item)
                } else viewModel.saveFav(item)
            }
        }
    }

    companion object {
        private const val TAG = "CrousFragment"
    }
}

/*
 * Shows a directory screen with up to five favourite contacts and a sixth "all" slot, fed by a
 * DirectoryViewModel shared across the activity. Once the view is built, initUI observes the view
 * model's favourite list. Each update hides or fills the slot views, and tapping a slot opens a
 * contact dialog or the search activity. Search runs through one result launcher: a returned
 * "data" string goes to redirectLocation, and favourites are always refreshed. The binding and the
 * slot list exist only between onCreateView and onDestroyView.
 */
package com.melvonor.directory.presentation

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.presentation.CoreActivity
import com.melvonor.core.presentation.extensions.displayCircledImage
import com.melvonor.directory.databinding.DirectoryLayoutBinding
import com.melvonor.directory.presentation.models.DirectoryUi
import com.melvonor.directory.presentation.viewmodels.DirectoryViewModel
import com.melvonor.directory.presentation.viewmodels.factories.DirectoryViewModelFactory
import com.melvonor.directory.utils.navargs.DirectoryFragmentArgs
import com.melvonor.directory.utils.navargs.SearchDirectoryActivityArgs
import com.melvonor.directory.utils.statistic.DirectoryClickStatSender
import com.melvonor.directory.utils.statistic.DirectoryContactClickStatSender
import com.melvonor.directory.utils.statistic.DirectorySearchClickStatSender
import com.melvonor.login.data.repository.RepositoryProvider
import com.google.android.material.color.MaterialColors

open class DirectoryFragmentBase : Fragment() {
    /**
     * Parsed from the fragment arguments on first access, which may be inside the view model
     * factory below.
     */
    val args: DirectoryFragmentArgs by lazy {
        DirectoryFragmentArgs.fromBundle(arguments)
    }

    private var _binding: DirectoryLayoutBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * Position matters: indices 0 to 4 line up with favourite list indices, and index 5 is the
     * "all" slot.
     */
    private lateinit var favViews: ArrayList<FavView>

    data class FavView(
        val favGroup: Group,
        val favImage: ImageView,
        val favFullName: TextView
    )

    /**
     * Scoped to the activity, so the factory runs only when no instance exists yet in that
     * activity's store, and later fragments reuse that instance along with the arguments it was
     * built with.
     */
    private val viewModelDirectory: DirectoryViewModel by activityViewModels {
        DirectoryViewModelFactory(
            requireContext(),
            args.remoteConfigObject,
            RepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository as RefreshTokenRepository,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The display event is sent only when DirectoryFragmentArgs.isInstanceOf accepts the
        // current nav controller and the args flag allows it.
        if (DirectoryFragmentArgs.isInstanceOf(findNavController())) {
            // ANALYTIC EVENT
            if (args.isAbleToSendDisplayEventStatus) {
                val directoryClickStatSender = DirectoryClickStatSender()
                directoryClickStatSender.send(requireContext())
            }
        }

        // Runs before any view exists; initUI's observer later receives the result through
        // onDirectoryFav.
        viewModelDirectory.refreshFav()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DirectoryLayoutBinding.inflate(inflater, container, false)

        // Six slots: five contacts plus the "all" entry.
        favViews = arrayListOf(
            FavView(
                binding.fav0,
                binding.favImage0,
                binding.favFullName0,
            ),
            FavView(
                binding.fav1,
                binding.favImage1,
                binding.favFullName1,
            ),
            FavView(
                binding.fav2,
                binding.favImage2,
                binding.favFullName2,
            ),
            FavView(
                binding.fav3,
                binding.favImage3,
                binding.favFullName3,
            ),
            FavView(
                binding.fav4,
                binding.favImage4,
                binding.favFullName4,
            ),
            FavView(
                binding.favAll,
                binding.favImageAll,
                binding.favFullNameAll,
            )
        )

        // Must follow the favViews assignment, because the observer set up in initUI indexes into
        // favViews.
        initUI()

        return binding.root
    }

    override fun onDestroyView() {
        // Clearing drops references to views from the destroyed hierarchy; onCreateView builds a
        // new list next time.
        favViews.clear()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the fragment reaches STARTED.
     */
    private val activityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Log.d("TAG", "TICI: ${result.data?.getStringExtra("data")}")
                // A redirect happens only for RESULT_OK with a non-null "data" extra.
                result.data?.getStringExtra("data")?.let { redirectLocation(args, it) }
            }

            // Runs for every result, cancelled ones included, since favourites may have changed
            // during search.
            viewModelDirectory.refreshFav()
        }

    private fun initUI() {
        binding.searchButton.setOnClickListener {
            // The plain search button passes an empty favourite list.
            val intent = SearchDirectoryActivity.generateIntent(
                requireContext(),
                setSearchDirectoryActivityArgs(args, emptyList()).toBundle()
            )
            // ANALYTIC EVENT
            val directorySearchClickStatSender = DirectorySearchClickStatSender()
            directorySearchClickStatSender.send(requireContext())
            activityLauncher.launch(intent)
        }

        viewModelDirectory.onDirectoryFav.observe(viewLifecycleOwner) { onDirectoryFav ->
            binding.favTextWhenEmpty.setVisibility(if (onDirectoryFav.isNullOrEmpty()) View.VISIBLE else View.GONE)
            // Walks slots from index 5 down to 0. With three favourites, slots 5, 4 and 3 are
            // hidden, and slots 2, 1 and 0 are filled.
            favViews.withIndex().reversed().forEach { (index, favView) ->
                val favElement = onDirectoryFav.getOrNull(index)
                if (favElement == null) {
                    favView.favGroup.visibility = View.GONE
                } else {
                    favView.favGroup.visibility = View.VISIBLE

                    favView.favFullName.setOnClickListener {
                        favView.favImage.performClick()
                    }

                    if (index in 0..4 && onDirectoryFav.getOrNull(index) != null) {
                        // The tag holds the element last shown in this slot. When it equals the
                        // new element, the image reload and listener rebinding are skipped.
                        if (favView.favGroup.tag != onDirectoryFav[index]) {
                            favView.favGroup.tag = onDirectoryFav[index]

                            // A null picture falls back to the default profile drawable, which is
                            // also passed as the second argument.
                            favView.favImage.displayCircledImage(
                                onDirectoryFav[index].picture ?: com.melvonor.core.R.drawable.profile_default,
                                ResourcesCompat.getDrawable(requireContext().resources, com.melvonor.core.R.drawable.profile_default, null)
                            )

                            favView.favFullName.text = onDirectoryFav[index].name
                            favView.favImage.setOnClickListener {
                                // ANALYTIC EVENT
                                val directoryContactStatSender = DirectoryContactClickStatSender()
                                directoryContactStatSender.send(requireContext())

                                // The dialog's fragment tag is the element's toString value.
                                DirectoryDialog.newInstance(
                                    args.toBundle(),
                                    onDirectoryFav[index]
                                )
                                    .show(
                                        requireActivity().supportFragmentManager,
                                        onDirectoryFav[index].toString()
                                    )
                            }
                        }
                    } else if (index == 5 && onDirectoryFav.size > 5) {
                        // Reached only when the list has more than five entries. With exactly
                        // five, getOrNull(5) is null and the slot stays hidden. The icon is tinted
                        // with the theme's colorPrimary.
                        favView.favImage.imageTintList = ColorStateList.valueOf(
                            MaterialColors.getColor(requireContext(), com.google.android.material.R.attr.colorPrimary, "colorPrimary")
                        )
                        favView.favImage.setOnClickListener {
                            // Unlike the search button, this passes the full favourite list to
                            // search.
                            activityLauncher.launch(
                                Intent(requireContext(), SearchDirectoryActivity::class.java).apply {
                                    putExtras(
                                        setSearchDirectoryActivityArgs(
                                            args,
                                            onDirectoryFav
                                        ).toBundle()
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the theme of a CoreActivity host; otherwise it falls back to the directory AppTheme.
     * Subclasses may override it.
     */
    open fun setSearchDirectoryActivityArgs(
        args: DirectoryFragmentArgs,
        favs: List<DirectoryUi>
    ): SearchDirectoryActivityArgs {
        return SearchDirectoryActivityArgs(
            args.remoteConfigObject,
            args.loginConfig,
            (requireActivity() as? CoreActivity)?.themeId ?: com.melvonor.directory.R.style.AppTheme,
            favs,
            args.isAbleToSendDisplayEventStatus,
        )
    }

    /**
     * Empty here; subclasses override it to act on the "data" string returned from search.
     */
    open fun redirectLocation(args: DirectoryFragmentArgs, data: String) {
    }
}

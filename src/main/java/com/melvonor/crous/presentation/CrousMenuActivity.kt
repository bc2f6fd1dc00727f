/*
 * Shows one restaurant's menu and its weekly opening hours, driven entirely by the navigation
 * arguments parsed lazily from the intent extras. Those arguments supply the theme, the
 * refresh-token repository and the view model factory. onCreate inflates the binding, then wires
 * the toolbar, the UI and the observers in that order. onResume asks the view model for the menu
 * every time the screen comes back, and the swipe-to-refresh spinner is cleared by either the
 * success observer or the failure observer.
 */
package com.melvonor.crous.presentation

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvonor.core.extensions.isNotNullOrEmpty
import com.melvonor.core.presentation.CoreActivity
import com.melvonor.core.utils.unit.Dp
import com.melvonor.core.utils.unit.roundToPx
import com.melvonor.crous.R
import com.melvonor.crous.databinding.CrousMenuLayoutBinding
import com.melvonor.crous.presentation.adapters.CrousMenuAdapter
import com.melvonor.crous.presentation.models.CrousRestaurantUiItem
import com.melvonor.crous.presentation.viewmodels.CrousMenuViewModel
import com.melvonor.crous.presentation.viewmodels.factories.CrousMenuViewModelFactory
import com.melvonor.crous.tools.navargs.CrousMenuActivityArgs
import com.melvonor.login.data.repository.RefreshTokenRepositoryImpl
import com.melvonor.login.data.repository.RepositoryProvider
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.DateFormatSymbols
import java.util.Calendar

class CrousMenuActivity : CoreActivity() {

    private val args: CrousMenuActivityArgs by lazy {
        CrousMenuActivityArgs.fromBundle(intent.extras)
    }

    override val themeId: Int by lazy { args.themeId }
    override lateinit var binding: CrousMenuLayoutBinding
    /**
     * Applies the top system-bar inset as the action bar's top padding while keeping its other
     * paddings, then returns the insets unchanged so they still reach other views.
     */
    override val onApplyWindowInsetsListener: OnApplyWindowInsetsListener
        get() = OnApplyWindowInsetsListener { _, windowInset ->
            windowInset.getInsets(WindowInsetsCompat.Type.systemBars()).also { inset ->
                with(binding.actionBar) {
                    setPadding(paddingLeft, inset.top, paddingRight, paddingBottom)
                }
                // Sets a 16dp title margin, converted to pixels, each time insets are applied.
                binding.actionBar.titleMarginTop = Dp(16).roundToPx()
            }
            windowInset
        }

    private val refreshClass: RefreshTokenRepositoryImpl by lazy {
        RepositoryProvider(this, args.loginConfig).loginRefreshTokenRepository
    }
    /**
     * The factory receives this activity, the remote config from the arguments and the lazily
     * built refresh repository; it runs the first time viewModel is read.
     */
    private val viewModel: CrousMenuViewModel by viewModels {
        CrousMenuViewModelFactory(this, args.remoteConfigObject, refreshClass)
    }
    private lateinit var alertDialog: AlertDialog
    private val menuCrousAdapter by lazy { CrousMenuAdapter() }

    // Day names ordered from Monday to Sunday
    private val dayOfWeek: List<String> by lazy {
        // The weekdays array is indexed by Calendar constants, with Sunday as 1 and Saturday as 7,
        // so taking Monday through Saturday and then appending Sunday gives a seven-name list that
        // starts on Monday.
        DateFormatSymbols.getInstance().weekdays.let { days ->
            (Calendar.MONDAY..Calendar.SATURDAY).map { days[it] } + days[Calendar.SUNDAY]
        }
    }

    companion object {
        private const val TAG = "CrousMenuActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CrousMenuLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Closes the screen when crousId is blank or the restaurant id is null or blank; the rest
        // of onCreate still runs after this call.
        if (!args.crousId.isBlank()) {
            if (args.crousRestaurant.id.isNullOrBlank()) {
                supportFinishAfterTransition()
            }
        } else {
            supportFinishAfterTransition()
        }

        initToolbar()
        initUi()
        addObservers()
    }

    override fun onResume() {
        super.onResume()
        // checkNotNull throws IllegalStateException if the restaurant id is null.
        viewModel.getCrousMenu(args.crousId, checkNotNull(args.crousRestaurant.id))
    }

    private fun initToolbar() {
        with(binding) {
            actionBar.setNavigationOnClickListener {
                supportFinishAfterTransition()
            }
            actionBar.setOnMenuItemClickListener { menuItem: MenuItem ->
                when (menuItem.itemId) {
                    R.id.action_crous_time -> {
                        // alertDialog is lateinit but is assigned in initUi, which onCreate calls
                        // before any menu click can reach this listener.
                        alertDialog.apply { show() }
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun initUi() {
        with(binding) {
            swipeToRefresh.apply {
                // Shows the spinner at once, because onResume starts a fetch and only an observer
                // turns the spinner off.
                isRefreshing = true
                setColorSchemeColors(
                    MaterialColors.getColor(context, com.google.android.material.R.attr.colorPrimary, "colorPrimary")
                )
                setOnRefreshListener {
                    isRefreshing = true
                    viewModel.getCrousMenu(args.crousId, checkNotNull(args.crousRestaurant.id))
                }
            }

            val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

            val hours = SpannableStringBuilder()
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 2 maps Monday to 0
            // and Saturday to 5, and Sunday is set to 6; this matches the Monday-first dayOfWeek
            // list. For example, Wednesday is 4, giving index 2.
            val currentDayIndex = when (currentDay) {
                Calendar.SUNDAY -> 6
                else -> currentDay - 2
            }

            // Schedule entries are read in Monday-first order, and a null entry produces no line
            // for that day. dayOfWeek.get(index) requires the schedule to have at most seven
            // entries.
            args.crousRestaurant.schedule?.forEachIndexed { index: Int, crousScheduleUi: CrousRestaurantUiItem.CrousScheduleUi? ->
                crousScheduleUi?.let {
                    val text = "- ${dayOfWeek.get(index)} : ${getOpeningString(crousScheduleUi)}\n"
                    if (currentDayIndex == index) {
                        // Only today's line is wrapped in a bold span; on Wednesday, that is the
                        // third line.
                        hours.inSpans(StyleSpan(Typeface.BOLD)) {
                            append(text)
                        }
                    } else {
                        hours.append(text)
                    }
                }
            }

            // The dialog is built once, so the bold day stays the one from when the activity was
            // created.
            alertDialog =
                MaterialAlertDialogBuilder(this@CrousMenuActivity)
                    .setTitle(R.string.crous_restaurants_time)
                    .setMessage(hours)
                    .setCancelable(true)
                    .create()

            // The adapter, the name and the schedule text are set only when all three values are
            // non-empty; otherwise the recycler is left without an adapter.
            if (args.crousId.isNotNullOrEmpty() && args.crousRestaurant.id.isNotNullOrEmpty() && args.crousRestaurant.name.isNotNullOrEmpty()) {
                recyclerCrous.apply {
                    adapter = menuCrousAdapter
                    layoutManager = LinearLayoutManager(this@CrousMenuActivity)
                }

                nameMenu.text = args.crousRestaurant.name
                scheduleMenu.run {
                    text = args.scheduleText
                    // The text is compared with the localized closed string and turned red when it
                    // matches.
                    if (args.scheduleText == getString(R.string.crous_closed)) {
                        setTextColor(
                            ContextCompat.getColor(
                                this@CrousMenuActivity,
                                com.melvonor.core.R.color.red
                            )
                        )
                    }
                }
            }
        }
    }

    private fun addObservers() {
        // submitList replaces the adapter's contents with the new list, and the spinner then
        // stops.
        viewModel.onCrousMenu.observe(this) { menu ->
            menuCrousAdapter.submitList(menu.list)
            binding.swipeToRefresh.isRefreshing = false
        }
        // The failure value is destructured, its first component is ignored and its second is
        // shown in a short toast.
        viewModel.onCrousFail.observe(this) { (_, message) ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            binding.swipeToRefresh.isRefreshing = false
        }
    }

    /**
     * The all-three case is checked first, then the pairs, then the single flags, because a
     * broader combination would otherwise match a narrower branch. For example, morning and noon
     * true with evening false skips the first two branches and yields the morning-and-noon text;
     * all three false yields the closed text.
     */
    private fun getOpeningString(schedule: CrousRestaurantUiItem.CrousScheduleUi): String {
        return when {
            // morning + noon + evening
            schedule.morning && schedule.noon && schedule.evening -> getString(R.string.crous_morning_and_noon_and_evening)

            // morning + evening
            schedule.morning && schedule.evening -> getString(R.string.crous_morning_and_evening)

            // morning + noon
            schedule.morning && schedule.noon -> getString(R.string.crous_morning_and_noon)

            // noon + evening
            schedule.noon && schedule.evening -> getString(R.string.crous_noon_and_evening)

            // morning
            schedule.morning -> getString(R.string.crous_morning)

            // noon
            schedule.noon -> getString(R.string.crous_noon)

            // evening
            schedule.evening -> getString(R.string.crous_evening)

            else -> getString(R.string.crous_closed)
        }
    }
}

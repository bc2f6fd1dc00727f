/*
 * Checks onboarding as the app runs it: OnBoardingConfig gives the pages, the view model's
 * hasUnreadPages tells whether any are unseen, and OnBoardingActivity is started with the intent
 * OnBoardingContract builds. unseenPages and start both pump the main looper with waitUntil, since
 * the answers come back asynchronously. Seen state persists through the shared use case within a
 * test, so a second start finishes at once until clearAll makes the pages unseen again.
 */
package com.melvonor.settings

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.melvonor.lib.onboarding.R
import com.melvonor.lib.onboarding.data.repositories.RepositoryProvider
import com.melvonor.lib.onboarding.domain.usecases.implementation.OnBoardingUseCaseImpl
import com.melvonor.lib.onboarding.presentation.OnBoardingActivity
import com.melvonor.lib.onboarding.presentation.viewmodel.OnBoardingViewModel
import com.melvonor.lib.onboarding.utils.OnBoardingContract
import com.melvonor.melvonor.configprovider.implementations.OnBoardingConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The onboarding pages a start shows through OnBoardingContract, as PublicActivity launches it. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {
    private val context = RuntimeEnvironment.getApplication()
    private val args = OnBoardingConfig(context).args
    /**
     * The same use case backs every view model made in unseenPages and clearAll, so a reset is
     * seen by the next question.
     */
    private val useCase = OnBoardingUseCaseImpl(RepositoryProvider(context).onBoardingRepository)

    /** What PublicActivity asks before launching the contract. */
    private fun unseenPages(): Boolean {
        val unread: LiveData<Boolean> = OnBoardingViewModel(useCase).hasUnreadPages(args.pages)
        // The empty observer makes the LiveData active, and waitUntil then pumps the looper until
        // it holds a value.
        unread.observeForever { }
        waitUntil { unread.value != null }
        return unread.value!!
    }

    private fun start(): OnBoardingActivity {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, OnBoardingContract().createIntent(context, args)).setup().get()
        // Either outcome ends the wait: the activity finishing at once when there is nothing to
        // show, or a title on screen.
        waitUntil { activity.isFinishing || activity.window.decorView.findViewById<TextView>(R.id.title)?.isShown == true }
        return activity
    }

    private fun OnBoardingActivity.shownTitle() = findViewById<TextView>(R.id.title).text.toString()

    @Test
    fun pagesShowOnAFirstStartOnceAndAgainAfterTheReset() {
        assertEquals(listOf("welcome", "services"), args.pages.map { it.id })
        assertTrue(unseenPages())

        val first = start()
        assertEquals("Your campus in your pocket", first.shownTitle())
        first.findViewById<Button>(R.id.next_button).performClick()
        // The second page's title is read from its own fragment, since it may not be the first
        // R.id.title the activity finds.
        waitUntil { first.shownTitleOf(1) == "Services open to everyone" }
        // The services page has no logo of its own: the layout's image stays.
        assertNotNull(first.pageView(1).findViewById<ImageView>(R.id.logo).drawable)
        val close = first.findViewById<Button>(R.id.next_button)
        assertEquals("Close", close.text.toString())
        close.performClick()
        // parseResult turns the activity's result code into the contract's result, here OK after
        // Close.
        assertEquals(OnBoardingContract.Result.OK, OnBoardingContract().parseResult(shadowOf(first).resultCode, null))
        assertFalse(unseenPages())

        val second = start()
        // With every page seen, this start finishes without showing anything and still reports
        // RESULT_OK.
        assertTrue(second.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(second).resultCode)

        useCase.clearAll()
        assertTrue(unseenPages())
        assertEquals("Your campus in your pocket", start().shownTitle())
    }

    @Test
    fun backOnTheFirstPageCancelsAndKeepsThePagesUnseen() {
        val activity = start()
        // Back on the first page finishes the activity with a result that parses as CANCELED, and
        // leaves the pages unseen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(OnBoardingContract.Result.CANCELED, OnBoardingContract().parseResult(shadowOf(activity).resultCode, null))
        assertTrue(unseenPages())
    }

    /**
     * Pages are found by the tag "f" plus their position, so "f1" is the second page; this throws
     * if the page does not exist yet.
     */
    private fun OnBoardingActivity.pageView(position: Int) =
        supportFragmentManager.findFragmentByTag("f$position")!!.requireView()

    /**
     * Returns null while the page or its view is not there yet, so waitUntil can keep polling on
     * it.
     */
    private fun OnBoardingActivity.shownTitleOf(position: Int) =
        supportFragmentManager.findFragmentByTag("f$position")?.view?.findViewById<TextView>(R.id.title)?.text?.toString()
}

/*
 * Launches the whole app and walks the knowledge base through what is on screen. Each row is read
 * as its visible texts joined with " | ", from the first shown RecyclerView found under the nav
 * host. Every user action is followed by waitUntil, which polls the main looper until the expected
 * rows appear. Because waitUntil never fails by itself, a timeout surfaces in the assertion that
 * follows it. The tall screen qualifiers give the lists room to lay out their rows. The last test
 * checks the detail arguments and the profile preferences directly, without the UI.
 */
package com.melvonor.knowledgebase

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDestination
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.knowledgebase.presentation.adapter.ProfileKnowledgebaseAdapter
import com.melvonor.knowledgebase.presentation.viewmodels.KnowledgebaseDetailModel
import com.melvonor.knowledgebase.utils.navargs.KnowledgebaseDetailFragmentArgs
import com.melvonor.knowledgebase.utils.sharedpreferences.KnowledgebaseSharedPreferencesUtils
import com.melvonor.lib.webview.WebViewFragment
import com.melvonor.melvonor.WithStandInServer
import com.melvonor.melvonor.launchApp
import com.melvonor.melvonor.logIn
import com.melvonor.melvonor.navHost
import com.melvonor.melvonor.tapBottomNavigation
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/**
 * The knowledge base as a new user meets it, from the app's start through its bottom navigation item: the list
 * from the stand-in server, the accent-insensitive search, the profile filter (kept across a restart) and an
 * entry's detail or link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class KnowledgebaseTest : WithStandInServer() {
    /** The knowledge base's item of the bottom navigation tapped, from the app's start ([activity]: the public or the private area). */
    private fun open(activity: AppCompatActivity = launchApp()): AppCompatActivity {
        // Waiting for rows after the tap means the list has arrived from the server before any
        // test reads it.
        tapBottomNavigation(activity, com.melvonor.melvonor.R.id.knowledgebaseFeature)
        waitUntil { rows(activity).isNotEmpty() }
        return activity
    }

    private fun nav(activity: AppCompatActivity) = navHost(activity).navController

    /**
     * Back goes through the dispatcher the way a system back would, and idling lets the resulting
     * screen settle.
     */
    private fun back(activity: AppCompatActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * These are the rows an anonymous user sees after the first one; the tests skip that header
     * row with drop(1).
     */
    private val anonymousList = listOf("Bibliothèque", "Inscription pédagogique", "Site de l'école", "Présentation du campus")

    /**
     * Returns silently after 10 s, so callers assert on the condition afterwards.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /**
     * The search starts at the nav host's view, so only lists of the current screen are
     * considered.
     */
    private fun recycler(activity: AppCompatActivity): RecyclerView? =
        activity.findViewById<View>(com.melvonor.core.R.id.nav_host_fragment).let { find(it) }

    /**
     * isShown requires the view and all its ancestors to be visible, so hidden lists are skipped
     * and the first visible one, in depth-first order, is returned.
     */
    private fun find(view: View): RecyclerView? = when {
        view is RecyclerView && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /** The visible texts of each row of the shown list. */
    private fun rows(activity: AppCompatActivity): List<String> = recycler(activity)?.let { list ->
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ") }
    }.orEmpty()

    /**
     * Collects texts depth first and drops any branch whose root is not VISIBLE. A row with a
     * visible title and a GONE subtitle therefore reads as just its title.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Matches a row by its first visible text and taps it; first() throws if no row has that
     * title.
     */
    private fun clickRow(activity: AppCompatActivity, title: String) {
        val list = recycler(activity)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).firstOrNull() == title }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theBottomNavigationOpensTheEntriesAnAnonymousAndALoggedInUserMaySee() {
        val activity = open()
        val rows = rows(activity)
        // The first row is a guide header followed by its summary; the message shows the whole row
        // if the check fails.
        assertTrue(rows[0], rows[0].startsWith("Student guide | All you need to start the year well."))
        assertEquals(anonymousList, rows.drop(1))

        // logIn gives the private area's activity; for this user the list drops the school site
        // and adds Restauration.
        val private = open(logIn("alice.martin", "campus-alice", 1))
        assertEquals(listOf("Bibliothèque", "Inscription pédagogique", "Présentation du campus", "Restauration"), rows(private).drop(1))
    }

    @Test
    fun searchIgnoresAccentsAndSaysWhenNothingMatchesAndClearingItBringsTheListBack() {
        val activity = open()
        val field = activity.findViewById<TextInputEditText>(R.id.search_edit_text)
        // The unaccented query "bibliotheque" must match the accented title and also an entry
        // whose text contains the word.
        field.setText("bibliotheque")
        waitUntil { rows(activity).firstOrNull()?.startsWith("Bibliothèque |") == true }
        assertEquals(listOf("Bibliothèque | La bibliothèque est ouverte du lundi au samedi.", "Horaires d'été | En été, la bibliothèque ferme à 17 h."), rows(activity))
        // The upper-case "ETE" matches "été", so case is ignored as well as accents.
        field.setText("ETE")
        waitUntil { rows(activity).firstOrNull()?.startsWith("Horaires") == true }
        assertEquals(listOf("Horaires d'été | En été, la bibliothèque ferme à 17 h."), rows(activity))
        field.setText("piscine")
        // With no match, the list shows a single row with a "No result" message quoting the query.
        waitUntil { rows(activity).firstOrNull()?.startsWith("No result") == true }
        assertEquals(listOf("No result for \"piscine\""), rows(activity))

        // The field's end icon clears the text, and the full list comes back.
        activity.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        waitUntil { rows(activity).drop(1) == anonymousList }
        assertEquals(anonymousList, rows(activity).drop(1))
        field.requestFocus()
        field.setText("ETE")
        waitUntil { rows(activity).firstOrNull()?.startsWith("Horaires") == true }
        // Back while a search is active brings back the full list rather than leaving the screen.
        back(activity)
        waitUntil { rows(activity).drop(1) == anonymousList }
        assertEquals(anonymousList, rows(activity).drop(1))
    }

    @Test
    fun choosingAProfileChangesTheListAndSurvivesARestart() {
        val activity = open()
        // The profile filter is opened by passing the menu item to the activity, as a toolbar tap
        // would.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.action_custom_0))
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val profiles = dialog.listView.adapter as ProfileKnowledgebaseAdapter
        // The profile is picked by its uuid rather than by position, so the order of the dialog's
        // entries does not matter.
        profiles.clickAt((0 until profiles.count).first { profiles.getItem(it).uuid == "p-intl" })
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // This profile keeps the anonymous entries and adds two more at the end.
        val expected = listOf("Bibliothèque", "Inscription pédagogique", "Site de l'école", "Présentation du campus", "Séjours à l'étranger", "Bourses et aides")
        waitUntil { rows(activity).drop(1) == expected }
        assertEquals(expected, rows(activity).drop(1))
        // The choice is stored as a set of profile ids.
        assertEquals(setOf("p-intl"), KnowledgebaseSharedPreferencesUtils(activity).getKnowledgebaseProfiles())

        // Launching the app again acts as the restart; the stored filter must give the same list.
        val restarted = open()
        waitUntil { rows(restarted).drop(1) == expected }
        assertEquals(expected, rows(restarted).drop(1))
    }

    @Test
    fun anEntryOpensItsDetailAndALinkOpensTheWebView() {
        val activity = open()
        clickRow(activity, "Bibliothèque")
        // The detail counts as ready once three rows show: the entry itself and its two
        // sub-entries.
        waitUntil { nav(activity).currentDestination?.id == R.id.knowledgebaseDetailFragment && rows(activity).size == 3 }
        assertEquals(listOf("Bibliothèque | La bibliothèque est ouverte du lundi au samedi.", "Horaires d'été", "Catalogue en ligne"), rows(activity))

        clickRow(activity, "Catalogue en ligne")
        waitUntil { nav(activity).currentDestination?.id == R.id.webViewFragment }
        assertEquals(R.id.webViewFragment, nav(activity).currentDestination?.id)
        // The link's URL reaches the web view through the back stack entry's arguments.
        assertEquals("https://catalogue.school.example/",
            nav(activity).currentBackStackEntry?.arguments?.getString(WebViewFragment.WEB_VIEW_PARAM_URL))
    }

    @Test
    fun anArticleWithoutSubArticlesOpensFromTheListACategoryAndASearch() {
        val activity = open()
        // An entry without sub-entries shows as a single row made of its title and text.
        val inscription = "Inscription pédagogique | Les choix d'options se font en septembre sur l'ENT."
        clickRow(activity, "Inscription pédagogique")
        waitUntil { rows(activity) == listOf(inscription) }
        assertEquals(listOf(inscription), rows(activity))

        back(activity)
        waitUntil { rows(activity).drop(1) == anonymousList }
        clickRow(activity, "Bibliothèque")
        waitUntil { rows(activity).size == 3 }
        // A sub-entry opened from a category's detail shows in the same single-row form.
        clickRow(activity, "Horaires d'été")
        waitUntil { rows(activity).size == 1 }
        assertEquals(listOf("Horaires d'été | En été, la bibliothèque ferme à 17 h."), rows(activity))

        // Two backs: from the sub-entry to the category, then from the category to the list.
        back(activity)
        back(activity)
        waitUntil { rows(activity).drop(1) == anonymousList }
        // An entry found by search opens the same detail as one tapped in the list.
        activity.findViewById<TextInputEditText>(R.id.search_edit_text).setText("inscription")
        waitUntil { rows(activity).singleOrNull()?.startsWith("Inscription") == true }
        clickRow(activity, "Inscription pédagogique")
        waitUntil { nav(activity).currentDestination?.id == R.id.knowledgebaseDetailFragment && rows(activity).isNotEmpty() }
        assertEquals("Inscription pédagogique", rows(activity).single().substringBefore(" | "))
    }

    @Test
    fun detailArgumentsKeepBothWebViewActionsOnTheDestinationAndDeletedProfilesAreGone() {
        val destination = NavDestination("test")
        // The two web-view action ids, 11 and 22, must survive the round trip through the
        // destination's default arguments without being swapped.
        KnowledgebaseDetailFragmentArgs(R.id.knowledgebaseDetailFragment, KnowledgebaseDetailModel("t", null, 0), 11, 22).addToDestination(destination)
        val read = KnowledgebaseDetailFragmentArgs.fromArguments(destination.arguments)
        assertEquals(11 to 22, read.webViewActionId to read.webViewDetailsActionId)

        val preferences = KnowledgebaseSharedPreferencesUtils(RuntimeEnvironment.getApplication())
        preferences.setKnowledgebaseProfiles(setOf("p-student"))
        // After deletion, reading the profiles must give an empty set.
        preferences.deleteKnowledgebaseProfiles()
        assertFalse(preferences.getKnowledgebaseProfiles().isNotEmpty())
    }
}

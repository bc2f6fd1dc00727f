/*
 * Drives the problem report screen of a logged-in user under Robolectric, from the filled form to
 * what ProblemReports recorded. Each test logs in through the login repository, hosts the private
 * navigation graph started on the report fragment with hand-built arguments, then works the form
 * through its view binding. The helpers depend on their order: openReport must run first because
 * it sets activity and form, then fill, optionally takePhoto, then send. freshDevice runs before
 * each test and clears the report DataStore and the FileProvider path cache, so no stored wait or
 * file root carries over between tests.
 */
package com.melvonor.problemreport

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import com.melvonor.core.data.BackendHost
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.melvonor.WithStandInServer
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.problemreport.data.datalocal.services.implementations.problemReportDataStore
import com.melvonor.problemreport.databinding.FragmentProblemReportStaticBinding
import com.melvonor.problemreport.presentation.ProblemReportStaticFragment
import com.melvonor.problemreport.utils.navargs.ProblemReportStaticFragmentArgs
import com.melvonor.settings.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.ProblemReports
import java.io.File
import java.util.concurrent.TimeUnit

/** Reporting a problem as a logged-in user: the form, its photos, the send and the wait after a send. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProblemReportJobsTest : WithStandInServer() {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Set only by openReport; fill, takePhoto, send and snackbar all read these, so none of them
     * can run before it.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var form: FragmentProblemReportStaticBinding

    @Before
    fun freshDevice() = runBlocking<Unit> {
        // Clearing every stored preference removes any wait a previous test left behind, so the
        // first send of each test is not blocked on the device.
        context.problemReportDataStore.edit { it.clear() }
        // FileProvider keeps the folders of the first test's app in a static map; each Robolectric test has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** The private graph's problemReportFragment, with the arguments ProblemReportConfigProvider gives, after logging in. */
    private fun openReport(login: String, password: String, school: String) {
        val api = BackendHost.url("https://api.vendor.example")
        val loginConfig = LoginConfig(api, api, "login/$school", 0, "ipp", basePath = "login")
        // blockingAwait finishes the login before LiveData or headers are built, so
        // LoginLocalServiceImpl below reads this login and token rather than empty values.
        RepositoryProvider(context, loginConfig).loginTokenRepository.login(login, password).blockingAwait()
        val local = LoginLocalServiceImpl(context)
        // The headers carry the stored login and id token; TimeUnit.MINUTES.toMillis(5) matches
        // the five-minute block the third test checks, and pictureCount = 1 is why one photo
        // already shows the counter as "1/1".
        val args = ProblemReportStaticFragmentArgs(
            RemoteConfigObject(BackendHost.url(ConfigProviderAbstractImpl.MELVONOR_API_URL), "reports", 15 * 60 * 1000,
                mapOf("X-Melvonor-Id" to local.getLogin(), "X-Melvonor-IdToken" to local.getIdToken())),
            loginConfig,
            listOf(R.string.report_damage_section, R.string.report_hint_damage_section, R.string.report_campus_section,
                R.string.report_cleanliness_section, R.string.report_other_section),
            context.resources.getStringArray(R.array.report_input_type_data_id).toList(),
            TimeUnit.MINUTES.toMillis(5), pictureCount = 1, enableLocationButton = true)
        // setup() takes the activity through its lifecycle, so a fragment added next is created
        // right away.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow makes the host's view and navController exist before the graph is inflated.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(com.melvonor.melvonor.R.navigation.nav_graph_private)
        // The start destination and its arguments must be in place before the graph is assigned,
        // because assigning it navigates to the start destination at once.
        graph.setStartDestination(com.melvonor.melvonor.R.id.problemReportFragment)
        args.addToDestination(graph.findNode(com.melvonor.melvonor.R.id.problemReportFragment)!!)
        host.navController.graph = graph
        // Running the posted fragment transaction makes the report fragment the primary navigation
        // fragment; without it the cast below finds null.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as ProblemReportStaticFragment
        // bind wraps the fragment's existing view, so the test acts on the very widgets the
        // fragment uses.
        form = FragmentProblemReportStaticBinding.bind(fragment.requireView())
        // Tests tap the submit button, so wait until it has a click listener; idleUntil fails the
        // test if that never happens.
        idleUntil { form.formFabSubmit.hasOnClickListeners() }
    }

    /**
     * The type is picked as the adapter's first entry, which the first test expects to be sent
     * with the kind "damage"; setText with false skips filtering, so the item click listener is
     * called by hand to make the choice.
     */
    private fun fill(title: String, location: String) {
        form.titleInputText.editText!!.setText(title)
        val type = form.typeInputText.editText as AutoCompleteTextView
        type.setText(type.adapter.getItem(0).toString(), false)
        type.onItemClickListener.onItemClick(null, null, 0, 0)
        form.locationInputText.editText!!.setText(location)
    }

    /** The camera button, the camera app writing a width x height picture, and its result. */
    private fun takePhoto(width: Int, height: Int) {
        // The bottom bar's first menu item is the camera action; performIdentifierAction runs it
        // as a tap would.
        form.formBottomAppBar.menu.let { it.performIdentifierAction(it.getItem(0).itemId, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        // The camera is started for a result, and its EXTRA_OUTPUT uri says where the picture is
        // to be written.
        val camera = shadowOf(activity).nextStartedActivityForResult
        val uri = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The PNG goes into the cache directory under the uri's last path segment, as a camera app
        // would write it; 40 x 20 gives a landscape picture, 20 x 40 a portrait one.
        File(context.cacheDir, uri.lastPathSegment!!).outputStream().use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // RESULT_OK with an empty Intent, as when the picture was written to EXTRA_OUTPUT; idling
        // afterwards lets the fragment add the photo.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A tap on send, once the timer stored by the last answer has reached the screen. */
    private fun send() {
        // The sleep lets work off the main thread finish and post back; the idle then runs those
        // posts before the tap.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        form.formFabSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Walks the view tree depth first and collects the text of every TextView with the given id,
     * in child order.
     */
    private fun texts(view: View, id: Int): List<String> = when {
        view.id == id && view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) }
        else -> emptyList()
    }

    /**
     * Looks only under form.root; lastOrNull gives the last match in tree order, or null when no
     * snackbar is there.
     */
    private fun snackbar() = texts(form.root, com.google.android.material.R.id.snackbar_text).lastOrNull()

    /**
     * Filtering by login keeps each test to its own user's reports in what ProblemReports holds.
     */
    private fun reportsOf(login: String) = ProblemReports.reports().filter { it.login() == login }

    @Test
    fun aReportWithItsPhotoReachesTheServerAndAPhotoBeyondTheLimitReplacesTheLast() {
        // With the camera permission granted, the camera button starts the camera directly instead
        // of asking first.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        openReport("alice.martin", "campus-alice", "x")
        fill("Broken window", "Building A, room 204")
        takePhoto(40, 20)
        // With a limit of one picture, this portrait photo takes the landscape one's place, so the
        // counter stays "1/1" and the portrait is the one sent.
        takePhoto(20, 40)
        assertEquals("1/1", form.formPhotosCounter.text.toString())
        send()

        // Sending answers asynchronously, so poll until ProblemReports holds a report for this
        // user.
        idleUntil { reportsOf("alice.martin").isNotEmpty() }
        val report = reportsOf("alice.martin").single()
        assertEquals(listOf("damage", "Broken window", "Building A, room 204"), listOf(report.kind(), report.title(), report.location()))
        // The picture is sent as a data URI; the text after "base64," is the PNG itself.
        val png = Base64.decode(report.pictures().single().substringAfter("base64,"), Base64.DEFAULT)
        val sent = BitmapFactory.decodeByteArray(png, 0, png.size)
        assertTrue("the portrait photo is the one sent", sent.height > sent.width)
        idleUntil { snackbar() == context.getString(R.string.report_submit_success) }
        // After a successful send the form is emptied, so the title field holds an empty string.
        assertEquals("", form.titleInputText.editText!!.text.toString())
    }

    @Test
    fun anEmptyRequiredFieldIsRefusedAndARemovedPhotoIsNotSent() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        openReport("chloe.petit", "campus-chloe", "telecomp")
        // A location of only spaces is treated as empty by the required-field check below.
        fill("Light out in the corridor", "  ")
        takePhoto(40, 20)
        // The remove button appears only once the photo's row is bound in the recycler view.
        idleUntil { form.pictureRecyclerView.findViewById<View>(R.id.form_button_remove_photos) != null }
        form.pictureRecyclerView.findViewById<View>(R.id.form_button_remove_photos).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0/1", form.formPhotosCounter.text.toString())
        send()
        // Only the blank location gets the required-field error; the filled title gets none.
        assertEquals(context.getString(R.string.report_warning_required_label), form.locationInputText.error)
        assertEquals(null, form.titleInputText.error)
        // Waiting 300 ms gives a send that should not have happened time to arrive before nothing
        // is checked for.
        Thread.sleep(300)
        assertEquals(0, reportsOf("chloe.petit").size)

        // With the location filled, the same form goes out, and the removed photo leaves the
        // picture list empty.
        form.locationInputText.editText!!.setText("Building C, ground floor")
        send()
        idleUntil { reportsOf("chloe.petit").isNotEmpty() }
        assertEquals(emptyList<String>(), reportsOf("chloe.petit").single().pictures())
    }

    @Test
    fun aSecondReportWithinFiveMinutesIsBlockedOnTheDeviceAndByTheServer() {
        // No camera permission is needed, since no photo is taken in this test.
        openReport("bruno.leroy", "campus-bruno", "ensta")
        fill("Bin overflowing", "Cafeteria")
        send()
        idleUntil { snackbar() == context.getString(R.string.report_submit_success) }

        fill("Bin still overflowing", "Cafeteria")
        send()
        // The device blocks this second send itself, so the count of received reports stays at
        // one.
        idleUntil { snackbar().orEmpty().endsWith("Please wait 4 minutes before sending another report.") }
        assertEquals(1, reportsOf("bruno.leroy").size)

        // Another device of the same user (no timer stored): the server answers 429, and the timer is set from then on.
        runBlocking { context.problemReportDataStore.edit { it.clear() } }
        // With no wait stored, the request reaches the server, which refuses it, so no second
        // report is recorded and the generic wait label is shown.
        send()
        idleUntil { snackbar().orEmpty().endsWith(context.getString(R.string.report_wait_generic_label)) }
        assertEquals(1, reportsOf("bruno.leroy").size)
        // That refusal stored a wait, so this send is blocked on the device with the minutes
        // message again.
        send()
        idleUntil { snackbar().orEmpty().endsWith("Please wait 4 minutes before sending another report.") }
    }
}

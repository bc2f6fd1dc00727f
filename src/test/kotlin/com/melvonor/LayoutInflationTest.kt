package com.melvonor

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.melvonor.core.databinding.DialogLoaderBinding
import com.melvonor.crous.databinding.CrousMenuLayoutBinding
import com.melvonor.core.databinding.NotificationItemBinding
import com.melvonor.directory.databinding.DirectoryLayoutBinding
import com.melvonor.gouvinb.dayview2.databinding.Dayview2BaseLayoutBinding
import com.melvonor.lib.webview.databinding.WebViewFragmentLayoutBinding
import com.melvonor.login.databinding.LoginLayoutBinding
import com.melvonor.moodle.databinding.MoodleTimelineDetailsLayoutBinding
import com.melvonor.planning.databinding.PlanningDetailLayoutBinding
import com.melvonor.problemreport.databinding.FragmentProblemReportStaticBinding
import com.melvonor.transport.databinding.DialogDetailTransportV2Binding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {
    @Test
    fun bindingsInflateTheirLayouts() {
        // The app's resources as the system gives them: the application's own are wrapped by the translation SDK, whose
        // Resources copy loads framework drawable classes with the system class loader, outside Robolectric's.
        val app = RuntimeEnvironment.getApplication()
        val context = ContextThemeWrapper(
            app.createPackageContext(app.packageName, 0),
            com.google.android.material.R.style.Theme_Material3_DayNight_NoActionBar
        )
        val inflater = LayoutInflater.from(context)
        // Each inflate throws when its layout lacks a view, an include or the root type the binding casts to.
        val inflates: List<(LayoutInflater) -> ViewBinding> = listOf(
            DialogLoaderBinding::inflate, NotificationItemBinding::inflate, PlanningDetailLayoutBinding::inflate,
            Dayview2BaseLayoutBinding::inflate, DialogDetailTransportV2Binding::inflate,
            FragmentProblemReportStaticBinding::inflate, LoginLayoutBinding::inflate, DirectoryLayoutBinding::inflate,
            MoodleTimelineDetailsLayoutBinding::inflate, WebViewFragmentLayoutBinding::inflate, CrousMenuLayoutBinding::inflate,
        )
        inflates.forEach { assertNotNull(it(inflater).root) }
        // DayView2 labels one hour per child of the hours include, so it must hold the 24 hours of a day.
        assertEquals(24, Dayview2BaseLayoutBinding.inflate(inflater).hours.root.childCount)
    }
}

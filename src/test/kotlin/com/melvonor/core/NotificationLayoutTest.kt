package com.melvonor.core

import android.view.LayoutInflater
import com.melvonor.core.databinding.NotificationFragmentLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationLayoutTest {
    @Test
    fun bindingFindsTheListOfTheLinkedLayout() {
        val context = RuntimeEnvironment.getApplication()
        val binding = NotificationFragmentLayoutBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.recycler_view, binding.recyclerView.id)
        assertEquals("Melvonor", context.getString(R.string.app_name))
    }
}

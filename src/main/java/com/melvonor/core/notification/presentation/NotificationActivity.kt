/*
 * Hosts a single notification-detail fragment inside a toolbar screen, built from two string
 * intent extras. Subclasses supply the fragment for the DATA extra, the toolbar title and the
 * onOpen callback for the COUNTLY extra. onCreate inflates the binding, reports the open, then
 * either swaps the fragment into the container or finishes. The insets listener later pads the
 * toolbar through the same binding.
 */
package com.melvonor.core.notification.presentation

import android.os.Bundle
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.melvonor.core.R
import com.melvonor.core.databinding.NotificationActivityLayoutBinding
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.extensions.takeIfNotNullOrBlank
import com.melvonor.core.presentation.BaseApplication
import com.melvonor.core.presentation.CoreActivity

abstract class NotificationActivity<T : Fragment> : CoreActivity() {

    override lateinit var binding: NotificationActivityLayoutBinding

    abstract fun onOpen(id: String)
    abstract fun getFragment(data: String): T
    abstract val toolbarTitle: String?

    override val themeId: Int by lazy {
        (applicationContext as? BaseApplication)?.themeId ?: R.style.AppTheme
    }

    /**
     * Pads the toolbar top by the system bar inset, so a 24 px status bar gives 24 px of top
     * padding. It returns the insets unchanged so other views still receive them.
     */
    override val onApplyWindowInsetsListener = OnApplyWindowInsetsListener { _, insets ->
        val systemBarInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.toolbar.updatePadding(top = systemBarInset.top)
        insets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.title = toolbarTitle

        // Guarded by savedInstanceState so a recreation, such as rotation, does not report the
        // open a second time.
        if (savedInstanceState == null) intent.getStringExtra(COUNTLY)?.takeIfNotNullOrBlank()?.let {
            onOpen(it)
        }

        // Without usable notification data there is nothing to show, so the activity closes itself
        val layout = intent.getStringExtra(DATA)?.takeIf { it.isNotNullOrBlank() }?.let {
            getFragment(it)
        }

        if (layout != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, layout)
                .commit()
        } else {
            supportFinishAfterTransition()
        }

        binding.toolbar.setNavigationOnClickListener {
            supportFinishAfterTransition()
        }
    }

    companion object {
        const val DATA = "NOTIFICATION_DATA"
        const val COUNTLY = "NOTIFICATION_COUNTLY"
        private const val TAG = "NotificationActivity"
    }
}

/*
 * Base activity that applies the subclass theme before the framework creates the activity and lets
 * Phrase supply the AppCompat delegate. On the first setContentView with a window, it switches to
 * edge-to-edge drawing and hands insets on binding.root to the subclass listener. The status and
 * navigation bar icon style follows the luminance of the theme's colorPrimary.
 */
package com.melvonor.core.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding

import com.google.android.material.R
import com.google.android.material.color.MaterialColors
import com.ixmevel.android.sdk.Phrase

abstract class CoreActivity : AppCompatActivity() {
    /**
     * Set once, so later setContentView calls do not reinstall the listener or recompute bar
     * appearance.
     */
    private var isInsetsApplied = false

    companion object {
        private val TAG = CoreActivity::class.java.simpleName
    }

    abstract val themeId: Int

    abstract val onApplyWindowInsetsListener: OnApplyWindowInsetsListener

    abstract val binding: ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the activity is created with it.
        setTheme(themeId)
        super.onCreate(savedInstanceState)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        applyInsets()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        applyInsets()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        applyInsets()
    }

    private fun applyInsets() {
        // If window is null the flag stays false, and the next setContentView tries again. binding
        // must already be usable when setContentView is called.
        if (!isInsetsApplied && window != null) {
            isInsetsApplied = true
            ViewCompat.setOnApplyWindowInsetsListener(binding.root, onApplyWindowInsetsListener)
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val insetsController = WindowCompat.getInsetsController(window, binding.root).apply {
                runOnUiThread {
                    // Light bars mean dark icons. A white colorPrimary (luminance 1.0) gives dark
                    // icons, and a black one (0.0) gives light icons. The cutoff is 0.5 inclusive.
                    val isLight = ColorUtils.calculateLuminance(
                        MaterialColors.getColor(
                            binding.root,
                            R.attr.colorPrimary
                        )
                    ) >= 0.5
                    isAppearanceLightStatusBars = isLight
                    isAppearanceLightNavigationBars = isLight
                }
            }
        }
    }

    override fun getDelegate(): AppCompatDelegate {
        // Every AppCompat delegate call from this activity goes through Phrase's wrapper around
        // the default delegate.
        return Phrase.getDelegate(this, super.getDelegate())
    }
}

/*
 * Wraps the activity's own AppCompat delegate so that the activity's context serves translated
 * strings and inflated text views get translated text and hints. attachBaseContext2 wraps the
 * context that the wrapped delegate returns. installViewFactory registers this class as the
 * inflater's factory, so each inflated view passes through createView. There the wrapped delegate
 * builds the view first, and then its text and hint are overwritten from their string resources
 * when a translation exists. All other delegate methods forward unchanged to superDelegate.
 */
package com.ixmevel.android.sdk

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.PhraseAppCompatDelegateBase
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.core.view.LayoutInflaterCompat

/**
 * The activity's delegate: its base context gives the translated strings, and the text views it inflates show the
 * translation of their android:text and android:hint. Everything else is the app's own delegate.
 */
internal class PhraseAppCompatDelegate(
    private val activity: Activity,
    private val superDelegate: AppCompatDelegate
) : PhraseAppCompatDelegateBase(), LayoutInflater.Factory2 {

    /**
     * Wrapping the wrapped delegate's result, rather than the raw context, keeps what that
     * delegate does to the context and puts the translated resources on top.
     */
    override fun attachBaseContext2(context: Context): Context =
        PhraseContextWrapper(superDelegate.attachBaseContext2(context))

    /**
     * A LayoutInflater accepts a factory only once, so this class registers itself only when none
     * is set yet. Otherwise the call goes to the wrapped delegate, and this class is not the
     * inflater's factory.
     */
    override fun installViewFactory() {
        val inflater = LayoutInflater.from(activity)
        if (inflater.factory == null) {
            LayoutInflaterCompat.setFactory2(inflater, this)
        } else {
            superDelegate.installViewFactory()
        }
    }

    /**
     * Both Factory2 entry points lead to createView; the form without a parent passes null.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
        createView(parent, name, context, attrs)

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
        createView(null, name, context, attrs)

    override fun createView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // AppCompat makes the views named by their short name; a text view named by its class is made here.
        val view = superDelegate.createView(parent, name, context, attrs) ?: createTextView(name, context, attrs)
        if (view is TextView) {
            translated(view, attrs, "text")?.let { view.text = it }
            translated(view, attrs, "hint")?.let { view.hint = it }
        }
        return view
    }

    /**
     * A short name such as "TextView" has no package, so Class.forName fails and null is returned.
     * Loading with initialize=false means a non-TextView class named in a layout is never
     * initialized here. The (Context, AttributeSet) constructor is the one inflation uses; a
     * subclass without it makes getConstructor throw NoSuchMethodException out of createView.
     */
    private fun createTextView(name: String, context: Context, attrs: AttributeSet): View? {
        val type = try {
            Class.forName(name, false, context.classLoader)
        } catch (e: ClassNotFoundException) {
            return null
        }
        if (!TextView::class.java.isAssignableFrom(type)) return null
        return type.getConstructor(Context::class.java, AttributeSet::class.java).newInstance(context, attrs) as View
    }

    private fun translated(view: TextView, attrs: AttributeSet, attribute: String): CharSequence? {
        val id = attrs.getAttributeResourceValue(ANDROID_NAMESPACE, attribute, 0)
        // Phrase.getText returns null when there is no repository, the id is not a string
        // resource, or there is no entry; the view then keeps its own text.
        return if (id == 0) null else Phrase.getText(view.resources, id)
    }

    /**
     * These methods forward straight to superDelegate, so the action bar, lifecycle, content
     * views, night mode and back handling behave exactly as in the app's delegate.
     */
    override fun getSupportActionBar(): ActionBar? = superDelegate.supportActionBar
    override fun setSupportActionBar(toolbar: Toolbar?) = superDelegate.setSupportActionBar(toolbar)
    override fun getMenuInflater(): MenuInflater = superDelegate.menuInflater
    override fun onCreate(savedInstanceState: Bundle?) = superDelegate.onCreate(savedInstanceState)
    override fun onPostCreate(savedInstanceState: Bundle?) = superDelegate.onPostCreate(savedInstanceState)
    override fun onConfigurationChanged(newConfig: Configuration?) = superDelegate.onConfigurationChanged(newConfig)
    override fun onStart() = superDelegate.onStart()
    override fun onStop() = superDelegate.onStop()
    override fun onPostResume() = superDelegate.onPostResume()
    override fun setTheme(themeResId: Int) = superDelegate.setTheme(themeResId)
    override fun <T : View?> findViewById(id: Int): T? = superDelegate.findViewById(id)
    override fun setContentView(v: View?) = superDelegate.setContentView(v)
    override fun setContentView(resId: Int) = superDelegate.setContentView(resId)
    override fun setContentView(v: View?, lp: ViewGroup.LayoutParams?) = superDelegate.setContentView(v, lp)
    override fun addContentView(v: View?, lp: ViewGroup.LayoutParams?) = superDelegate.addContentView(v, lp)
    override fun setTitle(title: CharSequence?) = superDelegate.setTitle(title)
    override fun invalidateOptionsMenu() = superDelegate.invalidateOptionsMenu()
    override fun onDestroy() = superDelegate.onDestroy()
    override fun getDrawerToggleDelegate(): ActionBarDrawerToggle.Delegate? = superDelegate.drawerToggleDelegate
    override fun requestWindowFeature(featureId: Int): Boolean = superDelegate.requestWindowFeature(featureId)
    override fun hasWindowFeature(featureId: Int): Boolean = superDelegate.hasWindowFeature(featureId)
    override fun startSupportActionMode(callback: ActionMode.Callback): ActionMode? =
        superDelegate.startSupportActionMode(callback)
    override fun setHandleNativeActionModesEnabled(enabled: Boolean) =
        superDelegate.setHandleNativeActionModesEnabled(enabled)
    override fun isHandleNativeActionModesEnabled(): Boolean = superDelegate.isHandleNativeActionModesEnabled
    override fun onSaveInstanceState(outState: Bundle) = superDelegate.onSaveInstanceState(outState)
    override fun applyDayNight(): Boolean = superDelegate.applyDayNight()
    override fun setOnBackInvokedDispatcher(dispatcher: OnBackInvokedDispatcher?) =
        superDelegate.setOnBackInvokedDispatcher(dispatcher)
    override fun getContextForDelegate(): Context? = superDelegate.contextForDelegate
    override fun setLocalNightMode(mode: Int) = superDelegate.setLocalNightMode(mode)
    override fun getLocalNightMode(): Int = superDelegate.localNightMode

    private companion object {
        /**
         * The namespace under which the android:text and android:hint attributes are read.
         */
        const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"
    }
}

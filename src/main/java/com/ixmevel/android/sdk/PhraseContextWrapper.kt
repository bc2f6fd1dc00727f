package com.ixmevel.android.sdk

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources

/**
 * Gives resources whose strings come from the downloaded translations where they have them.
 */
internal class PhraseContextWrapper(base: Context) : ContextWrapper(base) {
    private val phraseResources by lazy { PhraseResources(super.getResources()) }

    override fun getResources(): Resources = phraseResources

    override fun createConfigurationContext(overrideConfiguration: Configuration): Context =
        PhraseContextWrapper(super.createConfigurationContext(overrideConfiguration))
}

@Suppress("DEPRECATION")
internal class PhraseResources(private val base: Resources) :
    Resources(base.assets, base.displayMetrics, base.configuration) {

    // getString and its formatted form read through getText.
    override fun getText(id: Int): CharSequence = Phrase.getText(base, id) ?: base.getText(id)

    override fun getText(id: Int, def: CharSequence?): CharSequence? = Phrase.getText(base, id) ?: base.getText(id, def)
}

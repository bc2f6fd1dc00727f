/*
 * Contract for committing an ISIC card fragment into a FragmentManager and later removing it.
 */
package fr.cyralin.sdk.ui.card

import androidx.fragment.app.FragmentManager

interface IsicCardFragmentManager {
    fun commitIsicCardFragment(fragmentManager: FragmentManager, isicCardOptions: IsicCardOptions)

    fun removeFragment(fragmentManager: FragmentManager): Boolean
}

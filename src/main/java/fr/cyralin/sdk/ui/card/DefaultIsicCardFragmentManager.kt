/*
 * Checks ISIC card options, builds a DefaultIsicCardFragment and places it in the chosen
 * container. The fragment's argument bundle carries the options plus the base URL type and API
 * type given at construction. commitIsicCardFragment runs three steps in order: validation, bundle
 * building, then a replace transaction. Invalid options are only logged, and nothing is committed.
 * The last fragment built is kept in a field, so removeFragment can later remove it through a
 * FragmentManager.
 */
package fr.cyralin.sdk.ui.card

import android.util.Log

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import fr.cyralin.sdk.domain.local.ApiType
import fr.cyralin.sdk.internal.ui.card.DefaultIsicCardFragment

private const val ISIC_FRAGMENT_MANAGER = "IsicCardFragmentManager"
private const val ISIC_CARD_FRAGMENT_TAG = "DefaultIsicCardFragment"

class DefaultIsicCardFragmentManager(
    private val baseUrlType: String,
    private val apiType: ApiType
) :
    IsicCardFragmentManager {

    private var fragment: Fragment? = null

    override fun commitIsicCardFragment(
        fragmentManager: FragmentManager,
        isicCardOptions: IsicCardOptions
    ) {
        // Invalid options end the call with only a log entry, and the stored fragment reference
        // stays as it was.
        if (!checkAreOptionsLegal(isicCardOptions)) return
        commitFragment(
            fragmentManager,
            getFragmentWithBundle(isicCardOptions),
            isicCardOptions.containerId,
            isicCardOptions.allowBackPress
        )
    }

    override fun removeFragment(fragmentManager: FragmentManager): Boolean {
        // Returns false when no fragment has been built yet or it was already removed.
        if (fragment == null) return false
        fragmentManager.beginTransaction().remove(fragment!!).commit()
        fragment = null
        return true
    }

    private fun checkAreOptionsLegal(options: IsicCardOptions): Boolean {
        return try {
            // A container id of 0 counts as missing. Both checks throw into the catch below, which
            // turns either failure into a logged false.
            if (options.containerId == 0) throw IllegalArgumentException("Container Id can't be null or empty!")
            if (options.isicCardNumber.isEmpty()) throw IllegalArgumentException("User Isic Card ID can't be null or empty!")
            true
        } catch (e: Exception) {
            Log.e(ISIC_FRAGMENT_MANAGER, e.message.toString())
            false
        }
    }

    private fun getFragmentWithBundle(options: IsicCardOptions): Fragment {
        val fragmentWithBundle = DefaultIsicCardFragment()

        fragmentWithBundle.arguments = bundleOf(
            "LANGUAGE_KEY" to options.language.language,
            "ISIC_CARD_ID_KEY" to options.isicCardNumber,
            "BASE_URL_KEY" to baseUrlType,
            "SHOW_ERROR_SNACK_BAR" to options.showErrorSnackBar,
            "ALLOW_BACK_PRESS" to options.allowBackPress
        ).apply {
            putSerializable("API_TYPE", apiType)
        }

        // This replaces any earlier reference, so removeFragment only ever removes the most
        // recently built fragment.
        fragment = fragmentWithBundle
        return fragmentWithBundle
    }

    private fun commitFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        layoutId: Int,
        allowBackPress: Boolean
    ) {
        val fragmentTransaction = fragmentManager.beginTransaction()
            .replace(layoutId, fragment, ISIC_CARD_FRAGMENT_TAG)
        if (allowBackPress) {
            // Back press can then undo the replace; without this, back navigation does not reverse
            // the transaction.
            fragmentTransaction.addToBackStack(ISIC_CARD_FRAGMENT_TAG)
        }
        fragmentTransaction.commit()
    }

}

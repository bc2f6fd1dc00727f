/*
 * Builds this directory screen's navigation targets: the arguments for opening
 * SearchDirectoryActivity and the route to the Visioglobe screen for a chosen location. Most
 * values are copied from the fragment's own DirectoryFragmentArgs, with only the theme and the
 * favs list added.
 */
package com.melvonor.directory.presentation

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.melvonor.core.presentation.CoreActivity
import com.melvonor.directory.R
import com.melvonor.directory.presentation.models.DirectoryUi
import com.melvonor.directory.utils.navargs.DirectoryFragmentArgs
import com.melvonor.directory.utils.navargs.SearchDirectoryActivityArgs
import com.melvonor.visioglobe.tools.navargs.VisioglobeFragmentArgs

class DirectoryFragment : DirectoryFragmentBase() {

    companion object {
        private val TAG = DirectoryFragment::class.java.simpleName

        /**
         * Re-parses the parent bundle through DirectoryFragmentArgs, so that bundle must hold the
         * arguments the class expects.
         */
        fun newInstance(parentBundle: Bundle): DirectoryFragment {
            return DirectoryFragment().apply { arguments = DirectoryFragmentArgs.fromBundle(parentBundle).toBundle() }
        }
    }

    /**
     * The theme comes from the hosting CoreActivity's themeId and falls back to R.style.AppTheme
     * when the host is another activity or no themeId comes back.
     */
    override fun setSearchDirectoryActivityArgs(
        args: DirectoryFragmentArgs,
        favs: List<DirectoryUi>
    ): SearchDirectoryActivityArgs =
        SearchDirectoryActivityArgs(
            args.remoteConfigObject,
            args.loginConfig,
            (requireActivity() as? CoreActivity)?.themeId
                ?: R.style.AppTheme,
            favs,
            args.isAbleToSendDisplayEventStatus,
            args.visioglobeConfig
        )

    override fun redirectLocation(args: DirectoryFragmentArgs, data: String) {
        findNavController().navigate(
            R.id.action_navigate_to_visioglobe,
            VisioglobeFragmentArgs(listOf(args.visioglobeConfig!!), true, data).toBundle()
        )
    }


}

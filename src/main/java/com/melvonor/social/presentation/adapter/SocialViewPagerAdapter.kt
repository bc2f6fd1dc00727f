/*
 * Backs a ViewPager2 with one page per SocialArgsType tab, building the matching Facebook, Twitter
 * or YouTube fragment when the pager asks for it and keeping a reference to each fragment it
 * builds. Every page gets the same LoginConfig, while each tab supplies its own remote config
 * object and its display name, which is passed on as the fragment key.
 */
package com.melvonor.social.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melvonor.core.presentation.ViewPagerFragment
import com.melvonor.facebook.presentation.FacebookTypeFragment
import com.melvonor.facebook.utils.navargs.FacebookFragmentArgs
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.social.presentation.models.SocialFragmentType
import com.melvonor.social.utils.navargs.SocialArgsType
import com.melvonor.twitter.presentation.TwitterFragment
import com.melvonor.youtube.presentation.YoutubeTypeFragment
import com.melvonor.youtube.utils.navargs.YoutubeFragmentArgs

internal class SocialViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val loginConfig: LoginConfig,
    private val tabs: List<SocialArgsType>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    // Fragments created so far, indexed by tab position
    val fragments: kotlin.Array<ViewPagerFragment?> = arrayOfNulls(tabs.size)

    /**
     * The tabs list given at construction fixes the page count, so three tabs give positions 0 to
     * 2 and three slots in fragments.
     */
    override fun getItemCount() = tabs.size

    /**
     * FragmentStateAdapter calls this when a page needs a fragment; position indexes both tabs and
     * fragments, so it must be below tabs.size.
     */
    override fun createFragment(position: Int): Fragment {
        val socialArgsType = tabs[position]
        // The when has no else and covers every SocialFragmentType constant, so adding a constant
        // needs a new branch here; each branch must produce a ViewPagerFragment to fit the
        // fragments array.
        val currentFragment = when (socialArgsType.type) {
            SocialFragmentType.FACEBOOK -> {
                FacebookTypeFragment.newInstance(
                    FacebookFragmentArgs(
                        remoteConfigObject     = socialArgsType.remoteConfigObject,
                        loginConfig            = loginConfig,
                        key                    = socialArgsType.displayName
                    )
                )
            }
            SocialFragmentType.TWITTER -> {
                TwitterFragment.newInstance(
                    remoteConfigObject = socialArgsType.remoteConfigObject,
                    loginConfig        = loginConfig,
                    key                = socialArgsType.displayName
                )
            }
            SocialFragmentType.YOUTUBE -> {
                YoutubeTypeFragment.newInstance(
                    YoutubeFragmentArgs(
                        remoteConfigObject     = socialArgsType.remoteConfigObject,
                        loginConfig            = loginConfig,
                        key                    = socialArgsType.displayName
                    )
                )
            }
        }
        // Overwrites any earlier entry for this position; for example, after createFragment(1) on
        // a three-tab adapter, only slot 1 is non-null.
        fragments[position] = currentFragment
        return currentFragment
    }
}

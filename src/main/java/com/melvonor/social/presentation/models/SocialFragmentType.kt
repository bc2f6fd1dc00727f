/*
 * Names the three kinds of social page a tab can show.
 */
package com.melvonor.social.presentation.models

enum class SocialFragmentType { FACEBOOK, TWITTER, YOUTUBE }

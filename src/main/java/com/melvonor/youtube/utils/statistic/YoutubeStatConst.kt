package com.melvonor.youtube.utils.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank
import com.melvonor.core.statistics.StatUserType

internal object YoutubeStatConst {

    /**
     * Click on any youtube video
     *
     * @param userType the type of the user triggering the event
     * @param publicKey the public key of the event. Default value is "public_social_youtube"
     * @param privateKey the private key of the event. Default value is "private_social_youtube"
     */
    fun clickOnYoutube(userType: StatUserType, publicKey: String? = null, privateKey: String? = null): String {
        // Only the key matching userType is consulted. When takeIfNotNullOrBlank returns null for
        // it, the fixed default name is used, e.g. PUBLIC with a null key gives
        // "public_social_youtube".
        return when(userType) {
            StatUserType.PUBLIC -> publicKey.takeIfNotNullOrBlank() ?: "public_social_youtube"
            StatUserType.PRIVATE -> privateKey.takeIfNotNullOrBlank() ?: "private_social_youtube"
        }
    }

    /**
     * Click on the youtube link of a video
     *
     * @param userType the type of the user triggering the event
     * @param publicKey the public key of the event. Default value is "public_social_youtube_link"
     * @param privateKey the private key of the event. Default value is "private_social_youtube_link"
     */
    fun clickOnYoutubeLink(userType: StatUserType, publicKey: String? = null, privateKey: String? = null): String {
        // Same rule as clickOnYoutube: PRIVATE ignores publicKey, so PRIVATE with only a public
        // key gives "private_social_youtube_link".
        return when(userType) {
            StatUserType.PUBLIC -> publicKey.takeIfNotNullOrBlank() ?: "public_social_youtube_link"
            StatUserType.PRIVATE -> privateKey.takeIfNotNullOrBlank() ?: "private_social_youtube_link"
        }
    }

}

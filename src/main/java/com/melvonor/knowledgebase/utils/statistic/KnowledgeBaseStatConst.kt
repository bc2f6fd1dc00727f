/*
 * Maps each tracked click to its statistic key by user type. Every function returns the same
 * suffix prefixed with public_ or private_. Each when is an expression covering only PUBLIC and
 * PRIVATE with no else, so a further StatUserType value would stop these from compiling.
 */
package com.melvonor.knowledgebase.utils.statistic

import com.melvonor.core.statistics.StatUserType

object KnowledgeBaseStatConst {
    /**
     * Example: PRIVATE gives "private_knowledgebase", the key KnowledgeBaseClickStatSender passes
     * first.
     */
    fun clickOnKnowledgeBaseKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_knowledgebase"
        StatUserType.PRIVATE -> "private_knowledgebase"
    }

    fun clickOnKnowledgeBaseSearchKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_knowledgebase_search"
        StatUserType.PRIVATE -> "private_knowledgebase_search"
    }

    fun clickOnKnowledgeBaseDetailKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_knowledgebase_details"
        StatUserType.PRIVATE -> "private_knowledgebase_details"
    }

    fun clickOnKnowledgeBaseDetailLinkKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_knowledgebase_details_link"
        StatUserType.PRIVATE -> "private_knowledgebase_details_link"
    }

    fun clickOnKnowledgeBaseDetailYoutubeKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_knowledgebase_details_youtube"
        StatUserType.PRIVATE -> "private_knowledgebase_details_youtube"
    }

    fun clickOnKnowledgeBaseProfilsKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_knowledgebase_profiles"
        StatUserType.PRIVATE -> "private_knowledgebase_profiles"
    }

    /**
     * Takes no user type and returns only the private key, unlike the other functions.
     */
    fun clickOnKnowledgeBaseProfilsSubscriptionKey() = "private_knowledgebase_profiles_subscription"
}

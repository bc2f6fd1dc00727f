package com.melvonor.knowledgebase.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

/**
 * Click sender keyed by clickOnKnowledgeBaseDetailYoutubeKey: the private-user sender goes first
 * to LoginStateAwareStatSender and the public one second, each only fixing its key.
 */
class KnowledgeBaseDetailYoutubeClickStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(KnowledgeBaseStatConst.clickOnKnowledgeBaseDetailYoutubeKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(KnowledgeBaseStatConst.clickOnKnowledgeBaseDetailYoutubeKey(StatUserType.PUBLIC)) {}
)

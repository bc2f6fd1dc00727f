package com.melvonor.knowledgebase.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

/**
 * Search click sender: LoginStateAwareStatSender gets the private_knowledgebase_search sender
 * first and the public one second, each subclass only fixing its key.
 */
class KnowledgeBaseSearchClickStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(KnowledgeBaseStatConst.clickOnKnowledgeBaseSearchKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(KnowledgeBaseStatConst.clickOnKnowledgeBaseSearchKey(StatUserType.PUBLIC)) {}
)

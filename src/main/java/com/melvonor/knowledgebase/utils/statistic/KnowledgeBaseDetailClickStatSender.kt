package com.melvonor.knowledgebase.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

/**
 * Detail click sender: LoginStateAwareStatSender gets the private_knowledgebase_details sender
 * first and the public one second, each anonymous subclass only fixing its key.
 */
class KnowledgeBaseDetailClickStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(KnowledgeBaseStatConst.clickOnKnowledgeBaseDetailKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(KnowledgeBaseStatConst.clickOnKnowledgeBaseDetailKey(StatUserType.PUBLIC)) {}
)

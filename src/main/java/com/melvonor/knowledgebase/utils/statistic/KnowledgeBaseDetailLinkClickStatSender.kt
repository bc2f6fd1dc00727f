package com.melvonor.knowledgebase.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

/**
 * Detail link click sender: LoginStateAwareStatSender receives the private-user key sender first,
 * then the public-user one, and the anonymous subclasses add nothing but their keys.
 */
class KnowledgeBaseDetailLinkClickStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(KnowledgeBaseStatConst.clickOnKnowledgeBaseDetailLinkKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(KnowledgeBaseStatConst.clickOnKnowledgeBaseDetailLinkKey(StatUserType.PUBLIC)) {}
)

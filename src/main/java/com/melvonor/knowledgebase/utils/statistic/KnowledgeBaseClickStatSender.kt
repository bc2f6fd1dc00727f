package com.melvonor.knowledgebase.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

/**
 * Knowledge base click sender: hands LoginStateAwareStatSender a private-user sender first and a
 * public-user one second, each an anonymous subclass fixing only its key.
 */
class KnowledgeBaseClickStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(KnowledgeBaseStatConst.clickOnKnowledgeBaseKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(KnowledgeBaseStatConst.clickOnKnowledgeBaseKey(StatUserType.PUBLIC)) {}
)

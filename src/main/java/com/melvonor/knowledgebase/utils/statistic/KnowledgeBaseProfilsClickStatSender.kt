package com.melvonor.knowledgebase.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

/**
 * Profile click sender: private_knowledgebase_profiles goes first to LoginStateAwareStatSender and
 * public_knowledgebase_profiles second, each anonymous subclass fixing only its key.
 */
class KnowledgeBaseProfilsClickStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(KnowledgeBaseStatConst.clickOnKnowledgeBaseProfilsKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(KnowledgeBaseStatConst.clickOnKnowledgeBaseProfilsKey(StatUserType.PUBLIC)) {}
)

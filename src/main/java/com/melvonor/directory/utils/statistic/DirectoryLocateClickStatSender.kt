/*
 * Locate click statistic: gives LoginStateAwareStatSender two anonymous ClickStatSenders, the
 * first keyed private_directory_contact_locate and the second public_directory_contact_locate.
 */
package com.melvonor.directory.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

class DirectoryLocateClickStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(DirectoryStatConst.clickOnDirectoryLocateKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(DirectoryStatConst.clickOnDirectoryLocateKey(StatUserType.PUBLIC)) {}
)

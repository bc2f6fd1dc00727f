/*
 * Directory click statistic: gives LoginStateAwareStatSender two anonymous ClickStatSenders, the
 * first keyed private_directory and the second public_directory, both built from
 * DirectoryStatConst.
 */
package com.melvonor.directory.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

class DirectoryClickStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(DirectoryStatConst.clickOnDirectoryKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(DirectoryStatConst.clickOnDirectoryKey(StatUserType.PUBLIC)) {}
)

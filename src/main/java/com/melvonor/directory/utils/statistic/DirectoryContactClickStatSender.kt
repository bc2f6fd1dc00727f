/*
 * Contact click statistic: gives LoginStateAwareStatSender two anonymous ClickStatSenders, the
 * first keyed private_directory_contact and the second public_directory_contact, both built from
 * DirectoryStatConst.
 */
package com.melvonor.directory.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

class DirectoryContactClickStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(DirectoryStatConst.clickOnDirectoryContactKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(DirectoryStatConst.clickOnDirectoryContactKey(StatUserType.PUBLIC)) {}
)

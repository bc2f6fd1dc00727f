/*
 * Add-contact click statistic: gives LoginStateAwareStatSender two anonymous ClickStatSenders, the
 * first keyed private_directory_contact_add and the second public_directory_contact_add.
 */
package com.melvonor.directory.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

class DirectoryAddKeyClickStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(DirectoryStatConst.clickOnDirectoryAddKeyKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(DirectoryStatConst.clickOnDirectoryAddKeyKey(StatUserType.PUBLIC)) {}
)

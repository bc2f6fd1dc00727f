/*
 * Mail click statistic: gives LoginStateAwareStatSender two anonymous ClickStatSenders, the first
 * keyed private_directory_contact_mail and the second public_directory_contact_mail.
 */
package com.melvonor.directory.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

class DirectoryMailClickStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(DirectoryStatConst.clickOnDirectoryMailKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(DirectoryStatConst.clickOnDirectoryMailKey(StatUserType.PUBLIC)) {}
)

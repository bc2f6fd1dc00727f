/*
 * Phone click statistic: gives LoginStateAwareStatSender two anonymous ClickStatSenders, the first
 * keyed private_directory_contact_phone and the second public_directory_contact_phone.
 */
package com.melvonor.directory.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

class DirectoryPhoneClickStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(DirectoryStatConst.clickOnDirectoryPhoneKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(DirectoryStatConst.clickOnDirectoryPhoneKey(StatUserType.PUBLIC)) {}
)

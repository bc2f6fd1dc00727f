/*
 * Favorite click statistic: gives LoginStateAwareStatSender two anonymous ClickStatSenders, the
 * first keyed private_directory_contact_favorite and the second public_directory_contact_favorite.
 */
package com.melvonor.directory.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

class DirectoryFavKeyClickStatSender : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(DirectoryStatConst.clickOnDirectoryFavKeyKey(StatUserType.PRIVATE)) {},
    object : StatSender.ClickStatSender(DirectoryStatConst.clickOnDirectoryFavKeyKey(StatUserType.PUBLIC)) {}
)

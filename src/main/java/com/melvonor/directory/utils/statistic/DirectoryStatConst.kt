/*
 * Maps each tracked directory click and a user type to the statistic key string that the directory
 * stat senders hand to ClickStatSender. Every key is the user-type prefix, public_ or private_,
 * followed by directory and the action; for example, clickOnDirectoryMailKey(PRIVATE) gives
 * private_directory_contact_mail.
 */
package com.melvonor.directory.utils.statistic

import com.melvonor.core.statistics.StatUserType

object DirectoryStatConst {
    /**
     * Each when is an expression with no else branch and compiles only because it covers every
     * StatUserType. Adding a user type therefore stops compilation here until each function gets a
     * key for it.
     */
    fun clickOnDirectoryKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_directory"
        StatUserType.PRIVATE -> "private_directory"
    }

    fun clickOnDirectorySearchKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_directory_search"
        StatUserType.PRIVATE -> "private_directory_search"
    }

    fun clickOnDirectoryContactKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_directory_contact"
        StatUserType.PRIVATE -> "private_directory_contact"
    }

    fun clickOnDirectoryMailKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_directory_contact_mail"
        StatUserType.PRIVATE -> "private_directory_contact_mail"
    }

    fun clickOnDirectoryPhoneKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_directory_contact_phone"
        StatUserType.PRIVATE -> "private_directory_contact_phone"
    }

    fun clickOnDirectoryLocateKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_directory_contact_locate"
        StatUserType.PRIVATE -> "private_directory_contact_locate"
    }

    fun clickOnDirectoryAddKeyKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_directory_contact_add"
        StatUserType.PRIVATE -> "private_directory_contact_add"
    }

    fun clickOnDirectoryFavKeyKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_directory_contact_favorite"
        StatUserType.PRIVATE -> "private_directory_contact_favorite"
    }
}

/*
 * Maps each quick-access or contact-detail action and user type to its statistics key string.
 * Public keys start with "public_" and private ones with "private_", and the rest of the key is
 * the same for both.
 */
package com.melvonor.quickaccess.utils.statistic

import com.melvonor.core.statistics.StatUserType

object QuickAccessStatConst {
    /**
     * Each when is an expression with no else branch, so it must cover every StatUserType, and a
     * new user type fails to compile until every function handles it.
     */
    fun clickOnQuickAccessKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_quick_access"
        StatUserType.PRIVATE -> "private_quick_access"
    }

    fun clickOnQuickAccessPhoneKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_quick_access_phone"
        StatUserType.PRIVATE -> "private_quick_access_phone"
    }

    fun clickOnQuickAccessMailKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_quick_access_mail"
        StatUserType.PRIVATE -> "private_quick_access_mail"
    }

    /**
     * Each suffix (phone, mail, place) is added after the base quick_access key; for example,
     * PRIVATE gives private_quick_access_place.
     */
    fun clickOnQuickAccessPlaceKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_quick_access_place"
        StatUserType.PRIVATE -> "private_quick_access_place"
    }

    /**
     * Contact-detail keys add contact_details after the quick-access prefix; for example, PUBLIC
     * gives public_quick_access_contact_details.
     */
    fun clickOnContactDetailKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_quick_access_contact_details"
        StatUserType.PRIVATE -> "private_quick_access_contact_details"
    }

    /**
     * The action suffix follows contact_details; for example, PRIVATE gives
     * private_quick_access_contact_details_phone.
     */
    fun clickOnContactPhoneKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_quick_access_contact_details_phone"
        StatUserType.PRIVATE -> "private_quick_access_contact_details_phone"
    }

    fun clickOnContactMailKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_quick_access_contact_details_mail"
        StatUserType.PRIVATE -> "private_quick_access_contact_details_mail"
    }

    fun clickOnContactPlaceKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_quick_access_contact_details_place"
        StatUserType.PRIVATE -> "private_quick_access_contact_details_place"
    }
}

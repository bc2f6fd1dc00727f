/*
 * Maps a user type to the statistic key for an other-services click. The when has no else branch,
 * so any new StatUserType value needs its own key here.
 */
package com.melvonor.otherservices.utils.statistic

import com.melvonor.core.statistics.StatUserType

object OtherServicesStatConst {
    fun clickOnOtherServicesKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_other_services"
        StatUserType.PRIVATE -> "private_other_services"
    }
}

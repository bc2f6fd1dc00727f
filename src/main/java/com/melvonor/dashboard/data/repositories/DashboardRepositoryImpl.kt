package com.melvonor.dashboard.data.repositories

import com.melvonor.dashboard.domain.boundaries.DashboardRepository
import com.melvonor.whoami.data.datalocal.services.WhoAmILocalService

/**
 * Reads the stored profile on each access, so the card shows what the last WhoAmI saved.
 */
class DashboardRepositoryImpl(
    private val localService: WhoAmILocalService
) : DashboardRepository {

    override val firstname get() = localService.getFirstname()
    override val lastname get() = localService.getLastname()
    override val picture get() = localService.getPicture()
    override val promotion get() = localService.getPromotion()
    override val programs get() = localService.getPrograms().toSet()

}

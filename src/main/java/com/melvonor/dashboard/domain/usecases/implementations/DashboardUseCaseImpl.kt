/*
 * Passes the dashboard's firstname, lastname, picture, promotion and programs straight through
 * from the repository; each property has a getter that reads the repository again on every access,
 * so nothing is cached here.
 */
package com.melvonor.dashboard.domain.usecases.implementations

import com.melvonor.dashboard.domain.boundaries.DashboardRepository
import com.melvonor.dashboard.domain.usecases.DashboardUseCase

class DashboardUseCaseImpl(
    private val dashboardRepository: DashboardRepository
) : DashboardUseCase {

    override val firstname get() = dashboardRepository.firstname
    override val lastname get() = dashboardRepository.lastname
    override val picture get() = dashboardRepository.picture
    override val promotion get() = dashboardRepository.promotion
    override val programs get() = dashboardRepository.programs

}

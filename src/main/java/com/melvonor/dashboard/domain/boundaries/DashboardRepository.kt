package com.melvonor.dashboard.domain.boundaries

/**
 * -- Dashboard Boundary --
 *
 * The user's profile as the login stored it, for the dashboard card.
 */
interface DashboardRepository {

    val firstname: String
    val lastname: String
    val picture: String
    val promotion: String
    val programs: Set<String>

}

/*
 * The read-only profile fields the dashboard use case exposes.
 */
package com.melvonor.dashboard.domain.usecases

interface DashboardUseCase {

    val firstname: String
    val lastname: String
    val picture: String
    val promotion: String
    val programs: Set<String>

}

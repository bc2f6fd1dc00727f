/*
 * Exposes the dashboard user's profile fields from DashboardUseCase as read-only properties. The
 * getters read the use case on every access and cache nothing.
 */
package com.melvonor.dashboard.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.melvonor.dashboard.domain.usecases.DashboardUseCase

internal class DashboardViewModel constructor(private val useCase: DashboardUseCase) : ViewModel() {

    /**
     * Joins first and last name with one space, so "Ana" and "Lee" give "Ana Lee".
     */
    val userName: String
        get() = "${useCase.firstname} ${useCase.lastname}"

    val userPicture: String
        get() = useCase.picture

    val userPromotion: String
        get() = useCase.promotion

    val userProgram: Set<String>
        get() = useCase.programs

}

/*
 * Builds ProblemReportViewModel for a ViewModelProvider. It wires a ProblemReportCaseImpl over a
 * repository from a new RepositoryProvider made on each create call, and passes timeBeforeRecall
 * through unchanged.
 */
package com.melvonor.problemreport.presentation.viewmodels.factories

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.problemreport.data.repositories.RepositoryProvider
import com.melvonor.problemreport.domain.usecases.implementation.ProblemReportCaseImpl
import com.melvonor.problemreport.presentation.viewmodels.ProblemReportViewModel

class ProblemReportViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository,
    private val timeBeforeRecall: Long
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for a supertype of the view model, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(ProblemReportViewModel::class.java)) {
            return ProblemReportViewModel(
                ProblemReportCaseImpl(
                    RepositoryProvider(context, config, loginRefresh).problemReportRepository
                ),
                timeBeforeRecall
            ) as T
        }
        // Any other requested class fails here.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}

/*
 * Builds a JobteaserViewModel for ViewModelProvider, making a new RepositoryProvider from the held
 * context, config and refresh repository, and wrapping its jobteaserRepository in a
 * JobteaserUseCaseImpl on every create call.
 */
package com.melvonor.jobteaser.presentation.viewmodels.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.jobteaser.data.repositories.RepositoryProvider
import com.melvonor.jobteaser.domain.usecases.implementation.JobteaserUseCaseImpl
import com.melvonor.jobteaser.presentation.viewmodels.JobteaserViewModel

class JobteaserViewModelFactory(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is JobteaserViewModel or one of its supertypes, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(JobteaserViewModel::class.java)) {
            // The unchecked cast to T holds because the check above guarantees T is
            // JobteaserViewModel or a supertype of it.
            return JobteaserViewModel(
                JobteaserUseCaseImpl(
                    RepositoryProvider(
                        context,
                        config,
                        loginRefresh
                    ).jobteaserRepository
                )
            ) as T
        } else {
            // Any other requested class ends here with an exception instead of a wrongly typed
            // instance.
            throw IllegalArgumentException("Unknown ViewModel Class")
        }
    }
}

/*
 * Background job that refreshes who-am-I data only once the required terms are accepted. The input
 * data is parsed lazily into params. The repository provider and use case are built from those
 * params on first use in doWork.
 */
package com.melvonor.login.presentation.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.melvonor.core.worker.BaseWorkerManager
import com.melvonor.login.data.dataremote.worker.WorkerParams
import com.melvonor.whoami.data.repositories.RepositoryProvider
import com.melvonor.whoami.domain.usecases.WhoAmIUpdateDataUseCase
import com.melvonor.whoami.domain.usecases.implementation.WhoAmIUpdateDataUseCaseImpl

open class WhoAmIWorker(
    context: Context,
    workerParameters: WorkerParameters
): Worker(context, workerParameters) {
    private val params by lazy { WorkerParams.fromData(workerParameters.inputData) }
    open val baseWorkerManager: BaseWorkerManager =
        BaseWorkerManager.flavoredWorkerManager(context)
    private val repositoryProvider by lazy {
        RepositoryProvider(
            applicationContext,
            params.remoteConfig,
            com.melvonor.login.data.repository.RepositoryProvider(applicationContext, params.loginConfig).loginRefreshTokenRepository
        )
    }
    private val useCase: WhoAmIUpdateDataUseCase by lazy {
        WhoAmIUpdateDataUseCaseImpl(repositoryProvider.whoAmIRepository, repositoryProvider.whoAmIWorkerRepository)
    }

    override fun doWork(): Result {
        // Returns failure before any repository is built when the acceptance check for the given
        // graph and fragment ids fails.
        if (!baseWorkerManager.isCguAccepted(params.graphId, params.cguFragmentId))
            return Result.failure()

        return try {
            // blockingGet blocks the worker thread until the refresh ends; a returned error or a
            // thrown exception both give failure, which WorkManager does not retry.
            val throwable = useCase.saveDataIfUpdated().blockingGet()
            if (throwable != null) Result.failure() else Result.success()
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            Result.failure()
        }
    }
}

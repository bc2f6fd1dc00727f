/*
 * Implements the use case by passing each call straight to the repository: getRemote returns
 * getJobteaser and getCache returns getJobteaserCache, with no changes to the result.
 */
package com.melvonor.jobteaser.domain.usecases.implementation

import com.melvonor.jobteaser.domain.boundaries.JobteaserRepository
import com.melvonor.jobteaser.domain.models.JobteaserList
import com.melvonor.jobteaser.domain.usecases.JobteaserUseCase
import io.reactivex.Single

internal class JobteaserUseCaseImpl(
  private val jobteaserRepository: JobteaserRepository
) : JobteaserUseCase {

  override fun getRemote(): Single<JobteaserList> {
    return jobteaserRepository.getJobteaser()
  }

  override fun getCache(): Single<JobteaserList> {
    return jobteaserRepository.getJobteaserCache()
  }
}

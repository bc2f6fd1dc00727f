/*
 * Use case contract whose result type is a JobteaserList.
 */
package com.melvonor.jobteaser.domain.usecases

import com.melvonor.core.domain.usecase.BaseUseCase
import com.melvonor.jobteaser.domain.models.JobteaserList

interface JobteaserUseCase : BaseUseCase<JobteaserList>

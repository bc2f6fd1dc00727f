/*
 * Fixes the result type of BaseUseCase to TwitterList for the twitter feature.
 */
package com.melvonor.twitter.domain.usecases

import com.melvonor.core.domain.usecase.BaseUseCase
import com.melvonor.twitter.domain.models.TwitterList

interface TwitterUseCase: BaseUseCase<TwitterList>

/*
 * Binds the shared use-case contract to FacebookList as its result type.
 */
package com.melvonor.facebook.domain.usecases

import com.melvonor.core.domain.usecase.BaseUseCase
import com.melvonor.facebook.domain.models.FacebookList

interface FacebookUseCase : BaseUseCase<FacebookList>

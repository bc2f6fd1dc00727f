/*
 * Binds BaseUseCase to YoutubeList, so its getRemote and getCache emit that type.
 */
package com.melvonor.youtube.domain.usecases

import com.melvonor.core.domain.usecase.BaseUseCase
import com.melvonor.youtube.domain.models.YoutubeList

interface YoutubeUseCase : BaseUseCase<YoutubeList>

/*
 * Specializes the base use case contract for DocumentList results.
 */
package com.melvonor.document.domain.usecases

import com.melvonor.core.domain.usecase.BaseUseCase
import com.melvonor.document.domain.models.DocumentList

interface DocumentUseCase : BaseUseCase<DocumentList>

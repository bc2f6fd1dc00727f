/*
 * Copies a domain DirectoryError's code and minimalLength, unchanged, into a DirectoryErrorUi.
 */
package com.melvonor.directory.presentation.mappers

import com.melvonor.directory.domain.models.DirectoryError
import com.melvonor.directory.presentation.models.DirectoryErrorUi

object DirectoryErrorDomainMapper {

    fun mapToUi(directoryError: DirectoryError): DirectoryErrorUi {
        return DirectoryErrorUi(
            directoryError.code,
            directoryError.minimalLength
        )
    }
}

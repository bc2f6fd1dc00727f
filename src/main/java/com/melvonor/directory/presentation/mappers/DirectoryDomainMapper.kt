/*
 * Converts domain directory models into UI models field by field. mapToUi keeps the list's
 * timestamp and maps each Directory through mapDirectoryToUi, whose email and phone lists go entry
 * by entry through mapEmailOrPhoneToUi.
 */
package com.melvonor.directory.presentation.mappers

import com.melvonor.directory.domain.models.Directory
import com.melvonor.directory.domain.models.DirectoryEmailOrPhone
import com.melvonor.directory.domain.models.DirectoryList
import com.melvonor.directory.presentation.models.DirectoryListUi
import com.melvonor.directory.presentation.models.DirectoryUi
import com.melvonor.directory.presentation.models.EmailOrPhoneUi

object DirectoryDomainMapper {

    fun mapToUi(directoryList: DirectoryList): DirectoryListUi {
        return DirectoryListUi(directoryList.timestamp, directoryList.response.map { mapDirectoryToUi(it) })
    }

    fun mapDirectoryToUi(directory: Directory): DirectoryUi {
        // Arguments are positional, so their order must match DirectoryUi's constructor. Null
        // email or phone lists stay null rather than becoming empty.
        return DirectoryUi(
            directory.uid,
            directory.id,
            directory.picture,
            directory.name,
            directory.company,
            directory.type,
            directory.title,
            directory.department,
            directory.email?.map { mapEmailOrPhoneToUi(it) },
            directory.phone?.map { mapEmailOrPhoneToUi(it) },
            directory.address,
            directory.addressId
        )
    }

    fun mapEmailOrPhoneToUi(directoryEmail: DirectoryEmailOrPhone): EmailOrPhoneUi {
        return EmailOrPhoneUi(directoryEmail.label, directoryEmail.value)
    }

    /**
     * Applies the same per-entry mapping to a bare, non-null list.
     */
    fun mapListEmailOrPhoneToUi(list: List<DirectoryEmailOrPhone>): List<EmailOrPhoneUi> {
        return list.map { mapEmailOrPhoneToUi(it) }
    }
}

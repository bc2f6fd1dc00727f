/*
 * Rebuilds a domain Directory from a DirectoryUi, the reverse of DirectoryDomainMapper's per-entry
 * mapping. Every field is copied as is, and email and phone entries are mapped back to
 * DirectoryEmailOrPhone, with null lists kept null.
 */
package com.melvonor.directory.presentation.mappers

import com.melvonor.directory.domain.models.Directory
import com.melvonor.directory.domain.models.DirectoryEmailOrPhone
import com.melvonor.directory.presentation.models.DirectoryUi
import com.melvonor.directory.presentation.models.EmailOrPhoneUi

object ReverseDirectoryDomainMapper {

    fun mapToDomain(directoryUi: DirectoryUi): Directory {
        // Arguments are positional, so their order must match Directory's constructor.
        return Directory(
            directoryUi.uid,
            directoryUi.id,
            directoryUi.picture,
            directoryUi.name,
            directoryUi.company,
            directoryUi.type,
            directoryUi.title,
            directoryUi.department,
            directoryUi.email?.map { mapEmailOrPhoneToDomain(it) },
            directoryUi.phone?.map { mapEmailOrPhoneToDomain(it) },
            directoryUi.address,
            directoryUi.addressId
        )
    }

    /**
     * Only label and value are carried back, the same two values the forward mapper builds
     * EmailOrPhoneUi from.
     */
    private fun mapEmailOrPhoneToDomain(emailOrPhoneUi: EmailOrPhoneUi): DirectoryEmailOrPhone {
        return DirectoryEmailOrPhone(emailOrPhoneUi.label, emailOrPhoneUi.value)
    }
}

/*
 * Turns Room results into domain Directory objects. Each result pairs a directory row with its
 * email and phone rows. An untyped overload casts its argument and delegates to the typed mapper.
 * That mapper copies the directory fields in constructor order and converts each contact entry to
 * a DirectoryEmailOrPhone label/value pair.
 */
package com.melvonor.directory.data.datalocale.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.directory.data.datalocale.models.datamodels.DirectoryWithEmailOrPhone
import com.melvonor.directory.data.datalocale.models.datamodels.EmailModel
import com.melvonor.directory.data.datalocale.models.datamodels.PhoneModel
import com.melvonor.directory.domain.models.Directory
import com.melvonor.directory.domain.models.DirectoryEmailOrPhone

internal object DirectoryLocaleMapper : RemoteMapper<List<DirectoryWithEmailOrPhone>, List<Directory>> {

    @Suppress("UNCHECKED_CAST")
    fun mapToDomain(o: Any): List<Directory> {
        // The element type is erased, so a list of other objects fails only later, inside map,
        // with ClassCastException.
        return mapToDomain(o as List<DirectoryWithEmailOrPhone>)
    }

    override fun mapToDomain(dataRemote: List<DirectoryWithEmailOrPhone>): List<Directory> {
        return dataRemote.map {
            with(it){
               // Arguments are positional and must follow Directory's constructor order. The email
               // and phone lists sit between department and address.
               Directory(
                        it.directory.uid,
                        it.directory.id,
                        it.directory.picture,
                        it.directory.name,
                        it.directory.company,
                        it.directory.type,
                        it.directory.title,
                        it.directory.department,
                        mapEmail(it.email),
                        mapPhone(it.phone),
                        it.directory.address,
                        it.directory.addressId,
                )
            }
        }
    }

    /**
     * A null list stays null instead of becoming empty, and each entry keeps only its label and
     * value.
     */
    private fun mapEmail(list: List<EmailModel>?) : List<DirectoryEmailOrPhone>? =
            list?.map { DirectoryEmailOrPhone(it.label, it.value) }

    private fun mapPhone(list: List<PhoneModel>?) : List<DirectoryEmailOrPhone>? =
            list?.map { DirectoryEmailOrPhone(it.label, it.value) }
}

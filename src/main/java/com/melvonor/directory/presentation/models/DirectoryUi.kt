/*
 * Directory entry model that can travel both as a Java Serializable and as an Android Parcelable,
 * and that drives RecyclerView diffing. DIFF_UTIL matches rows by uid and compares only type,
 * name, picture, title and the email list, so changes to company, department, phone or address
 * alone do not mark a row as changed. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order. Each list is written as a presence flag, then a size, then its
 * items.
 */
package com.melvonor.directory.presentation.models

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

data class DirectoryUi(
    val uid: String,
    val id: String?,
    val picture: String?,
    val name: String?,
    val company: String?,
    val type: String?,
    val title: String?,
    val department: String?,
    val email: List<EmailOrPhoneUi>?,
    val phone: List<EmailOrPhoneUi>?,
    val address: String?,
    val addressId: String?
) : Serializable, Parcelable {
    companion object {
        /**
         * Fixed serialization version that Java serialization checks when it reads back a stored
         * instance.
         */
        private const val serialVersionUID = 1L

        val DIFF_UTIL: DiffUtil.ItemCallback<DirectoryUi> =
            object : DiffUtil.ItemCallback<DirectoryUi>() {
                // Identity is uid alone, so two entries with the same uid count as the same row
                // even if every other field differs.
                override fun areItemsTheSame(
                    oldItem: DirectoryUi,
                    newItem: DirectoryUi
                ): Boolean = oldItem.uid == newItem.uid

                // The size check runs first, so email get(i) cannot go out of range. If the old
                // list is null, the result is true, which by then means the new list is null or
                // empty. For example, old null and new empty gives sizes 0 and 0, which yields
                // true.
                override fun areContentsTheSame(
                    oldItem: DirectoryUi,
                    newItem: DirectoryUi
                ): Boolean =
                    oldItem.type == newItem.type
                        && oldItem.name == newItem.name
                        && oldItem.picture == newItem.picture
                        && oldItem.title == newItem.title
                        && (oldItem.email?.size ?: 0) == (newItem.email?.size ?: 0)
                        && oldItem.email?.withIndex()?.all { (i, value) ->
                    newItem.email?.get(i)?.let { EmailOrPhoneUi.areContentsTheSame(value, it) } ?: false
                } ?: true

            }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DirectoryUi> {
            override fun createFromParcel(parcel: Parcel): DirectoryUi {
                // uid is always written as a non-null string, and the non-null assertion throws if
                // the parcel is out of step.
                val uid = parcel.readString()!!
                val id = parcel.readString()
                val picture = parcel.readString()
                val name = parcel.readString()
                val company = parcel.readString()
                val type = parcel.readString()
                val title = parcel.readString()
                val department = parcel.readString()
                // A leading 0 marks a null list, otherwise the size and the items follow
                val email = if (parcel.readInt() == 0) null
                else List(parcel.readInt()) { EmailOrPhoneUi.CREATOR.createFromParcel(parcel) }
                val phone = if (parcel.readInt() == 0) null
                else List(parcel.readInt()) { EmailOrPhoneUi.CREATOR.createFromParcel(parcel) }
                val address = parcel.readString()
                val addressId = parcel.readString()
                return DirectoryUi(
                    uid, id, picture, name, company, type, title, department,
                    email, phone, address, addressId
                )
            }

            override fun newArray(size: Int): Array<DirectoryUi?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeString(uid)
            writeString(id)
            writeString(picture)
            writeString(name)
            writeString(company)
            writeString(type)
            writeString(title)
            writeString(department)
            // An empty list is written as 1 and then 0, and it comes back as an empty list, not
            // null.
            if (email == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(email.size)
                email.forEach { it.writeToParcel(this, flags) }
            }
            if (phone == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(phone.size)
                phone.forEach { it.writeToParcel(this, flags) }
            }
            writeString(address)
            writeString(addressId)
        }
}

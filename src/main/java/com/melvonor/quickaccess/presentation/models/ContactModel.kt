/*
 * Defines a parcelable contact card for a campus, holding an optional image resource, an optional
 * map position and a list of typed contact rows, plus DiffUtil callbacks for list adapters. Each
 * row subclass passes a decorator list to the shared sealed base, and the address, phone and email
 * rows append their own redirect type to any optional decorators they were given. Parceling is
 * written by hand: each writeToParcel writes fields in a fixed order, and the matching CREATOR
 * reads them back in that same order, so the two must change together. The card writes its rows
 * with writeParcelable, so each row's own CREATOR rebuilds it on read.
 */
package com.melvonor.quickaccess.presentation.models

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import com.melvonor.core.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textview.MaterialTextView

/**
 * img and latLng are nullable, and each gets its own null marker in the parcel; an empty
 * contactRows parcels as a count of 0 followed by no rows.
 */
data class ContactModel(
    val campus: String?,
    var img: Int?,
    var latLng: LatLng?,
    var contactRows: List<ContactRowModel> = listOf()
) : Parcelable {
    /**
     * Subclasses override text and icon and pass the rest up, so decorators and isLocation live in
     * the base. A subclass's decorators is the list built in its super call, and later edits to
     * optionalDecorator do not change it.
     */
    sealed class ContactRowModel(
        open var icon: Int,
        open var text: String,
        open var decorators: List<DecoratorType>,
        open var isLocation: Boolean
    ) :
        Parcelable {

        /**
         * Each constant parcels as its name string, so renaming or removing a constant stops older
         * parcels that still hold that name from being read.
         */
        enum class DecoratorType : Parcelable {
            ICON_TO_TOP_CENTER, REDIRECT_TO_MAPS, REDIRECT_TO_PHONE, REDIRECT_TO_MAIL, ADD_LINKS;

            /**
             * No file descriptors are written, so 0 is returned here and in every other
             * describeContents below.
             */
            override fun describeContents(): Int { return 0 }
            override fun writeToParcel(parcel: Parcel, flag: Int) { parcel.writeString(name) }
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DecoratorType> = object : Parcelable.Creator<DecoratorType> {
                    override fun createFromParcel(parcel: Parcel): DecoratorType {
                        // valueOf throws IllegalArgumentException for a name that matches no
                        // constant, and the !! throws if the parcel held a null string.
                        return valueOf(parcel.readString()!!)
                    }
    
                    override fun newArray(size: Int): Array<DecoratorType?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         ** This object define the behavior of the decorator
         */
        interface Decorator {
            /**
             * Every argument is nullable, so an implementation must cope with a missing container,
             * image view or text view.
             */
            fun decorate(container: ViewGroup?, imageView: AppCompatImageView?, textView: MaterialTextView?)
        }

        /**
         ** This model needs to be used to create a model with decorations inside it
         */
        data class GenericRowModel(
            override var icon: Int = NO_ICON,
            override var text: String = "",
            override var decorators: List<DecoratorType> = listOf(),
            override var isLocation: Boolean = false
        ) : ContactRowModel(icon, text, decorators, isLocation) {
            
            override fun describeContents(): Int { return 0 }
            /**
             * Unlike the other rows, the full decorator list is written, since nothing is appended
             * on rebuild. Fields go out as icon, text, count, each decorator, then isLocation as 1
             * or 0.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(icon)
                parcel.writeString(text)
                parcel.writeInt(decorators.size)
                decorators.forEach { it.writeToParcel(parcel, flags) }
                parcel.writeInt(if (isLocation) 1 else 0)
            }
            companion object {
                @JvmField
                val CREATOR: android.os.Parcelable.Creator<GenericRowModel> = object : android.os.Parcelable.Creator<GenericRowModel> {
                    override fun createFromParcel(parcel: Parcel): GenericRowModel {
                        val icon = parcel.readInt()
                        val text = parcel.readString()!!
                        val decorators = mutableListOf<DecoratorType>()
                        val decoratorsSize = parcel.readInt()
                        // Reads exactly the count written before it; for example, a count of 2
                        // consumes the next two name strings before isLocation is read.
                        repeat(decoratorsSize) { decorators.add(DecoratorType.CREATOR.createFromParcel(parcel)) }
                        val isLocation = parcel.readInt() != 0
    
                        return GenericRowModel(icon, text, decorators, isLocation)
                    }
    
                    override fun newArray(size: Int): Array<GenericRowModel?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         ** This model adds the REDIRECT_TO_MAPS decoration to the optional ones
         */
        data class AddressRowModel(
            override var text: String = "",
            override var icon: Int = R.drawable.ic_location_on,
            var optionalDecorator: List<DecoratorType> = listOf()
        ) : ContactRowModel(
            icon,
            text,
            optionalDecorator.toMutableList().apply { add(DecoratorType.REDIRECT_TO_MAPS) },
            true
        ) {
            
            override fun describeContents(): Int { return 0 }
            // Only optionalDecorator is written, because the constructor re-appends
            // REDIRECT_TO_MAPS on read. For example, optionalDecorator [ICON_TO_TOP_CENTER] writes
            // text, icon, 1 and "ICON_TO_TOP_CENTER", and the rebuilt row again has decorators
            // [ICON_TO_TOP_CENTER, REDIRECT_TO_MAPS]. isLocation is not written because the
            // constructor always passes true.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(text)
                parcel.writeInt(icon)
                parcel.writeInt(optionalDecorator.size)
                optionalDecorator.forEach { it.writeToParcel(parcel, flags) }
            }
            companion object {
                @JvmField
                val CREATOR: android.os.Parcelable.Creator<AddressRowModel> = object : android.os.Parcelable.Creator<AddressRowModel> {
                    override fun createFromParcel(parcel: Parcel): AddressRowModel {
                        // Reads text before icon, mirroring this class's writeToParcel, which is
                        // the reverse of GenericRowModel's order.
                        val text = parcel.readString()!!
                        val icon = parcel.readInt()
                        val optionalDecorator = mutableListOf<DecoratorType>()
                        val optionalDecoratorSize = parcel.readInt()
                        repeat(optionalDecoratorSize) { optionalDecorator.add(DecoratorType.CREATOR.createFromParcel(parcel)) }
        
                        return AddressRowModel(text, icon, optionalDecorator)
                    }
        
                    override fun newArray(size: Int): Array<AddressRowModel?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         ** This model adds the REDIRECT_TO_PHONE decoration to the optional ones
         */
        data class PhoneRowModel(
            override var text: String = "",
            override var icon: Int = R.drawable.ic_local_phone,
            var optionalDecorator: List<DecoratorType> = listOf()
        ) : ContactRowModel(
            icon,
            text,
            optionalDecorator.toMutableList().apply { add(DecoratorType.REDIRECT_TO_PHONE) },
            false
        ) {
            
            override fun describeContents(): Int { return 0 }
            // As with the address row, only the optional decorators are written. The constructor
            // adds REDIRECT_TO_PHONE again on read and fixes isLocation to false.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(text)
                parcel.writeInt(icon)
                parcel.writeInt(optionalDecorator.size)
                optionalDecorator.forEach { it.writeToParcel(parcel, flags) }
            }
            companion object {
                @JvmField
                val CREATOR: android.os.Parcelable.Creator<PhoneRowModel> = object : android.os.Parcelable.Creator<PhoneRowModel> {
                    override fun createFromParcel(parcel: Parcel): PhoneRowModel {
                        val text = parcel.readString()!!
                        val icon = parcel.readInt()
                        val optionalDecorator = mutableListOf<DecoratorType>()
                        val optionalDecoratorSize = parcel.readInt()
                        repeat(optionalDecoratorSize) { optionalDecorator.add(DecoratorType.CREATOR.createFromParcel(parcel)) }
        
                        // Rebuilding through the constructor appends REDIRECT_TO_PHONE, so the
                        // rebuilt row ends up with it exactly once.
                        return PhoneRowModel(text, icon, optionalDecorator)
                    }
        
                    override fun newArray(size: Int): Array<PhoneRowModel?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         ** This model adds the REDIRECT_TO_MAIL decoration to the optional ones
         */
        data class EmailRowModel(
            override var text: String = "",
            override var icon: Int = R.drawable.ic_mail_outline,
            var optionalDecorator: List<DecoratorType> = listOf()
        ) : ContactRowModel(
            icon,
            text,
            optionalDecorator.toMutableList().apply { add(DecoratorType.REDIRECT_TO_MAIL) },
            false
        ) {

            override fun describeContents(): Int { return 0 }
            // The same layout as the phone row: text, icon, count, then the optional decorators,
            // without REDIRECT_TO_MAIL.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(text)
                parcel.writeInt(icon)
                parcel.writeInt(optionalDecorator.size)
                optionalDecorator.forEach { it.writeToParcel(parcel, flags) }
            }
            companion object {
                @JvmField
                val CREATOR: android.os.Parcelable.Creator<EmailRowModel> = object : android.os.Parcelable.Creator<EmailRowModel> {
                    override fun createFromParcel(parcel: Parcel): EmailRowModel {
                        val text = parcel.readString()!!
                        val icon = parcel.readInt()
                        val optionalDecorator = mutableListOf<DecoratorType>()
                        val optionalDecoratorSize = parcel.readInt()
                        repeat(optionalDecoratorSize) { optionalDecorator.add(DecoratorType.CREATOR.createFromParcel(parcel)) }
        
                        // The constructor restores REDIRECT_TO_MAIL at the end of decorators and
                        // sets isLocation to false.
                        return EmailRowModel(text, icon, optionalDecorator)
                    }
        
                    override fun newArray(size: Int): Array<EmailRowModel?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        companion object {

            private const val TAG = "ContactModel"

            /**
             * Used as GenericRowModel's default icon value.
             */
            const val NO_ICON = -1

            val DIFF_UTIL = object : DiffUtil.ItemCallback<ContactRowModel>() {
                // Uses data-class equality, which compares the subclass's primary constructor
                // properties and requires the same subclass. Two rows are the same item only when
                // all of those match, and rows of different subclasses never are.
                override fun areItemsTheSame(oldItem: ContactRowModel, newItem: ContactRowModel): Boolean {
                    return oldItem == newItem
                }
    
                override fun areContentsTheSame(oldItem: ContactRowModel, newItem: ContactRowModel): Boolean {
                    // Checks icon and text only; decorators and isLocation are not compared.
                    return oldItem.icon == newItem.icon && oldItem.text == newItem.text
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match createFromParcel: campus, image marker and value, latLng, row
        // count, then each row.
        parcel.writeString(campus)
        // A leading 0 marks a missing image, otherwise 1 followed by the value
        val img = img
        if (img == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(img)
        }
        // writeParcelable writes a null marker when latLng is null, and readParcelable then
        // returns null.
        parcel.writeParcelable(latLng, flags)
        parcel.writeInt(contactRows.size)
        // writeParcelable records each row's class name, which lets readParcelable find the
        // matching subclass CREATOR on read.
        contactRows.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object {

        val DIFF_UTIL = object : DiffUtil.ItemCallback<ContactModel>() {
            override fun areItemsTheSame(oldItem: ContactModel, newItem: ContactModel): Boolean {
                // Two cards are the same item when the campus and both coordinates match. Two null
                // positions compare equal, since each side evaluates to null.
                return oldItem.campus == newItem.campus && (oldItem.latLng?.latitude == newItem.latLng?.latitude && oldItem.latLng?.longitude == newItem.latLng?.longitude)
            }
    
            override fun areContentsTheSame(oldItem: ContactModel, newItem: ContactModel): Boolean {
                // Only the row count and image are compared, so rows whose text changes while the
                // count stays the same leave the contents equal.
                return oldItem.contactRows.size == newItem.contactRows.size && oldItem.img == newItem.img
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ContactModel> = object : Parcelable.Creator<ContactModel> {
            override fun createFromParcel(parcel: Parcel): ContactModel {
                val campus = parcel.readString()
                // The marker is read first, and the value only when the marker is nonzero. For
                // example, a parcel holding 1, 42 gives img 42, while one holding 0 gives null
                // without consuming another int.
                val img = if (parcel.readInt() == 0) null else parcel.readInt()
                // ContactModel's class loader is passed so that the Maps LatLng class can be
                // resolved.
                val latLng = parcel.readParcelable<LatLng>(ContactModel::class.java.classLoader)
                val contactsSize = parcel.readInt()
                val contacts = ArrayList<ContactRowModel?>(contactsSize)
                // Reads the count written earlier and builds each row through the CREATOR of the
                // class named in the parcel.
                repeat(contactsSize) { contacts.add(parcel.readParcelable(ContactModel::class.java.classLoader)) }

                // The cast is unchecked because generic types are erased; it changes only the
                // static type and does not inspect the elements.
                @Suppress("UNCHECKED_CAST")
                return ContactModel(campus, img, latLng, contacts as List<ContactRowModel>)
            }

            override fun newArray(size: Int): Array<ContactModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one planning entry for display and carries it between Android components as a Parcelable.
 * writeToParcel flattens every field into a fixed sequence, and Creator.createFromParcel reads
 * them back in that same sequence, with a count before the location list and a 0/1 flag before
 * each nullable nested object. DIFF_UTIL lets a RecyclerView list adapter match rows across
 * updates and decide which ones to rebind.
 */
package com.melvonor.planning.presentation.models

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

data class PlanningUi(
    var uid: String,
    val summary: String,
    val description: String,
    val dtstart: String,
    val dtend: String,
    val timezone: String,
    val locations:List<LocationUi>,
    val teachers:List<String>,
    val teacherUid:String?,
    val color:String?,
    val campus: CampusUi?,
    val url: UrlUi?,
    val links: LinksUi?,
    val isCurrentDay:Boolean,
    var dayString:String,
    val isInThePast:Boolean,
    val isFirstContainerItem:Boolean,
    var isLast:Boolean,
    var dayDuration:Int = 1,
    var dayNumber:Int = 1
) : Parcelable {
    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<PlanningUi>() {

            // Rows are matched across list updates by uid and day number.
            override fun areItemsTheSame(oldItem: PlanningUi, newItem: PlanningUi): Boolean {
                return oldItem.uid == newItem.uid && oldItem.dayNumber == newItem.dayNumber
            }

            // Only summary, url, links, dtstart, dtend and dayString are compared, so a change
            // confined to other fields such as color, locations or isLast leaves the row counted
            // as unchanged and it is not rebound.
            override fun areContentsTheSame(oldItem: PlanningUi, newItem: PlanningUi): Boolean {
                return ( oldItem.summary == newItem.summary
                    && oldItem.url == newItem.url
                    && oldItem.links == newItem.links
                    && oldItem.dtstart == newItem.dtstart
                    && oldItem.dtend == newItem.dtend
                    && oldItem.dayString == newItem.dayString
                    )
            }
        }
@JvmField
val CREATOR: Parcelable.Creator<PlanningUi> = Creator()
    }

    class Creator : Parcelable.Creator<PlanningUi> {
        override fun createFromParcel(parcel: Parcel): PlanningUi {
            // Arguments are read in exactly the order writeToParcel writes them, so reordering or
            // adding a field on only one side shifts every later read onto the wrong data.
            return PlanningUi(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<LocationUi>().apply{
                    // The count written before the list decides how many LocationUi records
                    // follow, and a count of 0 gives an empty list.
                    repeat(parcel.readInt()) {
                        add(LocationUi.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    // A flag of 0 means campus was null when written and nothing follows it, while
                    // any other value means a CampusUi record comes next; url and links use the
                    // same scheme.
                    null
                } else {
                    CampusUi.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    UrlUi.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    LinksUi.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PlanningUi?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(summary)
        parcel.writeString(description)
        parcel.writeString(dtstart)
        parcel.writeString(dtend)
        parcel.writeString(timezone)
        parcel.writeInt(locations.size)
        locations.forEach{
            it.writeToParcel(parcel,flags)
        }
        parcel.writeStringList(teachers)
        parcel.writeString(teacherUid)
        parcel.writeString(color)
        // The flag goes first so the reader knows whether a nested record follows: a null campus
        // writes just 0, and a present one writes 1 followed by its own fields.
        if (campus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            campus.writeToParcel(parcel, flags)
        }
        if (url == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            url.writeToParcel(parcel, flags)
        }
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            links.writeToParcel(parcel, flags)
        }
        // Booleans are stored as 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if (isCurrentDay) 1 else 0)
        parcel.writeString(dayString)
        parcel.writeInt(if (isInThePast) 1 else 0)
        parcel.writeInt(if (isFirstContainerItem) 1 else 0)
        parcel.writeInt(if (isLast) 1 else 0)
        parcel.writeInt(dayDuration)
        parcel.writeInt(dayNumber)
    }
}

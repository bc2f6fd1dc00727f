/*
 * Backs an adapter-driven list of contact entries: phones first, then emails, then one location
 * row when location.first is not blank. getItemViewType maps a position to a TypeItem id by index
 * range, and getItem turns that id into a (type, entry) pair. getView reuses or inflates a
 * MaterialTextView, fills its text and start icon from that pair, and hides rows it cannot show.
 * Only location.first is read here.
 */
package com.melvonor.directory.presentation.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.directory.R
import com.melvonor.directory.presentation.models.EmailOrPhoneUi
import com.google.android.material.textview.MaterialTextView

class EmailOrPhoneWithLocationAdapter(
    private val phones: List<EmailOrPhoneUi>,
    private val emails: List<EmailOrPhoneUi>,
    private val location: Pair<String?, String?>
) : BaseAdapter() {

    companion object {
        private const val TAG = "EmailOrPhoneWithLocationAdapter"
    }

    /**
     * These ids are what getItemViewType returns; NONE (-1) marks a position outside every range.
     */
    enum class TypeItem(val id: Int) {
        NONE(-1),
        EMAIL(0),
        PHONE(1),
        LOCATION(2)
    }

    /**
     * Phones come before emails so that list indices line up with the position ranges below.
     */
    val data = phones + emails

    /**
     * Example: 2 phones, 1 email and a non-blank location give 3 + 1 = 4 rows.
     */
    override fun getCount() = data.size + if (location.first.isNotNullOrBlank()) 1 else 0

    override fun getItemViewType(position: Int): Int {
        return when {
            // With 2 phones and 1 email, positions 0 and 1 are PHONE. With no phones, lastIndex is
            // -1, so this branch never matches and emails start at 0.
            position >= 0 && position <= phones.lastIndex -> TypeItem.PHONE.id
            // The lower bound overlaps the last phone, but the first matching branch wins, so
            // emails start at phones.size. In the example, position 2 is EMAIL.
            position >= phones.lastIndex && position <= data.lastIndex -> TypeItem.EMAIL.id
            // Only the single slot right after all entries can be the location row; in the example
            // that is position 3.
            position == data.size && location.first.isNotNullOrBlank() -> TypeItem.LOCATION.id
            else -> {
                TypeItem.NONE.id
            }
        }
    }

    override fun getItem(position: Int): Pair<TypeItem, EmailOrPhoneUi?> {
        return when {
            getItemViewType(position) == TypeItem.EMAIL.id -> Pair(
                TypeItem.EMAIL,
                data[position]
            )
            getItemViewType(position) == TypeItem.PHONE.id -> Pair(
                TypeItem.PHONE,
                data[position]
            )
            getItemViewType(position) == TypeItem.LOCATION.id -> Pair(
                TypeItem.LOCATION,
                null
            )
            else -> Pair(
                TypeItem.NONE,
                null
            )
        }
    }

    /**
     * The id is the Pair's hashCode, which combines the type with the entry's own hashCode.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).hashCode().toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A convertView is reused only if it is a MaterialTextView. It is inflated with
        // attachToRoot false because the list attaches it.
        val view: MaterialTextView = (convertView as? MaterialTextView) ?: LayoutInflater
            .from(parent.context)
            .inflate(R.layout.dialog_detail_directory_cardview_item, parent, false) as MaterialTextView
        // The row stays shown unless its type is NONE or its entry or label is null.
        var visible = true
        getItem(position).let { pair ->
            when (pair.first) {
                TypeItem.EMAIL, TypeItem.PHONE -> {
                    val label: String? = pair.second?.getLabelForList(view.context)
                    if (pair.second != null && label != null) {
                        // When the label differs from a non-blank value, htmlText is shown, or the
                        // label if htmlText is null. The view's movementMethod is cleared only
                        // when the entry has none.
                        if (label != pair.second?.value && pair.second?.value.isNotNullOrBlank()) {
                            if (pair.second?.movementMethod == null) {
                                view.movementMethod = null
                            }
                            view.text = pair.second?.htmlText ?: label
                        } else {
                            view.text = label
                        }
                        // EMAIL rows get the mail icon; every other entry type gets the phone
                        // icon.
                        val icon: Drawable? = ContextCompat.getDrawable(
                            view.context, when(pair.first) {
                                TypeItem.EMAIL -> com.melvonor.core.R.drawable.ic_mail
                                else -> com.melvonor.core.R.drawable.ic_local_phone
                            }
                        )
                        // A relative start drawable follows the layout direction, so the icon sits
                        // on the leading side.
                        view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            icon,
                            null,
                            null,
                            null
                        )
                    } else {
                        visible = false
                    }
                }
                TypeItem.NONE -> { visible = false }
                TypeItem.LOCATION -> {
                    view.text = location.first
                    val icon: Drawable? = ContextCompat.getDrawable(
                        view.context, com.melvonor.core.R.drawable.ic_location_on
                    )
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        icon,
                        null,
                        null,
                        null
                    )
                }
            }
        }

        // Hidden rows still count in getCount and keep their position.
        view.visibility = if (visible) View.VISIBLE else View.GONE

        return view
    }

}

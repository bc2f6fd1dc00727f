/*
 * Backs a ListView of selectable knowledgebase entries that has a selection cap and a text filter.
 * The constructor copies each entry together with its initial checked flag. clickAt and
 * checkItemAt change those flags, and after each change lessThan is recomputed to tell whether
 * another entry may still be checked. Setting query recomputes noResult, and getView then draws
 * matching rows, one no-result row at position 0, or empty placeholders.
 */
package com.melvonor.knowledgebase.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.knowledgebase.R
import com.melvonor.knowledgebase.presentation.adapter.viewholder.NoResultViewHolder
import com.melvonor.knowledgebase.presentation.adapter.viewholder.ProfileKnowledgebaseDialogViewHolder
import com.melvonor.knowledgebase.presentation.models.ProfileKnowledgebaseUi
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

class ProfileKnowledgebaseAdapter(
    val listData: List<ProfileKnowledgebaseUi>,
    var lessThan: Boolean,
    val checked: List<Boolean>,
    val maxSelection: Int = Int.MAX_VALUE
) : BaseAdapter() {

    /**
     * Working copy of listData that carries the checked state; all reads and changes go through
     * it.
     */
    private var data: MutableList<ProfileKnowledgebaseUi> = mutableListOf()

    /**
     * True when the current query matches no title, or, with an empty query, when data is empty.
     */
    private var noResult: Boolean = false

    init {
        // checked is read by index, so it must have at least as many entries as listData.
        listData.forEachIndexed { index, item ->
            data.add(ProfileKnowledgebaseUi(item, checked[index]))
        }
        lessThan = lessThan()
    }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): ProfileKnowledgebaseUi = data[position]

    override fun getItemId(position: Int): Long = getItem(position).uuid.hashCode().toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Case-insensitive substring test in which the quoted query makes regex characters
        // literal, e.g. query "c++" matches the title "Intro to C++".
        val matched =
            query.isEmpty() || Pattern.compile(".*${Pattern.quote(query.toLowerCase(Locale.getDefault()))}.*")
                .matcher(getItem(position).title.toLowerCase(Locale.getDefault())).find()
        return when {
            matched -> {
                ProfileKnowledgebaseDialogViewHolder(
                    this,
                    position,
                    convertView,
                    parent,
                    maxSelection
                ).bind(getItem(position), matched, lessThan)
            }
            // Only position 0 shows the no-result layout; every other unmatched row becomes an
            // empty View, so the row count stays the same.
            position == 0 && noResult -> {
                NoResultViewHolder(parent!!.inflateLayout(R.layout.knowledgebase_profile_no_result)).bind()
            }
            else -> {
                View(parent?.context)
            }
        }
    }

    fun checkItemAt(position: Int, checked: Boolean) {
        val item = getItem(position)
        // With maxSelection 1 every entry is unchecked first, so checking behaves like a radio
        // button.
        if (maxSelection == 1) data.forEach { it.checked = false }
        item.checked = checked
        data[position] = item
        lessThan = lessThan()
        // Redraws every row because other entries' checked state and lessThan may have changed.
        notifyDataSetChanged()
    }

    fun isCheckAt(position: Int) = getItem(position).checked

    fun clickAt(position: Int) {
        // Once the cap is reached only checked entries respond, and a tap unchecks them; e.g. with
        // maxSelection 3 and three entries checked, taps on unchecked rows are ignored.
        if (lessThan || isCheckAt(position)) checkItemAt(position, !isCheckAt(position))
    }

    fun getCheckedList(): ArrayList<String> {
        val result = arrayListOf<String>()
        run loop@ {
            data.forEach lit@{
                if (it.checked) result.add(it.uuid)
                // Collection stops as soon as maxSelection uuids have been gathered and keeps the
                // entries' order.
                if (result.size >= maxSelection) return@loop
            }
        }
        return result
    }

    private fun lessThan(): Boolean {
        // Counts checked entries and answers false once the count reaches maxSelection, e.g. 2
        // checked of 3 gives true and 3 of 3 gives false; maxSelection 1 always gives true because
        // checkItemAt clears the others first.
        return if (maxSelection == 1) true else {
            run loop@ {
                var total = 0
                data.forEach lit@{ item ->
                    if (item.checked) total += 1
                    if (total >= maxSelection) return@loop false
                }
                return true
            }
        }
    }


    var query: String = ""
        set(value) {
            field = value
            // Setting query does not redraw the list by itself.
            noResult = if (query.isEmpty()) {
                data.isEmpty()
            } else {
                !run loop@ {
                    data.forEach {
                        if (Pattern.compile(".*${Pattern.quote(query.toLowerCase(Locale.getDefault()))}.*")
                                .matcher(it.title.toLowerCase(Locale.getDefault())).find()) {
                            return@loop true
                        }
                    }
                    return@loop false
                }
            }
        }
}

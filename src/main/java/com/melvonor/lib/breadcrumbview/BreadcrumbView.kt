/*
 * Shows a horizontally scrolling breadcrumb bar: a fixed title chip followed by one checkable chip
 * per appended item, with chips matched to entries by view id. Checking a chip removes every chip
 * after it, then reports the checked entry. Checking the title chip clears all entries and reports
 * a home entry. Appending or removing an entry passes the live list to the items listener.
 * Scrolling to the newest chip waits for the next layout pass.
 */
package com.melvonor.lib.breadcrumbview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.view.children
import com.melvonor.lib.breadcrumbview.databinding.BreadcrumbViewLayoutBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class BreadcrumbView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val HOME_ITEM_ID = "HOME_ITEM_ID"

        private const val TAG = "BreadcrumbView"
    }

    open class Item(val id: String, val title: String, val parentId: String?)
    /**
     * Pairs an item with the generated view id of its chip, which is how checked ids are mapped
     * back to entries.
     */
    class ItemView(id: String, title: String, parentId: String?, val viewId: Int) :
        Item(id, title, parentId)

    interface OnItemCheckChangeListener {
        fun onItemCheckChange(item: Item)
    }
    interface OnItemsChangeListener {
        fun onItemsChange(items: List<Item>)
    }

    private var onItemCheckChangeListener: OnItemCheckChangeListener? = null
    private var onItemsChangeListener: OnItemsChangeListener? = null
    /**
     * Holds the appended entries in chip order. The chip group also holds the title chip, which is
     * why removeLastItem keeps at least one child.
     */
    private val items = arrayListOf<ItemView>()
    private val binding = BreadcrumbViewLayoutBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        init()
        addView(binding.root)
    }

    private fun init() {
        binding.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            if (checkedIds.contains(R.id.title_chip)) {
                // Removing from position 0 drops every entry, and the reported home entry carries
                // HOME_ITEM_ID and no parent.
                removeItemsFromPos(0)
                onItemCheckChangeListener?.onItemCheckChange(ItemView(HOME_ITEM_ID, binding.titleChip.text.toString(), null, binding.titleChip.id))
            } else {
                // For entries with view ids [a, b, c], checking b gives position 1, so only c is
                // removed. An empty or unmatched checked id gives -1, and nothing happens.
                val checkedItemPosition = items.indexOfFirst { it.viewId == checkedIds.firstOrNull() }
                if (checkedItemPosition != -1) {
                    removeItemsFromPos(checkedItemPosition + 1)
                    // The checked entry survives the trim because only the entries after it were
                    // removed.
                    items.firstOrNull { it.viewId == checkedIds.first() }?.let { onItemCheckChangeListener?.onItemCheckChange(it) }
                }
            }
        }
    }

    fun setTitle(text: String) {
        binding.titleChip.text = text
    }

    fun setTitle(@StringRes resId: Int) {
        binding.titleChip.setText(resId)
    }

    fun containsItems(): Boolean = items.isNotEmpty()

    fun appendItem(newItem: Item) {
        val newId = generateViewId()
        val chipGroup: ChipGroup = binding.chipGroup
        val newChip = LayoutInflater.from(chipGroup.context)
            .inflate(R.layout.breadcrumb_view_item, chipGroup, false) as Chip
        newChip.text = newItem.title
        newChip.id = newId
        binding.chipGroup.addView(newChip)
        // Checking runs before the entry is added to items, so a state callback from this check
        // cannot match the new chip and neither trims nor reports.
        binding.chipGroup.check(newId)
        // This one-shot listener removes itself, then scrolls to the right end once the new chip
        // has been laid out and the width includes it.
        binding.chipGroup.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                binding.scrollView.fullScroll(View.FOCUS_RIGHT)
            }
        })
        items.add(ItemView(newItem.id, newItem.title, newItem.parentId,newId))
        // Listeners get the live list itself, so they see every later change.
        onItemsChangeListener?.onItemsChange(items)
    }

    fun resetItems() {
        // Checking the title chip triggers the state listener, which removes every entry and
        // reports the home entry.
        binding.titleChip.isChecked = true
    }

    fun removeLastItem(autoSelectLast: Boolean = false) {
        val childCount = binding.chipGroup.childCount
        // A single child is the title chip, so nothing is removed and no listener is notified.
        if (childCount > 1) {
            binding.chipGroup.removeViewAt(childCount-1)
            items.removeLast()
            if (autoSelectLast) {
                // Checking the new last chip triggers the state listener and its check callback.
                // If only the title chip remains, the home entry is reported.
                binding.chipGroup.children.last().let{
                    if(it is Chip) binding.chipGroup.check(it.id)
                }
            }
            onItemsChangeListener?.onItemsChange(items)
        }
    }

    private fun removeItemsFromPos(position: Int) {
        // Each call shrinks items by one while appended chips remain, so position 0 empties the
        // bar.
        while(items.size > position) {
            removeLastItem()
        }
    }

    fun setOnItemCheckChangeListener(onItemCheckChangeListener: OnItemCheckChangeListener) {
        this.onItemCheckChangeListener = onItemCheckChangeListener
    }

    fun setOnItemsChangeListener(onItemsChangeListener: OnItemsChangeListener) {
        this.onItemsChangeListener = onItemsChangeListener
    }

}

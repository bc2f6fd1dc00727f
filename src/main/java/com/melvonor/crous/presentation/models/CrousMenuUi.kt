/*
 * Holds a menu as nested UI models (a date with periods, each period with titled sections of text
 * items) and gives each level a DiffUtil callback. Rows count as the same item by date, period or
 * title alone. Content checks cascade downward: a menu compares its periods pairwise by position
 * through the period callback, which compares its sections through the section callback, which
 * compares item strings in order.
 */
package com.melvonor.crous.presentation.models

import androidx.recyclerview.widget.DiffUtil

data class CrousMenuUi(
    val date: String? = null,
    val periods: List<CrousPeriodUi>? = null
) {
    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<CrousMenuUi>() {
            override fun areItemsTheSame(
                oldItem: CrousMenuUi,
                newItem: CrousMenuUi
            ): Boolean {
                // Two null dates also count as the same item.
                return oldItem.date == newItem.date
            }

            override fun areContentsTheSame(
                oldItem: CrousMenuUi,
                newItem: CrousMenuUi
            ): Boolean {
                // Equal sizes, including both lists being null, keep get(index) below in range; a
                // menu with 3 periods against one with 2 fails here at once.
                if(oldItem.date == newItem.date && oldItem.periods?.size == newItem.periods?.size) {
                    // When both period lists are null, mapIndexed yields null and the elvis
                    // returns false, so such menus always count as changed.
                    return oldItem.periods?.mapIndexed { index, period ->
                        newItem.periods?.get(index)?.let { newPeriodUi ->
                            CrousPeriodUi.DIFF_UTIL.areContentsTheSame(period,
                                newPeriodUi
                            )
                        } ?: false
                    }?.all { it } ?: false
                }
                return false
            }
        }
    }
    data class CrousPeriodUi(
        val period: String? = null,
        val section: List<CrousSectionUi>? = null
    ) {
        companion object {
            val DIFF_UTIL = object : DiffUtil.ItemCallback<CrousPeriodUi>() {
                override fun areItemsTheSame(
                    oldItem: CrousPeriodUi,
                    newItem: CrousPeriodUi
                ): Boolean {
                    return oldItem.period == newItem.period
                }

                override fun areContentsTheSame(
                    oldItem: CrousPeriodUi,
                    newItem: CrousPeriodUi
                ): Boolean {
                    if(oldItem.period == newItem.period && oldItem.section?.size == newItem.section?.size) {
                        // Same positional walk as the menu callback: one differing section
                        // anywhere makes the whole period differ.
                        return oldItem.section?.mapIndexed { index, section ->
                            newItem.section?.get(index)?.let { newSection ->
                                CrousSectionUi.DIFF_UTIL.areContentsTheSame(section,
                                    newSection
                                )
                            } ?: false
                        }?.all { it } ?: false
                    }
                    return false
                }
            }
        }
    }
    data class CrousSectionUi(
        val title: String? = null,
        val items: List<String>? = null
    ) {
        companion object {
            val DIFF_UTIL = object : DiffUtil.ItemCallback<CrousSectionUi>() {
                override fun areItemsTheSame(
                    oldItem: CrousSectionUi,
                    newItem: CrousSectionUi
                ): Boolean {
                    return oldItem.title == newItem.title
                }

                override fun areContentsTheSame(
                    oldItem: CrousSectionUi,
                    newItem: CrousSectionUi
                ): Boolean {
                    if(oldItem.title == newItem.title && oldItem.items?.size == newItem.items?.size) {
                        // Items must match one by one in order, so [a, b] against [b, a] is
                        // different content.
                        return oldItem.items?.mapIndexed { index, item ->
                            newItem.items?.get(index) == item
                        }?.all { it } ?: false
                    }
                    return false
                }
            }
        }
    }
}

/*
 * Holds one node of a grade tree for display: either a leaf with a mark, coefficient and credits,
 * or a folder whose children are further nodes. Instances are Serializable so they can be passed
 * between screens, and the DiffUtil callback lets a RecyclerView adapter tell moved rows from
 * edited ones. Identity is the id plus parentId and breadcrumb trail, so the same id under another
 * parent is a different row. Content compares the displayed fields and the child count, not the
 * children themselves.
 */
package com.melvonor.grades.presentation.models

import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

open class GradesUi(
        val id: String? = null,
        val title: String? = null,
        val mark: String? = null,
        val creditsObtained: Boolean? = null,
        val comment: String? = null,
        val coefficient: Float? = null,
        val credits: Float? = null,
        val creditsMax: Float? = null,
        val children: List<GradesUi>? = null,
        var parentId: String? = null,
        val containXElement: Int = children?.size ?: 0,
        var breadcrumbGradesInfo: List<BreadcrumbGradesInfo>? = null
) : Serializable {
    companion object {
       private const val serialVersionUID = 1L
        val DIFF_UTIL = object : DiffUtil.ItemCallback<GradesUi>() {
            override fun areItemsTheSame(oldItem: GradesUi, newItem: GradesUi) =
                    oldItem.id == newItem.id && oldItem.parentId == newItem.parentId && oldItem.breadcrumbGradesInfo == newItem.breadcrumbGradesInfo

            override fun areContentsTheSame(oldItem: GradesUi, newItem: GradesUi) =
                    oldItem.title == newItem.title && oldItem.mark == newItem.mark && oldItem.creditsObtained == newItem.creditsObtained
                            && oldItem.comment == newItem.comment && oldItem.coefficient == newItem.coefficient && oldItem.credits == newItem.credits
                            && oldItem.creditsMax == newItem.creditsMax && oldItem.containXElement == newItem.containXElement
        }
    }

    /**
     * True only for a non-empty children list, so a node with an empty list is treated like a
     * leaf.
     */
    fun isFolder() = !children.isNullOrEmpty()

    /**
     * Builds a plain GradesUi, so calling it on a GradesSearchUi yields an object without the
     * query.
     */
    open fun copy(
            id: String? = this.id,
            title: String? = this.title,
            mark: String? = this.mark,
            creditsObtained: Boolean? = this.creditsObtained,
            comment: String? = this.comment,
            coefficient: Float? = this.coefficient,
            credits: Float? = this.credits,
            creditsMax: Float? = this.creditsMax,
            children: List<GradesUi>? = this.children,
            parentId: String? = this.parentId,
            containXElement: Int = this.containXElement,
            breadcrumbGradesInfo: List<BreadcrumbGradesInfo>? = this.breadcrumbGradesInfo
    ) = GradesUi(id, title, mark, creditsObtained, comment, coefficient, credits, creditsMax, children, parentId, containXElement, breadcrumbGradesInfo)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match means a GradesSearchUi never equals a GradesUi with the same fields;
        // the query itself is not compared here.
        if (javaClass != other?.javaClass) return false

        other as GradesUi

        if (id != other.id) return false
        if (title != other.title) return false
        if (mark != other.mark) return false
        if (creditsObtained != other.creditsObtained) return false
        if (comment != other.comment) return false
        if (coefficient != other.coefficient) return false
        if (credits != other.credits) return false
        if (creditsMax != other.creditsMax) return false
        if (children != other.children) return false
        if (parentId != other.parentId) return false
        if (containXElement != other.containXElement) return false
        if (breadcrumbGradesInfo != other.breadcrumbGradesInfo) return false

        return true
    }

    /**
     * Combines the same fields equals checks, using the usual multiplier of 31 and counting null
     * as 0; with every field null and containXElement 0, the result is 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (mark?.hashCode() ?: 0)
        result = 31 * result + (creditsObtained?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (coefficient?.hashCode() ?: 0)
        result = 31 * result + (credits?.hashCode() ?: 0)
        result = 31 * result + (creditsMax?.hashCode() ?: 0)
        result = 31 * result + (children?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + containXElement
        result = 31 * result + (breadcrumbGradesInfo?.hashCode() ?: 0)
        return result
    }
}

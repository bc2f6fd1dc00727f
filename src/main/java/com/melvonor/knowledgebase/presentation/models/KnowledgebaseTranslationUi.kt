/*
 * Serializable UI form of one translation, with a helper that tells whether two translation lists
 * hold the same content.
 */
package com.melvonor.knowledgebase.presentation.models

import java.io.Serializable

data class KnowledgebaseTranslationUi(
  val id: Int,
  val language: String,
  val title: String,
  val content: String?,
  val link: String?
) : Serializable {
  companion object {
    private const val serialVersionUID: Long = 1L

    fun areContentTheSame(
      oldList: List<KnowledgebaseTranslationUi>,
      newList: List<KnowledgebaseTranslationUi>
    ): Boolean {
      // Items are compared in pairs by position, so the same items in another order count as
      // different, while differing ids are ignored.
      return if (oldList.size != newList.size) false
      else {
        oldList.indices.all { areContentTheSame(oldList[it], newList[it]) }
      }
    }

    // Compares everything except the id.
    private fun areContentTheSame(oldItem: KnowledgebaseTranslationUi, newItem: KnowledgebaseTranslationUi): Boolean {
      return oldItem.language == newItem.language &&
        oldItem.title == newItem.title &&
        oldItem.content == newItem.content &&
        oldItem.link == newItem.link
    }
  }
}

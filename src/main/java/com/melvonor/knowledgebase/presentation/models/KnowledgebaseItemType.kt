/*
 * Item kinds by ordinal; valueFromOrdinal returns null for any ordinal outside 0 to 3, such as 4.
 */
package com.melvonor.knowledgebase.presentation.models

enum class KnowledgebaseItemType {
  HEADER,
  CONTENT,
  SEARCH_RESULT,
  SEARCH_NO_MATCH
  ;

  companion object {
    fun valueFromOrdinal(ordinal: Int): KnowledgebaseItemType? = values().getOrNull(ordinal)
  }
}

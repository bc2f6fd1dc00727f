/*
 * Converts domain knowledge-base trees into UI items, and UI items into search-result items. Both
 * directions recurse through subcategories, so each nested node goes through the same method.
 * Images and translations are copied field by field into their UI forms.
 */
package com.melvonor.knowledgebase.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.knowledgebase.domain.models.Knowledgebase
import com.melvonor.knowledgebase.domain.models.KnowledgebaseImage
import com.melvonor.knowledgebase.domain.models.KnowledgebaseTranslation
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseImageUi
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseTranslationUi
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseUiItem.BaseUi
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseUiItem.ContentComparatorUi
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseUiItem.MatchSearchResultUi

object KnowledgebaseDomainMapper : DomainMapper<Any, List<BaseUi>> {
  fun mapToUi(data: List<Knowledgebase>): List<BaseUi> = data.map { mapKnowledgebaseToUi(it) }

  /**
   * Subcategories are mapped recursively, and a null subcategory list stays null. Every node built
   * here gets parentId 0, at any depth. Translations become a mutable list.
   */
  fun mapKnowledgebaseToUi(data: Knowledgebase): BaseUi {
    return BaseUi(
      id = data.id,
      image = mapKnowledgebaseImageToDomain(data.image),
      visibility = data.visibility,
      tag = data.tag,
      kind = data.kind,
      subcategories = data.subcategories?.map { mapKnowledgebaseToUi(it) },
      translations = data.translations.map { mapKnowledgebaseTranslationToDomain(it) }.toMutableList(),
      parentId = 0
    )
  }

  fun mapKnowledgebaseImageToDomain(knowledgebaseImage: KnowledgebaseImage): KnowledgebaseImageUi {
    return KnowledgebaseImageUi(knowledgebaseImage.url)
  }

  fun mapKnowledgebaseTranslationToDomain(knowledgebaseTranslation: KnowledgebaseTranslation): KnowledgebaseTranslationUi {
    return KnowledgebaseTranslationUi(
      knowledgebaseTranslation.id,
      knowledgebaseTranslation.language,
      knowledgebaseTranslation.title,
      knowledgebaseTranslation.content,
      knowledgebaseTranslation.link
    )
  }

  /**
   * The bound on T makes subcategories the same type, so the recursion stays typed. A null
   * subcategory list becomes an empty list, and every nested result carries the same query.
   */
  fun <T : ContentComparatorUi<T>> mapUiToSearchUi(dataUi: T, query: String): MatchSearchResultUi {
    return with(dataUi) {
      MatchSearchResultUi(
        query,
        id,
        image,
        visibility,
        tag,
        kind,
        subcategories?.map { mapUiToSearchUi(it, query) } ?: emptyList(),
        translations,
        parentId
      )
    }
  }

  /**
   * Entry point for DomainMapper; the argument must be a List<Knowledgebase>.
   */
  override fun mapToUi(o: Any): List<BaseUi> = mapToUi(o as List<Knowledgebase>)
}

/*
 * Narrows knowledge-base category items for display, changing the items it is given rather than
 * copying them. The three-argument visibility filter picks one category by position. It either
 * keeps that category or prunes its subcategories for a private or public audience. It then hands
 * the result, which has at most one element, to the single-argument filter, which does the same
 * keep-or-prune step by content kind. filterCategories separately trims each category's and
 * subcategory's translations to one entry: the device language first, then French, then the first
 * translation.
 */
package com.melvonor.knowledgebase.presentation.tools

import com.melvonor.knowledgebase.presentation.models.KnowledgebaseTranslationUi
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseUiItem
import java.util.Locale

/**
 * Holds no state; every method works only on its arguments and the companion constants.
 */
class FilterUtils {

    /**
     * Only categories[position] is examined, so position must be a valid index whenever the list
     * is non-empty; an empty list gives an empty result. A category with subcategories is always
     * kept, and its subcategories are pruned in place; one without subcategories is kept only if
     * its own visibility fits. Private audiences accept private, all and tags; public audiences
     * also accept profiles.
     */
    fun <T : KnowledgebaseUiItem.ContentComparatorUi<T>> filterVisibilityCategories(
        categories: List<T>,
        isPrivate: Boolean,
        position: Int
    ): List<T> {
        val articlePositionCategoriesList = mutableListOf<T>()
        // Filter by visibility
        if (categories.isNotEmpty()) {
            if (isPrivate) {
                // private item
                if (!categories[position].subcategories.isNullOrEmpty()) {
                    articlePositionCategoriesList.add(
                        categories[position].apply {
                            subcategories = subcategories?.filter { category ->
                                category.visibility == PRIVATE || category.visibility == ALL
                                        || category.visibility == TAGS
                            } ?: listOf()
                        }
                    )
                } else {
                    if (categories[position].visibility == PRIVATE
                        || categories[position].visibility == ALL
                        || categories[position].visibility == TAGS
                    ) {
                        articlePositionCategoriesList.add(categories[position])
                    }
                }
            } else {
                // public item
                if (!categories[position].subcategories.isNullOrEmpty()) {
                    articlePositionCategoriesList.add(
                        categories[position].apply {
                            subcategories = subcategories?.filter { category ->
                                category.visibility == PUBLIC || category.visibility == ALL
                                        || category.visibility == TAGS || category.visibility == PROFILES
                            } ?: listOf()
                        }
                    )
                } else {
                    if (categories[position].visibility == PUBLIC
                        || categories[position].visibility == ALL
                        || categories[position].visibility == TAGS
                        || categories[position].visibility == PROFILES
                    ) {
                        articlePositionCategoriesList.add(categories[position])
                    }
                }
            }
        }
        // The result then goes through the kind filter, which may drop it or prune its
        // subcategories further.
        return filterVisibilityCategories(articlePositionCategoriesList)
    }

    /**
     * Looks only at the first element, so any later elements are discarded. Accepted kinds are
     * link, youtube, text and the empty string; a null kind fails every test and is removed.
     */
    fun <T : KnowledgebaseUiItem.ContentComparatorUi<T>> filterVisibilityCategories(categories: List<T>): List<T> {
        val articlePositionCategoriesList = mutableListOf<T>()
        // Filter by kind
        if (categories.isNotEmpty()) {
            if (!categories[0].subcategories.isNullOrEmpty()) {
                articlePositionCategoriesList.add(
                    categories[0].apply {
                        // A category whose subcategories all fail is still returned, with an empty
                        // subcategory list.
                        subcategories = subcategories?.filter { category ->
                            category.kind == KIND_LINK || category.kind == KIND_YOUTUBE || category.kind == KIND_TEXT
                                    || category.kind?.isEmpty() == true
                        }
                    }
                )
            } else {
                if (categories[0].kind == KIND_LINK
                    || categories[0].kind == KIND_YOUTUBE
                    || categories[0].kind == KIND_TEXT
                    || categories[0].kind?.isEmpty() == true
                ) {
                    articlePositionCategoriesList.add(categories[0])
                }
            }
        }
        return articlePositionCategoriesList
    }

    fun <T : KnowledgebaseUiItem.ContentComparatorUi<T>> filterCategories(categoriesList: List<T>): List<T> {
        // Language code of the device default locale, e.g. "de", compared against each
        // translation's language.
        val language = Locale.getDefault().language

        categoriesList.forEach { category ->
            val translations = mutableListOf<KnowledgebaseTranslationUi>()
            // Read before any check, so every category needs at least one translation; this first
            // entry is the fallback when nothing matches.
            translations.add(category.translations[0])
            var boolean = false
            for (i in category.translations.indices) {
                // Only detects whether the device language or French exists; the choice between
                // them is made below.
                if (category.translations[i].language == language || category.translations[i].language == "fr") {
                    boolean = true
                }
            }
            if (!boolean) {
                category.translations = translations
            } else {
                // A single translation that already matches is left untouched.
                if (category.translations.size > 1) {
                    // Prefer the user's language, fall back to French
                    var valid = mutableListOf<KnowledgebaseTranslationUi>()
                    // Example with device language de and translations [en, fr, de]: fr fills the
                    // empty list, then de replaces it, giving [de]. With [de, fr] the list is
                    // already non-empty when fr arrives, so fr is skipped. Several device-language
                    // entries leave the last one.
                    category.translations.forEach { translation ->
                        if (translation.language == language) {
                            valid = mutableListOf()
                            valid.add(translation)
                        } else if (valid.isEmpty() && translation.language == "fr") {
                            valid.add(translation)
                        }
                    }
                    category.translations = valid
                }
            }

            // Subcategories go through the same selection, each against its own translations;
            // deeper levels are not visited.
            if (!category.subcategories.isNullOrEmpty()) {
                for (i in category.subcategories!!.indices) {
                    val translationsList = mutableListOf<KnowledgebaseTranslationUi>()
                    // Each subcategory likewise needs at least one translation for this
                    // first-entry fallback.
                    category.subcategories?.getOrNull(i)?.translations?.get(0)?.let {
                        translationsList.add(
                            it
                        )
                    }
                    var needTranslations = false
                    for (j in category.subcategories!![i].translations.indices) {
                        if (category.subcategories!![i].translations[j].language == language || category.subcategories!![i].translations[j].language == "fr") {
                            needTranslations = true
                        }
                    }
                    if (!needTranslations) {
                        category.subcategories!![i].translations = translationsList
                    } else {
                        if (category.subcategories!![i].translations.size > 1) {
                            var validTranslations = mutableListOf<KnowledgebaseTranslationUi>()
                            category.subcategories!![i].translations.forEach { subTranslation: KnowledgebaseTranslationUi ->
                                if (subTranslation.language == language) {
                                    validTranslations = mutableListOf()
                                    validTranslations.add(subTranslation)
                                } else if (validTranslations.isEmpty() && subTranslation.language == "fr") {
                                    validTranslations.add(subTranslation)
                                }
                            }
                            category.subcategories!![i].translations = validTranslations
                        }
                    }
                }
            }
        }
        // Returns the same list instance, whose items were updated in place.
        return categoriesList
    }

    companion object {
        /**
         * Visibility values used by the visibility filter; PUBLIC and PROFILES below belong to the
         * same group.
         */
        const val PRIVATE = "private"
        const val ALL = "all"
        const val TAGS = "tags"
        /**
         * Kind values accepted by the kind filter, alongside an empty kind.
         */
        const val KIND_LINK = "link"
        const val KIND_YOUTUBE = "youtube"
        const val KIND_TEXT = "text"
        const val PUBLIC = "public"
        const val PROFILES = "profiles"
        private const val TAG = "FilterCategories"
    }
}

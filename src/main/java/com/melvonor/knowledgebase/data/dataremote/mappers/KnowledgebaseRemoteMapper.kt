/*
 * Turns the remote knowledge base and profile lists into domain models, keeping their order;
 * categories are copied field by field, nesting included.
 */
package com.melvonor.knowledgebase.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.knowledgebase.data.dataremote.models.KnowledgebaseRemote
import com.melvonor.knowledgebase.data.dataremote.models.ProfileKnowledgebaseRemote
import com.melvonor.knowledgebase.domain.models.Knowledgebase
import com.melvonor.knowledgebase.domain.models.KnowledgebaseImage
import com.melvonor.knowledgebase.domain.models.KnowledgebaseTranslation
import com.melvonor.knowledgebase.domain.models.ProfileKnowledgebase

/**
 * mapKnowledgebaseToDomain calls itself for each subcategory, so the domain tree has the remote
 * tree's shape: null subcategories stay null rather than becoming an empty list, and a category
 * two levels down is mapped two calls deep.
 */
object KnowledgebaseRemoteMapper : RemoteMapper<List<KnowledgebaseRemote>, List<Knowledgebase>> {

    override fun mapToDomain(dataRemote: List<KnowledgebaseRemote>): List<Knowledgebase> = dataRemote.map { mapKnowledgebaseToDomain(it) }

    /** A missing image becomes one with no url. */
    fun mapKnowledgebaseToDomain(dataRemote: KnowledgebaseRemote): Knowledgebase = Knowledgebase(
        dataRemote.id,
        KnowledgebaseImage(dataRemote.image?.url),
        dataRemote.visibility,
        dataRemote.tag,
        dataRemote.kind,
        dataRemote.subcategories?.map { mapKnowledgebaseToDomain(it) },
        dataRemote.translations.map { KnowledgebaseTranslation(it.id, it.language, it.title, it.content, it.link) }
    )
}

object ProfileKnowledgebaseRemoteMapper : RemoteMapper<List<ProfileKnowledgebaseRemote>, List<ProfileKnowledgebase>> {

    /**
     * Only uuid and title are carried over; an empty list maps to an empty list.
     */
    override fun mapToDomain(dataRemote: List<ProfileKnowledgebaseRemote>): List<ProfileKnowledgebase> =
        dataRemote.map { ProfileKnowledgebase(it.uuid, it.title) }
}

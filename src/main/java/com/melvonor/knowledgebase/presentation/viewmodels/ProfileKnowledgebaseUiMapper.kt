package com.melvonor.knowledgebase.presentation.viewmodels

import com.melvonor.knowledgebase.domain.models.ProfileKnowledgebase
import com.melvonor.knowledgebase.presentation.models.ProfileKnowledgebaseUi

/** Profiles as the dialog lists them, none checked yet. */
fun List<ProfileKnowledgebase>.mapToProfileUi(): List<ProfileKnowledgebaseUi> = map { ProfileKnowledgebaseUi(it.title, it.uuid) }

/*
 * One cached message text in a language, with its answer choices.
 */
package com.melvonor.messaging.data.datalocal.model

data class PayloadCache(
    val lang: String,
    val title: String,
    val content: String,
    val choices: List<ChoiceCache>
)

/*
 * Holds one language's title, content and answer choices for a message, tagged by the lang string.
 */
package com.melvonor.messaging.domain.model

data class Payload(
    val lang: String,
    val title: String,
    val content: String,
    val choices: List<Choice>
)

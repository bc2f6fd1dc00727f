/*
 * Pairs one answer option's numeric id with its display text, as one entry in a payload's choices.
 */
package com.melvonor.messaging.domain.model

data class Choice(
    val choiceId: Int,
    val text: String
)

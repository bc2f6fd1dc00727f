/*
 * One answer option of a cached payload: an id and its text.
 */
package com.melvonor.messaging.data.datalocal.model

data class ChoiceCache(
    val choiceId: Int,
    val text: String
)

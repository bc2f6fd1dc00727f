/*
 * Parcelable UI model holding one language's title, content and choices for a message.
 */
package com.melvonor.messaging.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayloadUi(
    val lang : String,
    val title: String,
    val content: String,
    val choices: List<ChoiceUi>
): Parcelable

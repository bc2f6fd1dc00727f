/*
 * Parcelable UI form of one choice, holding its id and text.
 */
package com.melvonor.messaging.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChoiceUi(val choiceId: Int, val text: String) : Parcelable

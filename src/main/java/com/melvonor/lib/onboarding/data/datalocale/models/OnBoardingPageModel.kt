/*
 * Describes one row of the on_boarding_page Room table, keyed by the string id. Only pageType,
 * pageVisibility and presentationHeight have defaults: PRESENTATION, ALL and 160. The drawable
 * logo may be null.
 */
package com.melvonor.lib.onboarding.data.datalocale.models

import androidx.annotation.DrawableRes
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melvonor.lib.onboarding.presentation.model.OnBoardingPageType
import com.melvonor.lib.onboarding.presentation.model.OnBoardingPageVisibility

@Entity(tableName = "on_boarding_page")
data class OnBoardingPageModel(
    @PrimaryKey val id: String,
    val type: String,
    val title: String,
    val description: String,
    @DrawableRes val logo: Int?,
    val pageType: OnBoardingPageType? = OnBoardingPageType.PRESENTATION,
    val pageVisibility: OnBoardingPageVisibility? = OnBoardingPageVisibility.ALL,
    val presentationHeight: Int = 160
)

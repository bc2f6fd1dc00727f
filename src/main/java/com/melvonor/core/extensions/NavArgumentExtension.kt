package com.melvonor.core.extensions

import androidx.navigation.NavArgument
import androidx.navigation.NavType

/**
 * A [NavArgument] whose default value is [value]; without [type] the type is inferred from the value.
 */
fun navArgumentOf(value: Any?, type: NavType<*>? = null, nullable: Boolean = value == null): NavArgument =
    NavArgument.Builder().setDefaultValue(value).setIsNullable(nullable).apply { type?.let { setType(it) } }.build()

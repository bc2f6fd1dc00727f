package com.melvonor.core.utils.navargs

import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.NavController

/**
 * Rebuilds a [SafeArgs] from a [Bundle] or from the arguments of the current destination.
 */
interface SafeArgsCompanion<T : SafeArgs> {
    fun fromBundle(bundle: Bundle?): T

    fun fromArguments(arguments: Map<String, NavArgument>?): T

    fun fromNavController(navController: NavController): T =
        fromArguments(navController.currentDestination?.arguments)

    /**
     * True when the current destination carries arguments that [fromNavController] can read.
     */
    fun isInstanceOf(navController: NavController): Boolean =
        runCatching { fromNavController(navController) }.isSuccess

    fun isNotInstanceOf(navController: NavController): Boolean = !isInstanceOf(navController)
}

/*
 * Queries the arguments declared on the NavController's current destination; a missing destination
 * counts as null arguments.
 */
package com.melvonor.core.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

fun Fragment.argsIsNull() = findNavController().currentDestination?.arguments == null

fun Fragment.argsIsNotNull() = !argsIsNull()

/**
 * These two return Boolean? and yield null when there is no current destination.
 */
fun Fragment.argsIsEmpty() = findNavController().currentDestination?.arguments?.isEmpty()

fun Fragment.argsIsNotEmpty() = findNavController().currentDestination?.arguments?.isNotEmpty()

fun Fragment.argsIsNullOrEmpty() =
    findNavController().currentDestination?.arguments.run { this == null || isEmpty() }

fun Fragment.argsIsNotNullOrEmpty() =
    findNavController().currentDestination?.arguments.run { this != null && isNotEmpty() }

/*
 * Gives readable names to a countdown map's uuid keys and StatCountDown values.
 */
package com.melvonor.core.statistics.statcountdown

import java.util.HashMap

val HashMap<String, StatCountDown>.uuids get() = keys
val HashMap<String, StatCountDown>.StatCountDownList get() = values

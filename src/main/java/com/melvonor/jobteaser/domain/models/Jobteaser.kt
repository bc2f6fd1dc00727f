/*
 * Holds one job teaser's display fields; only the title is required.
 */
package com.melvonor.jobteaser.domain.models

data class Jobteaser(
  val title: String,
  val company: String?,
  val logo: String?,
  val type: String?,
  val position: String?,
  val location: String?,
  val deadline: String?,
  val link: String?,
)

/*
 * Pairs a list of job teasers with a timestamp string.
 */
package com.melvonor.jobteaser.domain.models

data class JobteaserList(
  val timestamp: String,
  val jobteaserList: List<Jobteaser>
)

/*
 * A mutable UI model of a problem report. Every field is a var with a default, so the form can
 * build it empty and fill it in field by field.
 */
package com.melvonor.problemreport.presentation.models

data class ProblemReportUi(var kind: String = "",
                           var title: String = "",
                           var description: String? = null,
                           var location: String = "",
                           var latitude: String? = null,
                           var longitude: String? = null,
                           var pictures: ArrayList<String>? = null)

package com.melvonor.directory.data.datalocale.models.datamodels

import androidx.room.Embedded
import androidx.room.Relation

// Links a directory entry to its e-mails and phones through DirectoryModel.uid -> userId.
data class DirectoryWithEmailOrPhone(
    @Embedded val directory: DirectoryModel,
    @Relation(
        parentColumn = "uid",
        entityColumn = "userId"
    )

    val email: List<EmailModel>?,
    @Relation(
        parentColumn = "uid",
        entityColumn = "userId"
    )

    val phone: List<PhoneModel>?
)

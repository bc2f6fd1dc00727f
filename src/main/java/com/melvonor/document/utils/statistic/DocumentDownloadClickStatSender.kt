/*
 * Reports document download clicks under the caller's key, else the default download key.
 */
package com.melvonor.document.utils.statistic

import com.melvonor.core.statistics.StatSender

internal class DocumentDownloadClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(DocumentStatConst.clickOnDocumentDownloadKey(key))

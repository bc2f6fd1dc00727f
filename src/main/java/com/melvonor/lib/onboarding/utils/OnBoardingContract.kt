/*
 * Builds the intent that starts the onboarding activity, with its page arguments packed into the
 * extras. It turns the activity's result code into a three-value enum. Only the result code is
 * read, and any data intent returned with it is ignored.
 */
package com.melvonor.lib.onboarding.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.melvonor.lib.onboarding.presentation.OnBoardingActivity
import com.melvonor.lib.onboarding.utils.navargs.OnBoardingActivityArgs

class OnBoardingContract : ActivityResultContract<OnBoardingActivityArgs, OnBoardingContract.Result>() {

    enum class Result {
        OK, CANCELED, UNKNOWN;
    }

    companion object {
        private val TAG = OnBoardingContract::class.java.simpleName
    }

    override fun createIntent(context: Context, input: OnBoardingActivityArgs): Intent {
        // The extras use the same key that OnBoardingActivityArgs.fromBundle reads.
        return Intent(context, OnBoardingActivity::class.java).putExtras(input.toBundle())
    }

    /**
     * f.e.:
     * RESULT_OK -1
     */
    @SuppressLint("SwitchIntDef")
    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        // Any code other than OK or CANCELED maps to UNKNOWN, including custom codes such as
        // RESULT_FIRST_USER.
        return when (resultCode) {
            Activity.RESULT_OK -> Result.OK
            Activity.RESULT_CANCELED -> Result.CANCELED
            else -> Result.UNKNOWN
        }
    }

}

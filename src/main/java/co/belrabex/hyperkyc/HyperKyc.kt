package co.belrabex.hyperkyc

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import co.belrabex.hyperkyc.data.models.HyperKycConfig
import co.belrabex.hyperkyc.data.models.result.HyperKycResult
import co.belrabex.hyperkyc.ui.HKMainActivity
import co.belrabex.hyperlogger.HyperLogger

object HyperKyc {

    /** Notes the user and document a coming workflow is for in the SDK's log. */
    @JvmStatic
    fun prefetch(context: Context, userId: String?, documentId: String?) {
        HyperLogger.getInstance().log(
            HyperLogger.Level.DEBUG,
            "HyperKyc - prefetch: app=${context.packageName}, userId=$userId, documentId=$documentId"
        )
    }

    /** Runs the workflow of a HyperKycConfig; a workflow left without a result is user_cancelled. */
    class Contract : ActivityResultContract<HyperKycConfig, HyperKycResult>() {
        override fun createIntent(context: Context, input: HyperKycConfig): Intent =
            Intent(context, HKMainActivity::class.java).putExtra(HKMainActivity.EXTRA_CONFIG, input)

        override fun parseResult(resultCode: Int, intent: Intent?): HyperKycResult =
            intent?.getSerializableExtra(HKMainActivity.EXTRA_RESULT) as? HyperKycResult
                ?: HyperKycResult("user_cancelled")
    }
}

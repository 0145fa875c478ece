/*
 * Drives the mini-KYC bottom sheet in steps: the mobile entry first, then the Aadhaar number with
 * an OTP, with up to two buttons for backup KYC modes alongside. Clicks launch suspend steps on
 * the view's lifecycle scope, and the answers arrive on KycViewModel's companion shared flows,
 * which onViewCreated collects; each handler then switches views and updates the sheet's own
 * state. A few flags tie the steps together. otpSent decides what the Aadhaar button does,
 * submitFailed picks the retry submit, resent allows one automatic resend of a call without
 * answer, and pendingOption matches an option answer to the button that asked for it.
 */
package com.a23.games.KycModule.View

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import com.a23.games.DrawableIds
import com.a23.games.KycModule.Data.KycApiResponse
import com.a23.games.KycModule.Domain.BackupModeOption
import com.a23.games.KycModule.Domain.KYCMiniSubmit
import com.a23.games.KycModule.Domain.KYCMobile
import com.a23.games.KycModule.ViewModel.KycViewModel
import com.a23.games.StringIds
import com.a23.games.common.AppLogger
import com.a23.games.databinding.KycVerificationBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The KYC bottom sheet the lobby shows where a feature needs KYC first (mini KYC): the player's
 * mobile number, then the Aadhaar number and its OTP, or one of the backup KYC modes the backend
 * offers for the mobile. The calls go through KycViewModel; their answers come back through its
 * shared flows.
 */
class KycBottomSheet : BottomSheetDialogFragment() {
    /** The screen the sheet is shown over. */
    var sheetContext: Context? = null

    /** The feature the sheet was opened from. */
    var displayFrom: String? = null

    /** The KYC flow the sheet starts (hyperkyc). */
    var kycType: String? = null

    lateinit var binding: KycVerificationBottomSheetBinding

    /**
     * The backup modes on show, at most three because onKycMobile takes three. Indices 0 and 1
     * match the two buttons.
     */
    private var options: List<BackupModeOption> = emptyList()
    /**
     * Indices of options whose last submit failed. A click on such a button goes to its retry step
     * instead of a first submit.
     */
    private val failedOptions = HashSet<Int>()
    /**
     * Index of the option waiting for its answer, or -1 when none is. submitPriorityOption refuses
     * a new submit while it is set, and onOptionSubmit resets it before doing anything else.
     */
    private var pendingOption = -1
    /**
     * Set once the OTP has been sent. From then on the Aadhaar button submits the OTP instead of
     * asking for one.
     */
    private var otpSent = false
    /**
     * Set after a submit that ended in an error, so the next submitOtp goes through the retry
     * step. It clears only on a successful submit.
     */
    private var submitFailed = false
    /**
     * The last OTP submit made, kept so that a submit without answer can be sent once more with
     * the same data.
     */
    private var lastSubmit: KYCMiniSubmit? = null

    /** A call without answer is sent once more by itself; this is set once that is done. */
    private var resent = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppLogger.getInstance().logDebug("KycBottomSheet", "from $displayFrom type $kycType")
        binding = KycVerificationBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mobileLayout.mobileSubmitButton.setOnClickListener { submitMobile() }
        binding.aadhaarLayout.submitButton.setOnClickListener {
            // resent is cleared before each OTP request so that each request gets its own single
            // resend.
            if (otpSent) submitOtp() else launchStep { resent = false; SendOtpCoroutine(this) }
        }
        // The two buttons stand for options 0 and 1. addCashSuggestions may be absent from the
        // layout, and then option 1 has no button.
        binding.buttonsLayout.minAmountText.setOnClickListener { chooseOption(0) }
        binding.buttonsLayout.addCashSuggestions?.setOnClickListener { chooseOption(1) }
        disableButton(binding.mobileLayout.mobileSubmitButton)
        disableButton(binding.aadhaarLayout.submitButton)
        binding.mobileLayout.mobileInput.addTextChangedListener(MobileInputWatcher(this))
        binding.aadhaarLayout.aadhaarInput.addTextChangedListener(AadhaarInputWatcher(this))
        binding.aadhaarLayout.otpInput.addTextChangedListener(OtpInputWatcher(this))
        (dialog as? BottomSheetDialog)?.behavior?.let {
            // The sheet opens fully expanded rather than at its peek height.
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.addBottomSheetCallback(SheetStateCallback(this))
        }

        // Everything runs on the view's lifecycle scope, so collectors and steps are cancelled
        // when the view is destroyed. The flows replay nothing, so answers emitted while no view
        // is collecting are never seen.
        val scope = viewLifecycleOwner.lifecycleScope
        ContextCompat.getDrawable(requireContext(), DrawableIds.kyc_sheet_background)?.let {
            scope.launch(block = BannerVideoBackgroundContinuation(this, it))
        }
        // Each flow gets its own coroutine, since collect suspends until the scope ends.
        scope.launch { KycViewModel.kycMobile.collect { onKycMobile(it) } }
        scope.launch { KycViewModel.aadhaarOtp.collect { onAadhaarOtp(it) } }
        scope.launch { KycViewModel.miniKycSubmit.collect { onMiniKycSubmit(it) } }
        scope.launch { KycViewModel.optionSubmit.collect { onOptionSubmit(it) } }
    }

    /**
     * Only isClickable and the background change; isEnabled is left as it is.
     */
    fun enableButton(button: View) {
        button.isClickable = true
        button.setBackgroundResource(DrawableIds.pf_green_button_selector)
    }

    fun disableButton(button: View) {
        button.isClickable = false
        button.setBackgroundResource(DrawableIds.disable_aadhaar_button_gradient)
    }

    /** Asks for the OTP of the Aadhaar number typed. */
    suspend fun sendAadhaarOtp() {
        // A new KycViewModel is made for each call. Its answer reaches the sheet through the
        // shared aadhaarOtp flow, not as a return value.
        KycViewModel().sendAadhaarOtp(binding.aadhaarLayout.aadhaarInput.text.toString())
    }

    private fun launchStep(step: suspend () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch { step() }
    }

    private fun showMessage(message: String?) {
        binding.kycStatusText.text = message
        // A null or empty message hides the status line, so showMessage(null) clears any earlier
        // message.
        binding.kycStatusText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun submitMobile() {
        // The number is kept in the companion, where every later view model call reads it.
        KycViewModel.mobile = binding.mobileLayout.mobileInput.text.toString()
        launchStep { FetchKycDataCoroutine() }
    }

    private fun onKycMobile(response: KycApiResponse<KYCMobile>) {
        KycMobileResponseHandler.onKycMobileResponse(response)
        when (response) {
            is KycApiResponse.Success -> {
                // A success without data leaves the sheet on the mobile step and shows no message.
                val mobile = response.data ?: return
                showMessage(null)
                binding.mobileLayout.root.visibility = View.GONE
                binding.aadhaarLayout.root.visibility = View.VISIBLE
                // Only the first three backup modes are kept. For example, five offered modes give
                // buttons to the first two and keep the third for the fallback after the second
                // fails.
                showOptions(mobile.backupModes.orEmpty().take(3))
                // A 1x1 light-grey bitmap is handed to the banner load together with a new image
                // loader.
                val placeholder = BitmapDrawable(resources, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) })
                val bannerLoad = TopBannerGifLoadContinuation(ImageLoader(requireContext()), this, mobile, placeholder)
                viewLifecycleOwner.lifecycleScope.launch { bannerLoad(this) }
            }
            is KycApiResponse.DataError1 -> showMessage(response.error)
            is KycApiResponse.DataError2 -> showMessage(response.error)
        }
    }

    private fun onAadhaarOtp(response: KycApiResponse<String>) {
        when (response) {
            is KycApiResponse.Success -> {
                otpSent = true
                showMessage(response.data)
                // After the OTP is sent, the Aadhaar number is locked, the OTP field appears, and
                // the button turns into the verify button, disabled again.
                binding.aadhaarLayout.aadhaarInput.isEnabled = false
                binding.aadhaarLayout.otpInput.visibility = View.VISIBLE
                binding.aadhaarLayout.submitButton.setText(StringIds.kyc_sheet_verify_otp)
                disableButton(binding.aadhaarLayout.submitButton)
            }
            is KycApiResponse.DataError1 -> showMessage(response.error)
            is KycApiResponse.DataError2 -> {
                // A call without answer is resent once. A second one in a row, before the next
                // click clears resent, shows its error.
                if (resent) {
                    showMessage(response.error)
                } else {
                    resent = true
                    launchStep { RetryInitCoroutine(this) }
                }
            }
        }
    }

    private fun submitOtp() {
        val submit = KYCMiniSubmit(
            KycViewModel.mobile,
            binding.aadhaarLayout.aadhaarInput.text.toString(),
            binding.aadhaarLayout.otpInput.text.toString(),
            null,
        )
        lastSubmit = submit
        // resent is cleared so that this submit gets its own single resend.
        resent = false
        if (submitFailed) {
            launchStep { SubmitMiniKycRetryCoroutine(submit) }
        } else {
            launchStep { SubmitMiniKycCoroutine(submit) }
        }
    }

    private fun onMiniKycSubmit(response: KycApiResponse<String>) {
        val submit = lastSubmit
        when {
            response is KycApiResponse.Success -> {
                submitFailed = false
                showMessage(getString(StringIds.kyc_sheet_verified))
                disableButton(binding.aadhaarLayout.submitButton)
            }
            // Only a no-answer error (DataError2) is resent, once, and only if there is a submit
            // to resend. A backend error (DataError1) or a second no-answer falls to the else
            // branch.
            response is KycApiResponse.DataError2 && !resent && submit != null -> {
                resent = true
                launchStep { SubmitMiniKycErrorCoroutine(submit) }
            }
            else -> {
                submitFailed = true
                // The message is the error carried by either error type; a Success never gets here
                // because the first branch takes it.
                showMessage((response as? KycApiResponse.DataError1)?.error ?: (response as? KycApiResponse.DataError2)?.error)
            }
        }
    }

    /**
     * Buttons exist only for indices 0 and 1. Any other index, such as the third option, has no
     * button.
     */
    private fun optionButton(index: Int): TextView? = when (index) {
        0 -> binding.buttonsLayout.minAmountText
        1 -> binding.buttonsLayout.addCashSuggestions
        else -> null
    }

    /** The first two backup modes get a button; a third is tried when the second one fails. */
    private fun showOptions(backupModes: List<BackupModeOption>) {
        options = backupModes
        binding.buttonsLayout.root.visibility = if (options.isEmpty()) View.GONE else View.VISIBLE
        // Buttons past the number of options are hidden; for example, a single option shows only
        // the first button. With no options the whole row is gone.
        for (index in 0..1) {
            val button = optionButton(index) ?: continue
            button.visibility = if (index < options.size) View.VISIBLE else View.GONE
            if (index < options.size) {
                button.text = options[index].title
                enableButton(button)
            }
        }
    }

    private fun chooseOption(index: Int) {
        val name = "priority_option_" + (index + 1)
        // The step depends on the button and its history. With a single option, the first button
        // takes the fallback step; otherwise a button whose last submit failed takes its retry
        // step, and any other takes its first submit.
        val step: suspend CoroutineScope.() -> Unit = when {
            index == 0 && options.size == 1 -> PriorityOptionFirstFallbackContinuation(this, name, options)
            index == 0 && index in failedOptions -> PriorityOptionFirstRetryContinuation(this, name, options)
            index == 0 -> PriorityOptionFirstSubmitContinuation(this, name, options)
            index in failedOptions -> PriorityOptionSecondRetryContinuation(this, name, options)
            else -> PriorityOptionSecondSubmitContinuation(this, name, options)
        }
        viewLifecycleOwner.lifecycleScope.launch(block = step)
    }

    private fun onOptionSubmit(response: KycApiResponse<String>) {
        // pendingOption is read and cleared first. An answer that arrives with nothing pending
        // (index -1) is ignored, and a new option can be submitted again.
        val index = pendingOption
        pendingOption = -1
        if (index < 0) {
            return
        }
        val button = optionButton(index)
        val title = options[index].title
        if (response is KycApiResponse.Success) {
            // A success clears the failure mark, shows the backend's message and relabels the
            // button as submitted. The button stays unclickable as submitPriorityOption left it.
            failedOptions.remove(index)
            showMessage(response.data)
            button?.text = getString(StringIds.kyc_option_submitted, title)
        } else {
            failedOptions.add(index)
            showMessage((response as? KycApiResponse.DataError1)?.error ?: (response as? KycApiResponse.DataError2)?.error)
            if (button != null) {
                button.text = getString(StringIds.kyc_option_retry, title)
                enableButton(button)
            }
            // When the second of three options fails, the third is tried at once, even though it
            // has no button of its own.
            if (index == 1 && options.size == 3) {
                viewLifecycleOwner.lifecycleScope.launch(block = PriorityOptionThirdSubmitContinuation(this, "priority_option_3", options))
            }
        }
    }

    companion object {
        /** Submits the backup mode the player chose; its button shows the submit until the answer comes. */
        suspend fun submitPriorityOption(sheet: KycBottomSheet, optionName: String, option: BackupModeOption, button: View?) {
            AppLogger.getInstance().logDebug("KycBottomSheet", "$optionName: ${option.mode}")
            // Only one option may be pending at a time; a submit while another is waiting does
            // nothing.
            if (sheet.pendingOption >= 0) return
            // indexOf finds the first option equal to this one, since BackupModeOption is a data
            // class. Two equal modes therefore share the index of the first.
            sheet.pendingOption = sheet.options.indexOf(option)
            if (button != null) {
                sheet.disableButton(button)
                (button as? TextView)?.setText(StringIds.kyc_option_submitting)
            }
            // The submit carries only the mobile and the chosen mode, with no Aadhaar number or
            // OTP.
            coroutineScope(SubmitKycMiniContinuation(KYCMiniSubmit(KycViewModel.mobile, null, null, option.mode)))
        }
    }
}

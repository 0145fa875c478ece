/*
 * Shows the add-cash screen and passes each input to AddCashViewModel, which holds the amounts,
 * bonus and order, while the fragment only draws what the view model's flows emit. Typing in the
 * amount field, tapping a suggestion tile or a min/max chip, and applying or removing a bonus code
 * all end in the view model recomputing the split and bonus. That result comes back through the
 * collectors started in onViewCreated. Pay asks the view model for an order, then opens Razorpay
 * checkout through AddCashActivity or Juspay's payment page, depending on the session's gateway.
 * The order id kept from that step lets the refresh button, and any caller of checkOrderStatus,
 * fetch the payment's outcome.
 */
package com.a23.games.AddCash.View

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.a23.games.AddCash.Domain.AddCashLimitUiState
import com.a23.games.AddCash.Domain.AddCashStateEditTextDetailsModel
import com.a23.games.AddCash.Domain.AddCashSuggestionsUiState
import com.a23.games.AddCash.Domain.AlertState
import com.a23.games.AddCash.Domain.GSTWalletBonusInfo
import com.a23.games.AddCash.ViewModel.AddCashViewModel
import com.a23.games.AddCash.ViewModel.SuggestionTextMapper
import com.a23.games.AddCash.ViewModel.sendAddCashDetailsClickToMLT
import com.a23.games.AddCash.ViewModel.sendAddCashFailureTryAgainClickToMLT
import com.a23.games.AddCash.ViewModel.sendAddCashInfoClickToMLT
import com.a23.games.AddCash.ViewModel.sendAddCashPlayNowClickToMLT
import com.a23.games.AddCash.ViewModel.sendAddCashRefreshButtonClickToMLT
import com.a23.games.AddCash.ViewModel.sendAddCashRetryButtonClickToMLT
import com.a23.games.AddCash.ViewModel.sendJuspayInitFailureToMLT
import com.a23.games.AddCash.ViewModel.sendProcessPayApiResponseToJuspayPageOpenEventToMLT
import com.a23.games.AddCash.ViewModel.sendRazorPayTransactionApiCallInvokeToMLT
import com.a23.games.AddCash.ViewModel.sendYouGetExpandClickToMlt
import com.a23.games.Utils.JuspayManager
import com.a23.games.common.AppSession
import com.a23.games.common.ClickGuard
import com.a23.games.databinding.PfAddcashFragmentBinding
import com.a23.games.dialogs.MessageDialog
import com.a23.games.wallet.model.RazorPayModel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * The add-cash screen: the amount with its tiles and min/max chips, the deposit/GST details, the
 * bonus code and pay. Its state comes from AddCashViewModel's flows through the collectors.
 */
class AddCashFragment : Fragment() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PfAddcashFragmentBinding
    /**
     * Kept from onAttach and used for toasts, dialogs, tile views and the cast to AddCashActivity
     * when Razorpay is the gateway; it is null before attach.
     */
    var fragmentContext: Context? = null
    lateinit var viewModel: AddCashViewModel
    /**
     * One shared flag object: the same instance is handed to BonusCodeWatcher. It is set to true
     * right before each write the code itself makes to the bonus code field, whether from remove,
     * a tile or the link data.
     */
    private val skipNextBonusChange = Ref.BooleanRef()
    /**
     * Set from each order that submit returns; checkOrderStatus does nothing while it is null, and
     * the refresh click then reports an empty string.
     */
    private var orderId: String? = null
    /**
     * Decides what retry does: true after onPaymentFailed, so retry pays again; false, reset by
     * each pay, so retry reloads the details.
     */
    private var paymentFailed = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PfAddcashFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the view model and its flows outlive a configuration change
        // of the view but not the fragment's removal.
        viewModel = ViewModelProvider(this, ViewModelFactory())[AddCashViewModel::class.java]
        binding.amountET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit reaches the view model, including setText from tiles, chips and the link
            // data, and the view model then recomputes the split and checks the limits.
            override fun afterTextChanged(s: Editable?) = viewModel.onAmountChanged(s.toString())
        })
        binding.bonusCodeET.addTextChangedListener(BonusCodeWatcher(skipNextBonusChange, this))
        // Sends the current amount with the code, so a valid code is applied to that amount at
        // once.
        binding.applyButton.setOnClickListener { viewModel.applyBonusCode(binding.bonusCodeET.text.toString(), amount()) }
        binding.removeBonusButton.setOnClickListener {
            // Flagged before the field is cleared, so the clear is marked as the code's own write;
            // the view model then drops the bonus and recomputes the amount.
            skipNextBonusChange.element = true
            binding.bonusCodeET.setText("")
            viewModel.removeBonus(amount())
        }
        binding.submitButton.setOnClickListener { pay() }
        binding.detailsText.setOnClickListener {
            sendYouGetExpandClickToMlt()
            lifecycleScope.launch { viewModel.sendAddCashDetailsClickToMLT() }
        }
        binding.gstBonusInfoText.setOnClickListener { lifecycleScope.launch { viewModel.sendAddCashInfoClickToMLT("gst") } }
        // Retry is hidden at once. After a failed payment it repeats pay with the current amount;
        // otherwise it reloads the consolidated details, which is the case it is shown for when
        // they could not be loaded.
        binding.retryButton.setOnClickListener {
            binding.retryButton.visibility = View.GONE
            if (paymentFailed) {
                lifecycleScope.launch { viewModel.sendAddCashFailureTryAgainClickToMLT() }
                pay()
            } else {
                sendAddCashRetryButtonClickToMLT()
                viewModel.loadConsolidatedData()
            }
        }
        binding.refreshButton.setOnClickListener {
            // Reports the click with the last order id, or an empty string when there is no order,
            // before fetching the status.
            sendAddCashRefreshButtonClickToMLT(orderId ?: "")
            checkOrderStatus()
        }
        binding.playNowButton.setOnClickListener {
            sendAddCashPlayNowClickToMLT()
            activity?.finish()
        }
        // Each collection runs in lifecycleScope and ends with the fragment's lifecycle; each
        // collector is built with this fragment.
        lifecycleScope.launch { viewModel.alertState.collect(AlertStateCollector(this@AddCashFragment)) }
        lifecycleScope.launch { viewModel.buttonState.collect(ButtonStateCollector(this@AddCashFragment)) }
        lifecycleScope.launch { viewModel.editTextDetails.collect(EditTextDetailsCollector(this@AddCashFragment)) }
        lifecycleScope.launch { viewModel.gstBonusInfo.collect(GstBonusInfoCollector(this@AddCashFragment)) }
        lifecycleScope.launch { viewModel.suggestions.collect(SuggestionsCollector(this@AddCashFragment)) }
        lifecycleScope.launch { viewModel.limitState.collect { updateLimitState(it) } }
        // Started after the collectors are launched; the loader state, and later the tiles, GST
        // info or an error, reach the screen through them.
        viewModel.loadConsolidatedData()
    }

    /**
     * The raw field text; the view model treats empty or non-numeric text as 0.
     */
    private fun amount() = binding.amountET.text.toString()

    private fun pay() {
        // Clears the failure flag so that a later failure can be told apart. The gateway opens
        // only when the view model returns an order; a failed create_order shows an alert instead.
        paymentFailed = false
        viewModel.submit(amount()) { order ->
            orderId = order.orderId
            // Case-insensitive match on the session's gateway, the same test the view model uses
            // for create_order; any other value goes to Juspay. The Razorpay path needs the host
            // to be AddCashActivity.
            if ("razorPay".equals(AppSession.getInstance().getPaymentGateway(), ignoreCase = true)) {
                lifecycleScope.launch { viewModel.sendRazorPayTransactionApiCallInvokeToMLT() }
                (fragmentContext as AddCashActivity).openCheckout(order)
            } else {
                openJuspay(order)
            }
        }
    }

    /** Juspay's payment page for the order; its result is the order's status, fetched on refresh. */
    private fun openJuspay(order: RazorPayModel) {
        // Initialised on first use; a failed init leaves hyperServices null, which the check below
        // catches and reports.
        if (JuspayManager.hyperServices == null) {
            JuspayManager.initJuspay(requireActivity(), "addCash", "paymentPage")
        }
        val services = JuspayManager.hyperServices
        if (services == null) {
            lifecycleScope.launch { viewModel.sendJuspayInitFailureToMLT() }
            return
        }
        val config = AppSession.getInstance().getPaymentConfig()
        // The request id and the payload's orderId are both the order's id. The result is not read
        // here; the refresh button fetches it.
        services.process(JSONObject().put("requestId", order.orderId).put("service", config.service).put("payload", JSONObject()
            .put("action", "paymentPage").put("merchantId", config.merchantId).put("clientId", config.clientId)
            .put("orderId", order.orderId).put("amount", order.amount)))
        lifecycleScope.launch { viewModel.sendProcessPayApiResponseToJuspayPageOpenEventToMLT() }
        // Shown so the player can ask for the order status after leaving the Juspay page.
        binding.refreshButton.visibility = View.VISIBLE
    }

    /** The gateway reported a payment: its order's status decides between play now and refresh. */
    fun checkOrderStatus() {
        val id = orderId ?: return
        // On success only play now shows. Any other status, including a missing one when the call
        // failed, keeps refresh visible for another try.
        viewModel.checkOrderStatus(id) { status ->
            val paid = "success".equals(status.status, ignoreCase = true)
            binding.playNowButton.visibility = if (paid) View.VISIBLE else View.GONE
            binding.refreshButton.visibility = if (paid) View.GONE else View.VISIBLE
        }
    }

    /** The gateway reported a failed payment: try again is offered. */
    fun onPaymentFailed(code: Int, message: String?) {
        // Marks the failure first, so the retry button now shown pays again rather than reloading.
        paymentFailed = true
        binding.retryButton.visibility = View.VISIBLE
        viewModel.onPaymentFailed(code, message)
    }

    fun updateAlertState(state: AlertState) {
        // Without a message nothing happens, not even the retry button.
        val message = state.displayMessage ?: return
        if (state.showAlert) {
            AppSession.getInstance().setMessageDialog(MessageDialog(fragmentContext, "Add Cash", message, "OK"))
        } else if (state.showToast) {
            Toast.makeText(fragmentContext, message, Toast.LENGTH_SHORT).show()
        }
        // The details never loaded (response is still null), so retry is offered, and with
        // paymentFailed false it reloads them.
        if (viewModel.response == null) {
            binding.retryButton.visibility = View.VISIBLE
        }
    }

    fun enableSubmitButton() {
        binding.submitButton.isEnabled = true
    }

    fun disableSubmitButton() {
        binding.submitButton.isEnabled = false
    }

    fun updateEditTextDetails(details: AddCashStateEditTextDetailsModel) {
        val bonus = details.addCashBonusModel
        // With a bonus model the pay button shows the entered amount, e.g. "Pay ₹500"; otherwise
        // it shows the header string.
        binding.submitButton.text = if (bonus == null) getString(com.a23.games.R.string.pf_addcash_header) else "Pay ₹${details.enteredAmount}"
        // Example: gstAmount 18.0 and youGetAmount 118.0 give "GST ₹18.0, you get ₹118.0". The
        // instant bonus is appended only when showInstantBonus is set.
        binding.detailsText.text = if (bonus == null) "" else
            "GST ₹${bonus.gstAmount}, you get ₹${bonus.youGetAmount}" + if (bonus.showInstantBonus) " (instant bonus ₹${bonus.totalInstantBonusAmt})" else ""
        // Remove shows while the view model holds an applied bonus, read at each details update.
        binding.removeBonusButton.visibility = if (viewModel.appliedBonus != null) View.VISIBLE else View.GONE
    }

    fun updateGstBonusInfo(info: GSTWalletBonusInfo) {
        // Empty when GST is 0.0, which is also the value when the details lack GST data; 18.0
        // shows "18% GST " followed by the mode.
        binding.gstBonusInfoText.text = if (info.gstPercentage == 0.0) "" else
            "${info.gstPercentage.toInt()}% GST ${info.gstMode}" + if (info.bonusEnabled) ", given back as bonus" else ""
    }

    fun updateSuggestions(state: AddCashSuggestionsUiState) {
        // Rebuilt from scratch on each emission, so old tiles and their listeners are dropped.
        binding.suggestionsLayout.removeAllViews()
        state.suggestionsList?.forEach { tile ->
            val view = TextView(fragmentContext)
            view.text = SuggestionTextMapper(tile)
            view.setPadding(16, 8, 16, 8)
            view.setOnClickListener {
                binding.amountET.setText(tile.amount)
                // A tile's bonus code is written only when it has one; otherwise the amount write
                // alone leaves any typed code in place.
                if (!tile.bonusCode.isNullOrEmpty()) {
                    skipNextBonusChange.element = true
                    binding.bonusCodeET.setText(tile.bonusCode)
                }
            }
            binding.suggestionsLayout.addView(view)
        }
        binding.minMaxText.text = state.minMaxText
        // Limits that are missing or not whole numbers become 0 for the chips.
        val min = state.userMinAceLevelLimit?.toIntOrNull() ?: 0
        val max = state.userMaxAceLevelLimit?.toIntOrNull() ?: 0
        // Index 0 is the minimum chip and 1 the maximum; each listener gets both limits and the
        // shared ClickGuard.
        binding.minChip.setOnClickListener(MinMaxClickListener("Minimum", this, 0, min, max, ClickGuard.getInstance()))
        binding.maxChip.setOnClickListener(MinMaxClickListener("Maximum", this, 1, min, max, ClickGuard.getInstance()))
        // Prefills only while the amount field is empty and the details are loaded. Once an amount
        // is written the field is non-empty, so later emissions skip this.
        if (amount().isEmpty() && viewModel.response != null) {
            // The router's data (a page's or deep link's amount and "Bonus code"), read as the wallet reads it.
            val link = activity?.intent?.getSerializableExtra("addCashHashmapData") as? HashMap<*, *>
            ((link?.get("amount") as? String)?.takeIf { it.isNotEmpty() } ?: state.selectedSuggestion?.amount)?.let { binding.amountET.setText(it) }
            (link?.get("Bonus code") as? String)?.takeIf { it.isNotEmpty() && !"NA".equals(it, true) }?.let {
                // A link code that is neither empty nor "NA" (any case) is written with the flag
                // set, then applied to the amount just written.
                skipNextBonusChange.element = true
                binding.bonusCodeET.setText(it)
                viewModel.applyBonusCode(it, amount())
            }
        }
    }

    fun applyMinMaxSuggestion(index: Int, label: String, amount: Int) {
        // Writing the amount fires the amount watcher, so the view model recomputes; the cursor
        // then moves to the end.
        binding.amountET.setText(amount.toString())
        binding.amountET.setSelection(binding.amountET.text.length)
    }

    /** An amount over the player's limit: the limit's message, and KYC to raise it. */
    private fun updateLimitState(state: AddCashLimitUiState) {
        // With no breach model there is no dialog, whatever the flags.
        val breach = state.limitsBreachModel ?: return
        if (state.showLimitDialog) {
            AppSession.getInstance().setMessageDialog(MessageDialog(fragmentContext, breach.title,
                breach.message + if (state.showKycError) ". Complete your KYC to raise it." else "", "OK"))
        }
    }

    /** The add cash that waited (for KYC, consent) goes on: the details again, the amount checked again. */
    fun resumeAddCash() {
        // Once the details are in, the reload runs onAmountChanged again for any amount already
        // entered.
        viewModel.loadConsolidatedData()
    }

    fun onBack() {
        // "addCashInput" is the page id reported with the back click.
        viewModel.onBack("addCashInput")
    }
}

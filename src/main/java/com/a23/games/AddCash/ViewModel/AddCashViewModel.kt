/*
 * Holds the add-cash state, talks to the wallet backend, and exposes each piece of screen state as
 * its own StateFlow. loadConsolidatedData must succeed first: until response is set,
 * onAmountChanged ignores input, so no split, bonus or enabled pay button follows. Each amount
 * change splits the amount into deposit and GST, builds the applied code's bonus and may toast an
 * upsell. submit sends that last split to create_order, and checkOrderStatus stores the status
 * that onBack reports. Every backend call goes through call, which returns null on failure, and
 * each caller has its own fallback for null.
 */
package com.a23.games.AddCash.ViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a23.games.AddCash.Data.AddCashResult
import com.a23.games.AddCash.Domain.AddCashBonusModel
import com.a23.games.AddCash.Domain.AddCashLimitUiState
import com.a23.games.AddCash.Domain.AddCashStateEditTextDetailsModel
import com.a23.games.AddCash.Domain.AddCashSuggestionsUiState
import com.a23.games.AddCash.Domain.AlertState
import com.a23.games.AddCash.Domain.GSTWalletBonusInfo
import com.a23.games.AddCash.Domain.UpdateButtonState
import com.a23.games.common.AppSession
import com.a23.games.io.ServiceCall
import com.a23.games.preferences.PreferenceStore
import com.a23.games.wallet.model.AddCashResponseModel
import com.a23.games.wallet.model.ListOfBonus
import com.a23.games.wallet.model.OrderStatus
import com.a23.games.wallet.model.RazorPayModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The add-cash screen's state: the consolidated details from the backend (wallet/addcash_details),
 * the entered amount split into deposit and GST and checked against the limits, the applied bonus
 * code (wallet/validate_bonus) and the order paid through the payment gateway (wallet/create_order,
 * wallet/order_status). The fragment collects each flow.
 */
class AddCashViewModel : ViewModel() {
    /**
     * Each flow is a StateFlow, so a value equal to the current one is not emitted again, and
     * collectors see only changes.
     */
    private val _alertState = MutableStateFlow(AlertState())
    val alertState: StateFlow<AlertState> = _alertState
    private val _buttonState = MutableStateFlow(UpdateButtonState())
    val buttonState: StateFlow<UpdateButtonState> = _buttonState
    private val _editTextDetails = MutableStateFlow(AddCashStateEditTextDetailsModel())
    val editTextDetails: StateFlow<AddCashStateEditTextDetailsModel> = _editTextDetails
    private val _gstBonusInfo = MutableStateFlow(GSTWalletBonusInfo())
    val gstBonusInfo: StateFlow<GSTWalletBonusInfo> = _gstBonusInfo
    private val _suggestions = MutableStateFlow(AddCashSuggestionsUiState())
    val suggestions: StateFlow<AddCashSuggestionsUiState> = _suggestions
    private val _limitState = MutableStateFlow(AddCashLimitUiState())
    val limitState: StateFlow<AddCashLimitUiState> = _limitState

    /**
     * Set only by a successful loadConsolidatedData; the fragment reads null as "details never
     * loaded".
     */
    var response: AddCashResponseModel? = null
        private set
    /**
     * The validated bonus from applyBonusCode. Null means no code, and then bonusModel gives no
     * bonus and upsell does nothing.
     */
    var appliedBonus: ListOfBonus? = null
        private set
    /**
     * The last in-range split, rounded to two decimals. Both are 0 after an out-of-range amount,
     * and they are what create_order receives.
     */
    private var deposit = 0.0
    private var gst = 0.0
    /**
     * The status from the last checkOrderStatus, reported by onBack.
     */
    private var lastStatus: OrderStatus? = null
    /**
     * Upsell toasts shown so far, capped by the details' maxUpsellCount for this view model's
     * life.
     */
    private var upsellsShown = 0

    /** Loads the consolidated details; the loader shows until they are in. */
    fun loadConsolidatedData() {
        viewModelScope.launch {
            // Pay is disabled and the loader is on while the details load.
            _buttonState.value = UpdateButtonState(false, true)
            ConsolidatedApiRequestEvent()()
            // ConsolidatedAddCashFetch is given this view model; the result is either the parsed
            // details or an error message.
            when (val result = ConsolidatedAddCashFetch(this@AddCashViewModel)()) {
                is AddCashResult.Success -> {
                    val model = result.data
                    response = model
                    AppSession.getInstance().setAddCashResponse(model)
                    ConsolidatedApiResponseEvent(Gson().toJson(model))()
                    sendAddCashPageLoadToMlt()
                    // The GST percentage comes from gstData's cancelRedeemValue; without it the
                    // value is 0.0, which makes the whole amount deposit.
                    val gstPercentage = model.gstData?.cancelRedeemValue ?: 0.0
                    _gstBonusInfo.value = GSTWalletBonusInfo(gstPercentage, model.gstInfo?.gstMode ?: "", model.gstInfo?.isBonusEnabled ?: false)
                    val tiles = model.addCashSuggestions ?: emptyList()
                    // Limits are truncated to whole rupees for the chips and label: 100.0 and
                    // 10000.0 give "Min ₹100 - Max ₹10000".
                    val min = model.amountLimits?.minLimit?.toInt() ?: 0
                    val max = model.amountLimits?.maxLimit?.toInt() ?: 0
                    // The preselected tile is the first with isDefaultSelected, or null.
                    _suggestions.value = AddCashSuggestionsUiState(tiles, tiles.firstOrNull { it.isDefaultSelected }, model.isRedeemAvailable,
                        false, min.toString(), max.toString(), gstPercentage, model.gstData, "Min ₹$min - Max ₹$max")
                    sendAddCashInputPageViewToMlt()
                    // An amount entered before this load is checked again against the new limits
                    // and GST.
                    if (_editTextDetails.value.enteredAmount != "0") {
                        onAmountChanged(_editTextDetails.value.enteredAmount)
                    }
                    // Loader off; the enabled state is whatever onAmountChanged just set, or the
                    // previous one.
                    _buttonState.value = UpdateButtonState(_buttonState.value.isButtonEnabled, false)
                }
                is AddCashResult.Error -> {
                    // Pay stays disabled and an alert carries the error; the fragment offers retry
                    // while response is null.
                    _buttonState.value = UpdateButtonState(false, false)
                    _alertState.value = AlertState(showAlert = true, displayMessage = result.message)
                }
            }
        }
    }

    /** The typed amount: split into deposit and GST and checked against the limits. */
    fun onAmountChanged(text: String) {
        val model = response ?: return
        // Empty or non-numeric text counts as 0.0, which is out of range whenever the minimum is
        // above 0.
        val amount = text.toDoubleOrNull() ?: 0.0
        val min = model.amountLimits?.minLimit ?: 0.0
        val max = model.amountLimits?.maxLimit ?: 0.0
        // Bounds are inclusive: with min 100 and max 10000, both 100 and 10000 pass, but 99.5 does
        // not.
        if (amount < min || amount > max) {
            // The split is cleared, so a later submit sends zeros rather than an earlier amount's
            // deposit and GST.
            deposit = 0.0
            gst = 0.0
            _editTextDetails.value = AddCashStateEditTextDetailsModel(text)
            _buttonState.value = UpdateButtonState(false, false)
            viewModelScope.launch { AmountErrorEvent()() }
            // Only an amount above the maximum looks for a breach, and only one of type 3; the
            // dialog also needs isKycRequired.
            val breach = if (amount > max) model.limitBreaches?.firstOrNull { it.type == 3 } else null
            if (breach != null && model.isKycRequired) {
                sendAddCashRiskInfoToMLT(breach.title)
                _limitState.value = AddCashLimitUiState(showKycError = true, showLimitDialog = true, limitsBreachModel = breach)
            }
            // Clearing the field gives no toast, though pay is still disabled.
            if (text.isNotEmpty()) {
                _alertState.value = AlertState(showToast = true, displayMessage = "Enter an amount between ₹${min.toInt()} and ₹${max.toInt()}")
            }
            return
        }
        val gstPercentage = _gstBonusInfo.value.gstPercentage
        // Deposit is the amount less its included GST, to two decimals. For example, 118 at 18%
        // gives 118 × 100 / 118 = 100.00 deposit and 18.00 GST; 500 at 28% gives 390.63 deposit
        // and 109.37 GST.
        deposit = Math.round(amount * 100.0 / (gstPercentage + 100.0) * 100.0) / 100.0
        gst = Math.round((amount - deposit) * 100.0) / 100.0
        // bonusModel reads gst, so it has to run after the split above.
        _editTextDetails.value = AddCashStateEditTextDetailsModel(text, bonusModel(deposit))
        _buttonState.value = UpdateButtonState(true, false)
        // The upsell check uses the new deposit, not the typed amount.
        upsell(model, deposit)
    }

    /** Near the next bonus level (the upsell threshold, in % of its required amount): that level's offer, a few times at most. */
    private fun upsell(model: AddCashResponseModel, deposit: Double) {
        val levels = appliedBonus?.levels ?: return
        // Takes the level after the one holding the deposit. When no level holds it, indexOfFirst
        // gives -1, so the first level is taken; past the last level getOrNull gives null and
        // there is no upsell.
        val level = levels.getOrNull(levels.indexOfFirst { deposit >= it.minPurchase && deposit <= it.maxPurchase } + 1) ?: return
        val info = level.bonusInfo ?: return
        // The threshold is a percentage of the level's required amount: with requiredAmount 1000
        // and upsellThreshold 80, the toast shows from a deposit of 800.
        if (model.isUpsellEnabled && upsellsShown < model.maxUpsellCount && deposit >= level.requiredAmount * model.upsellThreshold / 100.0) {
            upsellsShown++
            _alertState.value = AlertState(showToast = true, displayMessage = info.message)
            viewModelScope.launch { UpsellShownEvent("addCash")() }
        }
    }

    /** The bonus of the applied code for this deposit: the level it falls in, split into instant and locked. */
    private fun bonusModel(deposit: Double): AddCashBonusModel {
        // Bounds are inclusive; a deposit outside every level gets no bonus.
        val level = appliedBonus?.levels?.firstOrNull { deposit >= it.minPurchase && deposit <= it.maxPurchase }
        // Capped by maxBonus: 1000 at 10% gives 100, cut to 50 when maxBonus is 50.
        val bonus = if (level == null) 0.0 else minOf(deposit * level.bonusPercent / 100.0, level.maxBonus.toDouble())
        // The instant part of that bonus, with the rest locked: a bonus of 50 with
        // instantBonusPercent 40 gives 20 instant and 30 locked.
        val instant = bonus * (level?.instantBonusPercent?.toDouble() ?: 0.0) / 100.0
        // GST counts in youGet only when it is given back as bonus: deposit 100 and GST 18 with no
        // instant bonus give 118 with it on and 100 with it off.
        val gstBack = if (_gstBonusInfo.value.bonusEnabled) gst else 0.0
        return AddCashBonusModel(totalLockedBonusAmt = bonus - instant, totalInstantBonusAmt = instant, gstAmount = gst,
            youGetAmount = deposit + instant + gstBack, showLockedBonus = bonus - instant > 0, showInstantBonus = instant > 0, showYouGet = true)
    }

    /** The typed bonus code: a known one applies to the amount, else its error shows. */
    fun applyBonusCode(code: String, amount: String) {
        viewModelScope.launch {
            ApplyButtonManualClickEvent(amount)()
            // The code is validated on its own; the amount is applied afterwards through
            // onAmountChanged.
            val answer = call("wallet/validate_bonus", hashMapOf<String, Any?>("bonusCode" to code, "source" to "addCash"))
            val bonus = answer?.get("bonus")
            // A "bonus" member marks a valid code. Without it, or when the call failed, the
            // backend's message or a default is toasted, and any earlier applied code stays.
            if (bonus != null) {
                appliedBonus = Gson().fromJson(bonus, ListOfBonus::class.java)
                sendAddCashBonusAppliedEventToMLT()
                // Recomputes with the amount the caller passed, now using the new bonus levels.
                onAmountChanged(amount)
            } else {
                val message = answer?.get("message")?.asString ?: "Invalid bonus code"
                sendAddCashBonusErrorMessageToMLT(message)
                _alertState.value = AlertState(showToast = true, displayMessage = message)
            }
        }
    }

    /** Removes the applied bonus code from the amount. */
    fun removeBonus(amount: String) {
        // Reported with the old code before it is cleared.
        sendAddCashRemoveButtonClickToMLT(appliedBonus?.bonusCode ?: "")
        appliedBonus = null
        onAmountChanged(amount)
    }

    /** The player leaves the page: the back click, with the last order's status when there was an order. */
    fun onBack(pageId: String) {
        viewModelScope.launch {
            PageBackClickEvent(pageId)()
            // The back click with a status is reported only once an order status has been fetched.
            lastStatus?.let { sendAddCashBackClickToMLT(it) }
        }
    }

    /** Pay: the backend's order for the amount, handed to the payment gateway. */
    fun submit(amount: String, onOrder: (RazorPayModel) -> Unit) {
        viewModelScope.launch {
            InputToPayBtnClickEvent()()
            // Pay is disabled with the loader on while the order is created, and re-enabled
            // whatever the answer.
            _buttonState.value = UpdateButtonState(false, true)
            // Sends the split from the last in-range onAmountChanged, "NA" when no bonus is
            // applied, and the gateway chosen by the same case-insensitive match the fragment
            // uses.
            val answer = call("wallet/create_order", hashMapOf<String, Any?>("userId" to AppSession.getInstance().getUserId(), "amount" to (amount.toDoubleOrNull() ?: 0.0),
                "deposit" to deposit, "gst" to gst, "bonusCode" to (appliedBonus?.bonusCode ?: "NA"), "gateway" to if ("razorPay".equals(AppSession.getInstance().getPaymentGateway(), true)) "razorPay" else "juspay",
                "from" to AppSession.getInstance().getAddCashSource()))
            _buttonState.value = UpdateButtonState(true, false)
            // A failed call alerts and never calls onOrder, so no gateway opens.
            if (answer == null) {
                _alertState.value = AlertState(showAlert = true, displayMessage = "Could not start the payment. Please try again")
                return@launch
            }
            sendProcessPayApiResponseToMLT(answer.toString())
            val order = Gson().fromJson(answer, RazorPayModel::class.java)
            // Kept in AppSession before onOrder hands it to the gateway.
            AppSession.getInstance().setRazorPayModel(order)
            sendRedirectionEventToMLT()
            onOrder(order)
        }
    }

    /** The gateway reported a payment: the backend's order status says whether it was received. */
    fun checkOrderStatus(orderId: String, onStatus: (OrderStatus) -> Unit) {
        viewModelScope.launch {
            // Loader on while the status is fetched.
            _buttonState.value = UpdateButtonState(false, true)
            val answer = call("wallet/order_status", hashMapOf<String, Any?>("orderId" to orderId))
            _buttonState.value = UpdateButtonState(true, false)
            sendTransactionStatusCheckApiResponseToMLT(answer?.toString() ?: "")
            // A failed call is parsed as an empty object, so its status is absent and the pending
            // path is taken.
            val status = Gson().fromJson(answer ?: JsonObject(), OrderStatus::class.java)
            lastStatus = status
            if ("success".equals(status.status, ignoreCase = true)) {
                SuccessPageViewEvent()()
            } else {
                sendAddCashPendingPageToMLT()
                sendAddCashPendingPageViewToMLT()
            }
            // The fragment's callback runs before the alert is set.
            onStatus(status)
            // Every check ends in an alert: the backend's message, or the default when there is
            // none.
            _alertState.value = AlertState(showAlert = true, displayMessage = status.message ?: "Payment not received")
        }
    }

    /** The gateway reported a failed payment. */
    fun onPaymentFailed(code: Int, message: String?) {
        viewModelScope.launch {
            // Reports the code and the failure page, then alerts with the gateway's message or a
            // default.
            sendRazorPayTransactionApiCallFailureInvokeToMLT(code)
            sendAddCashFailurePageViewToMLT()
            _alertState.value = AlertState(showAlert = true, displayMessage = message ?: "Payment failed")
        }
    }

    companion object {
        /** The consolidated add-cash details of the player (wallet/addcash_details). */
        suspend fun getConsolidatedDataStatic(model: AddCashViewModel): AddCashResult<AddCashResponseModel> {
            // Only the user id is sent; a failed call becomes an Error carrying a message to show.
            val answer = model.call("wallet/addcash_details", hashMapOf<String, Any?>("userId" to AppSession.getInstance().getUserId()))
                ?: return AddCashResult.Error("Could not load the add cash details. Please try again")
            return AddCashResult.Success(Gson().fromJson(answer, AddCashResponseModel::class.java))
        }
    }

    /** A wallet call on the backend, off the main thread; null when it failed. */
    private suspend fun call(path: String, body: HashMap<String, Any?>): JsonObject? = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO; any exception, whether from building the URL, the request or
        // parsing, becomes null.
        try {
            // The path is appended to the configured base URL as is, e.g. baseUrl +
            // "wallet/order_status".
            val url = AppSession.getInstance().getAppConfig().baseUrl + path
            // The body is passed as a map with non-null values; the cast is not checked at
            // runtime, since generics are erased.
            @Suppress("UNCHECKED_CAST")
            ServiceCall.getService(url).walletCall(url, PreferenceStore.getInstance().getAuthToken(), body as HashMap<String, Any>).execute().body()
        } catch (e: Exception) {
            null
        }
    }
}

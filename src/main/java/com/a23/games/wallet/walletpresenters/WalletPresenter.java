/*
 * Sends each wallet request through one helper. The helper posts a map body to the configured base
 * URL plus a wallet/... path with the stored auth token, and hands a non-null JSON answer to a
 * callback for that request. A details answer fills the session and redraws the add-cash screen,
 * and a bonus check applies the bonus or shows an error. An order opens Razorpay's checkout or
 * goes to Juspay, and status and cancel answers show a dialog. Handlers look up the active screen
 * when the answer arrives, and most stop if none is open. Failures are logged and dismiss the
 * screen's popup.
 */
package com.a23.games.wallet.walletpresenters;

import android.app.Activity;
import android.content.Context;

import com.a23.core.localization.LocalizationManager3;
import com.a23.games.common.AppLogger;
import com.a23.games.common.AppSession;
import com.a23.games.dialogs.MessageDialog;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.Utils.JuspayManager;
import com.a23.games.io.ServiceCall;
import com.a23.games.preferences.PreferenceStore;
import com.a23.games.wallet.model.AddCashResponseModel;
import com.a23.games.wallet.model.BonusResponse;
import com.a23.games.wallet.model.ListOfBonus;
import com.a23.games.wallet.model.RazorPayModel;
import com.a23.games.wallet.model.WelcomeAddcashRequestModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Starts wallet requests: the add-cash details, a bonus code's check, the add-cash order (paid through
 * Razorpay's checkout or Juspay), the order's status and the cancel of a pending redeem, all on the
 * backend (settings' base_url, path wallet/...). Answers go back to the open add-cash screen.
 */
public class WalletPresenter implements AddCashPresenter {
    /**
     * A lazily created single instance; getInstance is synchronized, so two threads asking at once
     * still get the same presenter.
     */
    private static WalletPresenter instance;
    /**
     * One shared Gson parses every answer with default field-name mapping, so model field names
     * must match the backend's JSON keys.
     */
    private final Gson gson = new Gson();

    public static synchronized WalletPresenter getInstance() {
        if (instance == null) {
            instance = new WalletPresenter();
        }
        return instance;
    }

    public void startWelcomeAddCash(Context context, WelcomeAddcashRequestModel request) {
        // This only logs the request as JSON; no backend call is made.
        AppLogger.getInstance().logWithTag("WalletPresenter", "welcome add cash: " + new Gson().toJson(request));
    }

    @Override
    public void loadAddCashDetails(Context context) {
        // The context is not used; the user id always comes from the session.
        fetchAddCashDetails(AppSession.getInstance().getUserId());
    }

    /** The player's add-cash details; the screen shows balance, tiles, bonuses and pending redeem from them. */
    @Override
    public void fetchAddCashDetails(String userId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("userId", userId);
        call("wallet/addcash_details", body, answer -> {
            AddCashResponseModel model = gson.fromJson(answer, AddCashResponseModel.class);
            // The session gets the model and its bonus response before the screen check, so it is
            // updated even when no screen is open.
            AppSession.getInstance().setAddCashResponse(model);
            AppSession.getInstance().setBonusResponse(model.getBonusResponse());
            GSTWalletActivity activity = AppSession.getInstance().getActiveGstActivity();
            // A screen whose binding is null is treated like no screen, and nothing is redrawn.
            if (activity == null || activity.binding == null) {
                return;
            }
            activity.dismissPopup();
            activity.updateWalletBalance(model.getBalance());
            activity.updateBalanceText();
            activity.loadGstData();
            activity.populateSuggestions(model.getAddCashSuggestions());
            BonusResponse bonuses = model.getBonusResponse();
            // The bonus list is handed over only when both the bonus object and its list exist;
            // otherwise the screen keeps what it had.
            if (bonuses != null && bonuses.getBonusList() != null) {
                activity.setBonusList(bonuses.getBonusList(), bonuses);
            }
            activity.checkForCancelPendingRedeem("init");
            activity.trackPageLoaded();
        });
    }

    /** Checks a typed bonus code; a known one is applied, else the screen shows the wrong-code error. */
    public void validateBonusCode(String bonusCode, int position, String source) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("bonusCode", bonusCode);
        body.put("source", source);
        call("wallet/validate_bonus", body, answer -> {
            GSTWalletActivity activity = AppSession.getInstance().getActiveGstActivity();
            if (activity == null) {
                return;
            }
            activity.dismissPopup();
            // Any answer that has a "bonus" key counts as a valid code, whatever else it contains.
            if (answer.has("bonus")) {
                ListOfBonus bonus = gson.fromJson(answer.get("bonus"), ListOfBonus.class);
                BonusResponse bonuses = AppSession.getInstance().getBonusResponse();
                if (bonuses != null && bonuses.getBonusList() != null) {
                    // The bonus is added to the session's list so that later lookups there find
                    // it. If that list is null, the bonus is still applied but not stored.
                    bonuses.getBonusList().add(bonus);
                }
                activity.checkToApplyBonusCard2(bonus, position, false, true, source);
            } else {
                // This branch uses the screen's binding without the null check that the details
                // call makes.
                activity.binding.bonusCodeErrorTV.setText(LocalizationManager3.getInstance().getString("PLAddCash.invalidBonusCodeErrorTV"));
                activity.binding.bonusCodeErrorTV.setVisibility(android.view.View.VISIBLE);
            }
        });
    }

    /** A plain add cash of an amount, without bonus or GST split. */
    public void requestAddCash(double amount) {
        // For example, requestAddCash(500) reaches createOrder with amount 500.0, deposit 500.0,
        // gst 0.0, bonus code "NA", gateway "juspay" and from "requestAddCash".
        startAddCash(amount, 0, false, "NA", "quickPay", AppSession.getInstance().getUserId(), AppSession.getInstance().getPlayerId(),
                amount, 0, "", "false", "", false, "", false, null, null, null, "requestAddCash");
    }

    /** An add cash paid through Razorpay: the backend's order opens Razorpay's checkout. */
    public void startAddCashWithBonus(double purchase, int levelIndex, boolean aceRedeem, String bonusCode, String payType, String userId,
                                      String playerId, double deposit, double gst, String affiliateId, String isAffiliate, String leadId,
                                      boolean isGstActive, String suggestions, boolean bonusAlreadyApplied, String extra1, String extra2,
                                      String extra3, String from) {
        // Only purchase, bonus code, deposit, gst, user id and from go into the order body; the
        // gateway is fixed by which of the two methods is called.
        createOrder(purchase, bonusCode, deposit, gst, "razorPay", userId, from);
    }

    /** An add cash paid through Juspay: the backend's order is processed by the Juspay SDK. */
    public void startAddCash(double purchase, int levelIndex, boolean aceRedeem, String bonusCode, String payType, String userId,
                             String playerId, double deposit, double gst, String affiliateId, String isAffiliate, String leadId,
                             boolean isGstActive, String suggestions, boolean bonusAlreadyApplied, String extra1, String extra2,
                             String extra3, String from) {
        createOrder(purchase, bonusCode, deposit, gst, "juspay", userId, from);
    }

    private void createOrder(double purchase, String bonusCode, double deposit, double gst, String gateway, String userId, String from) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("userId", userId);
        body.put("amount", purchase);
        body.put("deposit", deposit);
        body.put("gst", gst);
        body.put("bonusCode", bonusCode);
        body.put("gateway", gateway);
        body.put("from", from);
        call("wallet/create_order", body, answer -> {
            GSTWalletActivity activity = AppSession.getInstance().getActiveGstActivity();
            if (activity == null) {
                return;
            }
            try {
                // The answer is copied into an org.json object for the screen. A parse error is
                // only printed, so the payment step below still runs.
                activity.storeAddCashJson(new JSONObject(answer.toString()), from);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The same answer is read as a Razorpay order and stored in the session for either
            // gateway. For Juspay it is read a second time as a payload, and the order id comes
            // from the Razorpay reading.
            RazorPayModel order = gson.fromJson(answer, RazorPayModel.class);
            AppSession.getInstance().setRazorPayModel(order);
            if ("razorPay".equals(gateway)) {
                activity.sendRazorPayModel(order);
            } else {
                activity.processPaymentPayload(gson.fromJson(answer, com.a23.games.wallet.model.WalletPayloads.class), order.getOrderId(), "paymentPage");
            }
        });
    }

    /** Opens Razorpay's checkout for the order; its result comes back to the screen's listener. */
    public void handleRazorPayModel(RazorPayModel model) {
        // The active screen may be null here; openCheckout then fails inside its try block and
        // only prints the error.
        openCheckout(AppSession.getInstance().getActiveGstActivity(), model);
    }

    /** Opens Razorpay's checkout for the order on the screen (its payment-result listener). */
    public void openCheckout(Activity activity, RazorPayModel model) {
        try {
            // The order id, amount and currency from the backend's order go to the checkout
            // unchanged, and the order's key is set as the key id. Any exception, including a JSON
            // one, is printed and nothing is opened.
            JSONObject options = new JSONObject();
            options.put("order_id", model.getOrderId());
            options.put("amount", model.getAmount());
            options.put("currency", model.getCurrency());
            Checkout checkout = new Checkout();
            checkout.setKeyID(model.getKey());
            checkout.open(activity, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Hands a Juspay process request to the Juspay SDK. */
    public void processPayment(JSONObject request, String processType) {
        // The Juspay SDK is set up on first use with the active screen, and the request is then
        // handed to it.
        if (JuspayManager.hyperServices == null) {
            JuspayManager.INSTANCE.initJuspay(AppSession.getInstance().getActiveGstActivity(), "processPayment", processType);
        }
        JuspayManager.hyperServices.process(request);
    }

    @Override
    public void prefetchPaySdk() {
        Context context = AppSession.getInstance().getActiveGstActivity();
        if (context != null) {
            // The preload gets the screen's application context. With no open screen nothing is
            // preloaded.
            Checkout.preload(context.getApplicationContext());
        }
    }

    /** The order's status after the checkout reported a payment: a paid order shows the success message. */
    @Override
    public void fetchOrderStatus(String orderId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("orderId", orderId);
        call("wallet/order_status", body, answer -> {
            GSTWalletActivity activity = AppSession.getInstance().getActiveGstActivity();
            if (activity == null) {
                return;
            }
            // The status is compared without case, so "SUCCESS" counts as paid. A missing status
            // reads as "" and, like "pending", shows "Payment pending" and leaves the balance
            // alone.
            boolean paid = "success".equalsIgnoreCase(str(answer, "status"));
            activity.showMessageDialog(paid, paid ? "Success" : "Payment pending", str(answer, "message"));
            if (paid) {
                activity.updateWalletBalance(str(answer, "balance"));
            }
        });
    }

    /** Cancels the pending redeem instead of paying: the amount goes back to the balance. */
    public void cancelRedeem(double amount) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("amount", amount);
        call("wallet/cancel_redeem", body, answer -> {
            GSTWalletActivity activity = AppSession.getInstance().getActiveGstActivity();
            if (activity == null) {
                return;
            }
            // The cancel counts as done only when a "success" key is present and true. After a
            // done cancel the screen reloads its details in the background.
            boolean done = answer.has("success") && answer.get("success").getAsBoolean();
            activity.showMessageDialog(done, done ? "Redeem cancelled" : "Cancel failed", str(answer, "message"));
            if (done) {
                activity.refreshInBackground("cancelRedeem");
            }
        });
    }

    /** Explains the partial redeem: what of the pending redeem an add cash can cancel. */
    public void showRedeemInfo(double cancelRedeemAmount) {
        Activity activity = AppSession.getInstance().getActiveGstActivity();
        // The amount is joined as a Java double, so 250 shows as "₹250.0". The dialog is stored in
        // the session here.
        AppSession.getInstance().setMessageDialog(new MessageDialog(activity, "Partial redeem",
                "₹" + cancelRedeemAmount + " of your pending redeem is added back to your balance instead of a new payment.", "OK"));
    }

    private void call(String path, HashMap<String, Object> body, Consumer<JsonObject> onAnswer) {
        // The URL is a plain join of base URL and path, so the base URL must end where the path
        // can follow.
        String url = AppSession.getInstance().getAppConfig().baseUrl + path;
        String token = PreferenceStore.getInstance().getAuthToken();
        ServiceCall.getService(url).walletCall(url, token, body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An answer with no parsed body, such as an error status, goes to failed with the
                // code, for example "HTTP 500"; the request's own callback is not called then.
                if (response.body() != null) {
                    onAnswer.accept(response.body());
                } else {
                    failed(path, "HTTP " + response.code());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network or parse failure is logged with the throwable's text and dismisses the
                // popup, like an empty answer.
                failed(path, String.valueOf(t));
            }
        });
    }

    private void failed(String path, String why) {
        AppLogger.getInstance().logWithTag("WalletPresenter", path + " failed: " + why);
        GSTWalletActivity activity = AppSession.getInstance().getActiveGstActivity();
        if (activity != null) {
            activity.dismissPopup();
        }
    }

    private static String str(JsonObject object, String key) {
        // A missing key or JSON null gives "", so callers compare against or show an empty string
        // rather than handle null.
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    /** The player's wallet balance (from the add-cash details), handed to onBalance. */
    public void fetchBalance(Consumer<String> onBalance) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("userId", AppSession.getInstance().getUserId());
        // This reuses the details endpoint but reads only the balance; unlike fetchAddCashDetails,
        // it changes neither the session nor the screen.
        call("wallet/addcash_details", body, answer -> onBalance.accept(str(answer, "balance")));
    }
}

package com.a23.games.KycModule.View;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a23.games.StringIds;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The KYC bottom sheet the lobby shows where a feature needs KYC first: it asks the player to
 * complete KYC. Its steps (mobile, OTP, PAN or Aadhaar) join with the KYC module's screens.
 */
public class KycBottomSheet extends BottomSheetDialogFragment {
    private Context sheetContext;
    private String displayFrom;
    private String kycType;

    public void setSheetContext(Context sheetContext) {
        this.sheetContext = sheetContext;
    }

    /** The feature the sheet was opened from. */
    public void setDisplayFrom(String displayFrom) {
        this.displayFrom = displayFrom;
    }

    /** The KYC flow the sheet starts (hyperkyc). */
    public void setKycType(String kycType) {
        this.kycType = kycType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setText(StringIds.pf_kyc_redirect_msg);
        return text;
    }
}

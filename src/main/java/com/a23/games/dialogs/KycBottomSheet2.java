/*
 * Inflates the ui_kyc_sheet layout as a Material bottom sheet. It fills the title and message from
 * string resources and wires the close button to dismiss.
 */
package com.a23.games.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a23.games.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet that asks the user to complete the KYC (for a user the server flagged); type names the
 * flow.
 */
public class KycBottomSheet2 extends BottomSheetDialogFragment {

    /**
     * The no-argument constructor the framework uses when it recreates the fragment.
     */
    public KycBottomSheet2() {
    }

    public KycBottomSheet2(Context context, String type) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.ui_kyc_sheet, container, false);
        ((TextView) view.findViewById(R.id.ui_kyc_sheet_title)).setText(R.string.ui_kyc_sheet_title);
        ((TextView) view.findViewById(R.id.ui_kyc_sheet_message)).setText(R.string.ui_kyc_sheet_message);
        Button close = view.findViewById(R.id.ui_kyc_sheet_close);
        close.setOnClickListener(v -> dismiss());
        return view;
    }
}

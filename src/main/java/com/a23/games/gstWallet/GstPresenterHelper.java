/*
 * A RecyclerView adapter that draws one TextView tile for each suggested add-cash amount and
 * colours the tile at index selected. A tap moves the highlight to that tile. It then writes the
 * tile's amount into the activity's amountET with the cursor at the end, and applies the tile's
 * bonus code if it has one. onAmountChanged and updateSelection let callers move the highlight,
 * and -1 clears it.
 */
package com.a23.games.gstWallet;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.wallet.model.AddCashSuggetions;
import com.a23.games.wallet.model.ListOfBonus;

import java.util.List;

/**
 * The suggested amounts' tiles of the add-cash screen: a tap puts the tile's amount in the amount field
 * (and applies the tile's bonus); the tile of the typed amount or of the applied bonus is highlighted.
 */
public class GstPresenterHelper extends RecyclerView.Adapter<GstPresenterHelper.TileHolder> {
    private final GSTWalletActivity activity;
    private final List<AddCashSuggetions> tiles;
    /**
     * Position of the highlighted tile. -1, or any index outside the list, highlights none.
     */
    private int selected;

    static class TileHolder extends RecyclerView.ViewHolder {
        final TextView amount;

        TileHolder(TextView amount) {
            super(amount);
            this.amount = amount;
        }
    }

    public GstPresenterHelper(GSTWalletActivity activity, List<AddCashSuggetions> tiles, int selected) {
        this.activity = activity;
        this.tiles = tiles;
        this.selected = selected;
    }

    @NonNull
    @Override
    public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tile = new TextView(parent.getContext());
        tile.setGravity(Gravity.CENTER);
        tile.setPadding(16, 24, 16, 24);
        return new TileHolder(tile);
    }

    @Override
    public void onBindViewHolder(@NonNull TileHolder holder, int position) {
        AddCashSuggetions tile = tiles.get(position);
        holder.amount.setText("₹" + tile.getAmount());
        // A disabled tile is drawn in the disabled state.
        holder.amount.setEnabled(!tile.isDisabled());
        // The colour is set on every bind because holders are reused. The selected position gets
        // light green and every other tile gets light grey.
        holder.amount.setBackgroundColor(position == selected ? Color.parseColor("#D7F5E3") : Color.parseColor("#F2F2F2"));
        holder.amount.setTextColor(Color.BLACK);
        holder.amount.setOnClickListener(v -> {
            // The position is read at click time, not captured from position, because the holder
            // may have been rebound to another tile since.
            int index = holder.getBindingAdapterPosition();
            // The highlight moves first. Then the field is filled and the cursor is placed after
            // the last character.
            onAmountChanged(index);
            activity.binding.amountET.setText(tiles.get(index).getAmount());
            activity.binding.amountET.setSelection(activity.binding.amountET.getText().length());
            String code = tiles.get(index).getBonusCode();
            // A tile without a bonus code only fills the amount. With a code, the activity applies
            // it, tagged as a suggestion from the add-cash page.
            if (code != null && !code.isEmpty()) {
                activity.applyBonusFromSuggestions(code, "suggestion", "addcashpage");
            }
        });
    }

    @Override
    public int getItemCount() {
        return tiles == null ? 0 : tiles.size();
    }

    /** Highlights the tile at index (-1: none). */
    public void onAmountChanged(int index) {
        selected = index;
        // notifyDataSetChanged rebinds every tile, so both the old and the new highlight are
        // redrawn.
        notifyDataSetChanged();
    }

    /** Highlights the tile that carries the bonus just applied (or removed). */
    public void updateSelection(boolean applied, boolean fromBonus, ListOfBonus bonus) {
        if (!applied) {
            // On removal, the highlight clears only if the selected tile carries the removed code,
            // ignoring case. The bounds check keeps -1 away from tiles.get.
            if (bonus != null && bonus.getBonusCode() != null && selected >= 0 && selected < getItemCount()
                    && bonus.getBonusCode().equalsIgnoreCase(tiles.get(selected).getBonusCode())) {
                onAmountChanged(-1);
            }
            return;
        }
        if (bonus == null) {
            return;
        }
        // On apply, the first tile whose code matches, ignoring case, is highlighted. With no
        // match the highlight stays put. For example, tile codes [null, "ADD50", "add50"] with
        // bonus "Add50" select index 1.
        for (int i = 0; i < getItemCount(); i++) {
            if (bonus.getBonusCode() != null && bonus.getBonusCode().equalsIgnoreCase(tiles.get(i).getBonusCode())) {
                onAmountChanged(i);
                return;
            }
        }
    }
}

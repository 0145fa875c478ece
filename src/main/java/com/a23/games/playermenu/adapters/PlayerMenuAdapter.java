/*
 * Shows each menu header as a single TextView row and sends a tap on it, with that header's action
 * details, to the session's ActionHandler.
 */
package com.a23.games.playermenu.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.R;
import com.a23.games.common.AppSession;
import com.a23.games.hambergermenu.model.MenuHeaderData;
import com.a23.games.playermenu.PlayerMenuFragment;

import java.util.HashMap;
import java.util.List;

/**
 * The player menu's rows, one per header in the given order; a tap hands the row's action to the
 * session's ActionHandler. menuConfig's "titleColor" colours the titles.
 */
public class PlayerMenuAdapter extends RecyclerView.Adapter<PlayerMenuAdapter.RowHolder> {
    private final Context context;
    /**
     * Kept as passed, not copied; binding and the count read it directly, so later changes show
     * only after the adapter is notified.
     */
    private final List<MenuHeaderData> headers;
    private final HashMap<String, String> menuConfig;

    public PlayerMenuAdapter(Context context, List<MenuHeaderData> headers, HashMap<String, String> menuConfig,
                             PlayerMenuFragment fragment, LifecycleCoroutineScope scope) {
        this.context = context;
        this.headers = headers;
        this.menuConfig = menuConfig;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout's root must be a TextView, as it is cast and used as the whole row.
        return new RowHolder((TextView) LayoutInflater.from(context).inflate(R.layout.pf_player_menu_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        MenuHeaderData header = headers.get(position);
        holder.title.setText(header.getTitle());
        // Without a config or "titleColor" the layout's colour stays; "#FF0000" gives red, and a
        // string Color.parseColor cannot read throws IllegalArgumentException while binding.
        if (menuConfig != null && menuConfig.get("titleColor") != null) {
            holder.title.setTextColor(Color.parseColor(menuConfig.get("titleColor")));
        }
        // The listener captures this position's header; a recycled row gets a new one when it is
        // bound again.
        holder.title.setOnClickListener(v -> AppSession.getInstance().getActionHandler().handleNavigation(context, header.getActionDetails()));
    }

    @Override
    public int getItemCount() {
        return headers.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;

        RowHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}

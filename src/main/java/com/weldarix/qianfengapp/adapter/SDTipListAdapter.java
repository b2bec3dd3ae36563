/*
 * Shows each HintDetail's text as one row of a RecyclerView, with one row per list entry and every
 * row of a single type.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.HintDetail;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.List;

public class SDTipListAdapter extends RecyclerView.Adapter<SDTipListAdapter.SituationalDialogSummaryListRecyclerViewHolder>{


    /**
     * An Activity, used only as the context for inflating rows.
     */
    private Activity mContext;
    private List<HintDetail> hintDetailList;

    protected SharedPreferences sharedPreferences;

    private static final String TAG = "SDTipListAdapter";

    public SDTipListAdapter(Activity context,List<HintDetail> hintDetailList) {
        this.hintDetailList = hintDetailList;
        this.sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        this.mContext = context;
    }


    @Override
    public SituationalDialogSummaryListRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_view_situational_dialog_tip_item_layout, parent, false);
        return new SituationalDialogSummaryListRecyclerViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final SituationalDialogSummaryListRecyclerViewHolder holder, int position) {

        // Each bind reads the entry at the row's position and sets only its text.
        HintDetail hintDetail = hintDetailList.get(position);

        holder.help_text.setText(hintDetail.getText());

    }

    @Override
    public int getItemCount() {

            // Counts the list held by reference, so the caller's edits appear after a notify call.
            return hintDetailList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Defers to the base adapter, which returns 0 for every position, so one holder type
        // serves all rows.
        return super.getItemViewType(position);
    }


    class SituationalDialogSummaryListRecyclerViewHolder extends RecyclerView.ViewHolder{

        TextView help_text;

        /**
         * Looks up help_text once per holder, so each bind only has to set the text.
         */
        public SituationalDialogSummaryListRecyclerViewHolder(View itemView) {

            super(itemView);
            help_text = itemView.findViewById(R.id.help_text);

        }
    }




}

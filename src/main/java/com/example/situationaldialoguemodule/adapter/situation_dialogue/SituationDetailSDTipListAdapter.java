/*
 * Shows each hint in the list as one row holding its text. Every row uses the same layout, and the
 * list size gives the item count.
 */
package com.example.situationaldialoguemodule.adapter.situation_dialogue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.situationaldialoguemodule.R;
import com.example.situationaldialoguemodule.entities.HintDetail;

import java.util.List;

public class SituationDetailSDTipListAdapter extends RecyclerView.Adapter<SituationDetailSDTipListAdapter.SituationalDialogSummaryListRecyclerViewHolder> {
    private static final String TAG = "SDTipListAdapter";
    private List<HintDetail> hintDetailList;
    /**
     * Despite its name, this is an Activity, and it is used only to get a LayoutInflater.
     */
    private Activity mContext;

    public SituationDetailSDTipListAdapter(Activity mContext, List<HintDetail> hintDetailList) {
        // The list is kept by reference, not copied, so callers' later edits appear after a notify
        // call.
        this.hintDetailList = hintDetailList;
        this.mContext = mContext;
    }

    @Override
    public SituationalDialogSummaryListRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.situation_detail_sdp_tip_item, parent, false);
        return new SituationalDialogSummaryListRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SituationalDialogSummaryListRecyclerViewHolder holder, int position) {
        // Indexes the list directly by position, so the list must not shrink without a notify call
        // or get throws.
        HintDetail hintDetail = hintDetailList.get(position);
        holder.help_text.setText(hintDetail.getText());
    }

    @Override
    public int getItemCount() {
        return hintDetailList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so all rows share the one layout inflated in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    class SituationalDialogSummaryListRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView help_text;

        public SituationalDialogSummaryListRecyclerViewHolder(View itemView) {
            super(itemView);
            help_text = itemView.findViewById(R.id.help_text);
        }
    }
}

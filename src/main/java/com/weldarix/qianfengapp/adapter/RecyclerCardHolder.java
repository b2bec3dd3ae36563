/*
 * Looks up four TextViews by id once for each inflated card item (name, start time, end time and
 * study advice), so bind code can fill them without repeated findViewById calls.
 */
package com.weldarix.qianfengapp.adapter;

import android.view.View;
import android.widget.TextView;

import com.weldarix.qianfengapp.R;

class RecyclerCardHolder extends BaseViewHolder {

    TextView homework_name;

    TextView homework_start_time;

    TextView homework_end_time;

    TextView goto_study_advice;

    public RecyclerCardHolder(final View itemView) {
        super(itemView);
        homework_name = (TextView) itemView.findViewById(R.id.homework_name);
        homework_start_time = (TextView) itemView.findViewById(R.id.start_time);
        homework_end_time = (TextView) itemView.findViewById(R.id.end_time);
        goto_study_advice = (TextView) itemView.findViewById(R.id.goto_study_advice);

    }
}

/*
 * Minimal package-private ViewHolder that only wraps the item view.
 */
package com.weldarix.qianfengapp.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class BaseViewHolder extends RecyclerView.ViewHolder{
    public BaseViewHolder(View itemView){
        super(itemView);
    }
}

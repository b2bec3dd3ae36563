/*
 * Binds a list of strings into a RecyclerView, one string per row, each shown in the word_tv view
 * of one_text_item_layout. The holder looks up that view once when it is created, so each bind
 * only has to set its text.
 */
package com.weldarix.qianfengapp.adapter.writing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;

import java.util.ArrayList;

public class TextItemAdapter extends RecyclerView.Adapter<TextItemAdapter.MyViewHolder>{



    private Context context;
    private ArrayList<String> list;


    public TextItemAdapter(Context context, ArrayList<String> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.one_text_item_layout, null);

        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // 文字
        if(list!=null && !list.isEmpty()){
            // The position indexes the list directly, so row n shows the nth string in list order.
            String word = list.get(position);
            holder.wordTV.setText(word);
        }


    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the list the constructor stored by reference,
        // so later changes to that list count on the next layout.
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder{


        TextView wordTV;

        public MyViewHolder(View itemView) {
            super(itemView);

            wordTV = itemView.findViewById(R.id.word_tv);

        }
    }



}

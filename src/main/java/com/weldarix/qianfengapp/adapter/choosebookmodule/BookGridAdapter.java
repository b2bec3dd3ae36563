/*
 * Shows book entries as grid cells. onCreateViewHolder inflates item_book_grid, ViewHolder caches
 * the cover, tag and name views once, and onBindViewHolder fills them from the BookItem at each
 * position. The list and click listener arrive through the constructor and are held by reference,
 * so changes to the caller's list show only after the caller notifies the adapter. Clicks are
 * passed on as a list index, so the caller looks the book up in its own list.
 */
package com.weldarix.qianfengapp.adapter.choosebookmodule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.choosebookmodule.BookItem;

import java.util.List;

/**
 * 书籍宫格适配器
 */
public class BookGridAdapter extends RecyclerView.Adapter<BookGridAdapter.ViewHolder> {

    private List<BookItem> bookList;
    private OnBookClickListener listener;

    public interface OnBookClickListener {
        void onBookClick(int position);
    }

    public BookGridAdapter(List<BookItem> bookList, OnBookClickListener listener) {
        this.bookList = bookList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BookItem book = bookList.get(position);

        // 设置书名
        holder.tvBookName.setText(book.getName());

        // 使用Glide加载书籍封面图片
        if (book.getCoverUrl() != null && !book.getCoverUrl().isEmpty()) {
            // Glide shows app_logo while loading and again if the load fails, and AUTOMATIC lets
            // Glide choose what to cache on disk for the remote cover.
            Glide.with(holder.itemView.getContext())
                    .load(book.getCoverUrl())
                    .placeholder(R.mipmap.app_logo)
                    .error(R.mipmap.app_logo)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.ivBookCover);
        } else {
            // 如果没有封面URL，使用默认图片
            holder.ivBookCover.setImageResource(R.mipmap.app_logo);
        }

        // 设置标签（如果有）
        if (book.getTag() != null && !book.getTag().isEmpty()) {
            holder.tvBookTag.setText(book.getTag());
            holder.tvBookTag.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE collapses the tag's space, and resetting it here keeps a
            // recycled cell from showing the previous book's tag.
            holder.tvBookTag.setVisibility(View.GONE);
        }

        // 设置点击事件
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The index is the one captured when this cell was bound.
                listener.onBookClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cells are bound.
        return bookList != null ? bookList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBookCover;
        TextView tvBookTag;
        TextView tvBookName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBookCover = itemView.findViewById(R.id.iv_book_cover);
            tvBookTag = itemView.findViewById(R.id.tv_book_tag);
            tvBookName = itemView.findViewById(R.id.tv_book_name);
        }
    }
}

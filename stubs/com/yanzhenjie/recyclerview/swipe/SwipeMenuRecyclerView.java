// Stand-in for the SwipeRecyclerView library's SwipeMenuRecyclerView (the served 1.1.4 is built on
// the old support library; this one is on androidx): rows slide sideways to show the menus that
// the SwipeMenuCreator gives them.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {

    /** The menu at the row's left, uncovered by swiping right. */
    public static final int LEFT_DIRECTION = 1;
    /** The menu at the row's right, uncovered by swiping left. */
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator swipeMenuCreator;
    private SwipeMenuItemClickListener swipeMenuItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes effect for adapters set after it. */
    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.swipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.swipeMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter == null || swipeMenuCreator == null ? adapter : new SwipeAdapter(adapter));
    }

    private void onMenuClick(SwipeMenuLayout layout, int direction, int position) {
        ViewHolder holder = findContainingViewHolder(layout);
        int adapterPosition = holder == null ? NO_POSITION : holder.getBindingAdapterPosition();
        if (swipeMenuItemClickListener != null && adapterPosition != NO_POSITION) {
            swipeMenuItemClickListener.onItemClick(new SwipeMenuBridge(layout, direction, adapterPosition, position));
        }
    }

    private static final class SwipeHolder extends ViewHolder {
        final ViewHolder inner;

        SwipeHolder(SwipeMenuLayout layout, ViewHolder inner) {
            super(layout);
            this.inner = inner;
        }
    }

    /** Puts each row of the list's adapter into a SwipeMenuLayout. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class SwipeAdapter extends Adapter<SwipeHolder> {
        private final Adapter inner;

        SwipeAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @NonNull
        @Override
        public SwipeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            swipeMenuCreator.onCreateMenu(left, right, viewType);
            SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext(), holder.itemView, left, right,
                    SwipeMenuRecyclerView.this::onMenuClick);
            layout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SwipeHolder(layout, holder);
        }

        @Override
        public void onBindViewHolder(@NonNull SwipeHolder holder, int position) {
            ((SwipeMenuLayout) holder.itemView).closeNow();
            inner.onBindViewHolder(holder.inner, position);
        }

        @Override
        public void onBindViewHolder(@NonNull SwipeHolder holder, int position, @NonNull List<Object> payloads) {
            ((SwipeMenuLayout) holder.itemView).closeNow();
            inner.onBindViewHolder(holder.inner, position, payloads);
        }

        @Override
        public void onViewRecycled(@NonNull SwipeHolder holder) {
            inner.onViewRecycled(holder.inner);
        }
    }
}

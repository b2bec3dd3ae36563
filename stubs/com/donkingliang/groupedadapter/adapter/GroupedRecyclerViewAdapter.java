// Stand-in for the GroupedRecyclerViewAdapter library (not served here): groups, each an optional
// header, its children and an optional footer, laid out in one RecyclerView adapter.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    protected final boolean isStickyHead;

    /** The layout as last told to the RecyclerView, one entry per group. */
    private final List<Group> structure = new ArrayList<>();
    private boolean structureStale = true;

    public GroupedRecyclerViewAdapter(Context context) {
        this(context, false);
    }

    public GroupedRecyclerViewAdapter(Context context, boolean isStickyHead) {
        this.mContext = context;
        this.isStickyHead = isStickyHead;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                structureStale = true;
            }
        });
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void notifyDataChanged() {
        structureStale = true;
        notifyDataSetChanged();
    }

    /** The group's children were added: its rows after the header are inserted. */
    public void notifyChildrenInserted(int groupPosition) {
        refreshStructure();
        Group old = structure.get(groupPosition);
        Group now = readGroup(groupPosition);
        structure.set(groupPosition, now);
        int added = now.children - old.children;
        if (added > 0) {
            notifyItemRangeInserted(firstPosition(groupPosition) + (now.header ? 1 : 0) + old.children, added);
        }
    }

    /** The group's children were taken away: its rows after the header are removed. */
    public void notifyChildrenRemoved(int groupPosition) {
        refreshStructure();
        Group old = structure.get(groupPosition);
        Group now = readGroup(groupPosition);
        structure.set(groupPosition, now);
        int removed = old.children - now.children;
        if (removed > 0) {
            notifyItemRangeRemoved(firstPosition(groupPosition) + (old.header ? 1 : 0) + now.children, removed);
        }
    }

    private Group readGroup(int groupPosition) {
        return new Group(hasHeader(groupPosition), getChildrenCount(groupPosition), hasFooter(groupPosition));
    }

    private void refreshStructure() {
        if (!structureStale) {
            return;
        }
        structure.clear();
        for (int i = 0, n = getGroupCount(); i < n; i++) {
            structure.add(readGroup(i));
        }
        structureStale = false;
    }

    private int firstPosition(int groupPosition) {
        int position = 0;
        for (int i = 0; i < groupPosition; i++) {
            position += structure.get(i).size();
        }
        return position;
    }

    @Override
    public int getItemCount() {
        refreshStructure();
        int count = 0;
        for (Group group : structure) {
            count += group.size();
        }
        return count;
    }

    /** {group, type, child index} of an adapter position. */
    private int[] locate(int position) {
        refreshStructure();
        for (int g = 0; g < structure.size(); g++) {
            Group group = structure.get(g);
            if (position < group.size()) {
                if (group.header) {
                    if (position == 0) {
                        return new int[]{g, TYPE_HEADER, -1};
                    }
                    position--;
                }
                if (position < group.children) {
                    return new int[]{g, TYPE_CHILD, position};
                }
                return new int[]{g, TYPE_FOOTER, -1};
            }
            position -= group.size();
        }
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's view type here is always the fixed TYPE_HEADER, TYPE_CHILD or TYPE_FOOTER, so
        // getHeaderLayout, getChildLayout and getFooterLayout only ever receive those constants.
        // The library's adapter instead takes the type from the overridable getHeaderViewType,
        // getChildViewType and getFooterViewType. This stub has none of those, so one group's rows
        // cannot use different layouts.
        return locate(position)[1];
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, at[0]);
        } else if (at[1] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, at[0]);
        } else {
            onBindChildViewHolder(holder, at[0], at[2]);
        }
    }

    private static final class Group {
        final boolean header;
        final int children;
        final boolean footer;

        Group(boolean header, int children, boolean footer) {
            this.header = header;
            this.children = children;
            this.footer = footer;
        }

        int size() {
            return (header ? 1 : 0) + children + (footer ? 1 : 0);
        }
    }
}

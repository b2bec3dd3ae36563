/*
 * Shows an essay outline that arrives as a JSON string in the fragment's arguments. onCreateView
 * parses it into a TreeNodeData root, marks it as the root, and feeds it as a one-item list to a
 * nested RecyclerView. The custom tree view receives the raw JSON string rather than the parsed
 * object. If parsing yields null, both views are left empty, and the collapse control removes the
 * fragment.
 */
package com.weldarix.qianfengapp.fragment.intelligentstudypartner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.adapter.intelligentstudypartner.TreeNodeRecycleViewAdapter;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.TreeNodeData;
import com.weldarix.qianfengapp.ui.user_defined.ScrollableOutlineView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the outline of the essay from the last reply's whiteboard: as a tree drawing and as a
 * nested list. Collapsing removes the fragment.
 */
public class WritingOutlineFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.collapse_ll)
    LinearLayout collapse_ll;

    @BindView(R.id.outline_rv)
    RecyclerView outline_rv;

    @BindView(R.id.outlineTreeView)
    ScrollableOutlineView outlineTreeView;

    /**
     * Read from arguments in onCreate and used in onCreateView; null if no arguments were given.
     */
    private String outlineJsonString;

    /**
     * The outline travels as the whiteboard's JSON: a title and nested subsections.
     */
    public static WritingOutlineFragment newInstance(String outlineJsonString) {
        WritingOutlineFragment fragment = new WritingOutlineFragment();
        Bundle args = new Bundle();
        args.putString("outlineJsonString", outlineJsonString);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            outlineJsonString = getArguments().getString("outlineJsonString");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_writing_outline_layout, container, false);
        ButterKnife.bind(this, view);
        collapse_ll.setOnClickListener(this);
        // Gson yields null for a null or empty string, and that skips all setup below.
        TreeNodeData root = new Gson().fromJson(outlineJsonString, TreeNodeData.class);
        if (root != null) {
            // Set on the parsed root before the adapter sees it; only this top node gets the flag
            // here.
            root.setRoot(true);
            // The adapter takes a list, so the single root is wrapped in a one-item list, and its
            // subsections are left to the adapter.
            List<TreeNodeData> list = new ArrayList<>();
            list.add(root);
            outline_rv.setLayoutManager(new LinearLayoutManager(getContext()));
            outline_rv.setAdapter(new TreeNodeRecycleViewAdapter(getContext(), list));
            // Passed the raw JSON string, not the parsed root, so both views read the same source.
            outlineTreeView.setTreeNodeData(outlineJsonString);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.collapse_ll) {
            // commit queues the removal on the activity's fragment manager.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}

/*
 * Arguments carry the JSON string and writing type into the fragment. When the view is built, the
 * JSON is parsed into WritingRewriteDetailsData and the polished article is shown. A click on
 * collapse or save first removes this fragment from the activity's fragment manager; save then
 * starts UploadWritingTextActivity with the writing type and the article.
 */
package com.weldarix.qianfengapp.fragment.intelligentstudypartner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.intelligentstudypartner.UploadWritingTextActivity;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.WritingRewriteDetailsData;

/**
 * Shows the polished essay of a rewrite reply on the writing board. Collapsing removes the
 * fragment; saving also opens the upload screen with the polished text, to go on from it.
 */
public class RewriteWritingTextFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.writing_content_tv)
    TextView writing_content_tv;

    @BindView(R.id.collapse_ll)
    LinearLayout collapse_ll;

    @BindView(R.id.save_rewrite_btn)
    TextView save_rewrite_btn;

    /**
     * Both come from arguments in onCreate; rewriteDetailsData is filled later, in onCreateView,
     * from the JSON.
     */
    private String rewriteDataJsonString;
    private int writingType;
    private WritingRewriteDetailsData rewriteDetailsData;

    /**
     * The rewrite data travels as the JSON string of the reply's whiteboard. writingType is only
     * carried on to the upload screen.
     */
    public static RewriteWritingTextFragment newInstance(String rewriteDataJsonString, int writingType) {
        RewriteWritingTextFragment fragment = new RewriteWritingTextFragment();
        Bundle args = new Bundle();
        args.putString("rewriteDataJsonString", rewriteDataJsonString);
        args.putInt("writingType", writingType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the JSON stays null and writingType stays 0.
        if (getArguments() != null) {
            rewriteDataJsonString = getArguments().getString("rewriteDataJsonString");
            writingType = getArguments().getInt("writingType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewrite_writing_layout, container, false);
        // Must run before the listeners are set, because the bound view fields stay null until
        // bind fills them.
        ButterKnife.bind(this, view);
        collapse_ll.setOnClickListener(this);
        save_rewrite_btn.setOnClickListener(this);
        // Gson returns null for a null or empty string, which the check below handles. Malformed
        // JSON throws JsonSyntaxException instead of returning null.
        rewriteDetailsData = new Gson().fromJson(rewriteDataJsonString, WritingRewriteDetailsData.class);
        if (rewriteDetailsData != null) {
            writing_content_tv.setText(rewriteDetailsData.getRewritedArticle());
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.collapse_ll) {
            // commit schedules the removal; it is not applied at once.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        } else if (view.getId() == R.id.save_rewrite_btn) {
            // The removal is queued before the new activity starts, so the panel is already gone
            // when the user comes back.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            Intent intent = new Intent(getContext(), UploadWritingTextActivity.class);
            intent.putExtra("writingType", writingType);
            // Falls back to an empty string when parsing gave null, so the upload screen always
            // gets a non-null text.
            intent.putExtra("writingText", rewriteDetailsData == null ? "" : rewriteDetailsData.getRewritedArticle());
            startActivity(intent);
        }
    }
}

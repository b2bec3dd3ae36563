/*
 * Shows a list of AudioMessage items in a vertical RecyclerView, with a text view set as its empty
 * view. The list enters through the constructor's argument bundle, is read back in onCreate, and
 * is handed with the window width to VideoItemAdapter when the view is built. ButterKnife binds
 * both views in onCreateView before initData uses them. Most IBaseView callbacks do nothing, and
 * screen scaling is set through the CustomAdapt methods.
 */
package com.weldarix.qianfengapp.fragment;

import DradaTix.Service.Client.AudioMessage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.adapter.VideoItemAdapter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.ui.user_defined.RecyclerViewEmptySupport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.salient.artplayer.OnWindowDetachedListener;
import org.salient.artplayer.VideoView;

public class VideoFragment extends Fragment implements IBaseView, CustomAdapt {

    private static final String TAG = "VideoFragment";

    private LoadingDialog loadingDialog;

    @BindView(R.id.no_message_view)
    TextView no_message_view;

    @BindView(R.id.video_recycler_view)
    RecyclerViewEmptySupport video_recycler_view;

    public VideoItemAdapter videoItemAdapter;

    /**
     * Replaced in onCreate by the list stored in the arguments.
     */
    private List<AudioMessage> res = new ArrayList<>();

    /**
     * No-argument constructor the framework uses to re-create the fragment; its arguments are
     * restored separately.
     */
    public VideoFragment() {

    }

    /**
     * The list is kept in the arguments, so a re-created fragment has it too.
     */
    public VideoFragment(List<AudioMessage> res) {
        Bundle args = new Bundle();
        // The cast throws ClassCastException when the given list type is not Serializable;
        // ArrayList is.
        args.putSerializable("res", (Serializable) res);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        res = (List<AudioMessage>) getArguments().getSerializable("res");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_detail_layout, container, false);
        // Binding has to come before initData, which uses both bound views.
        ButterKnife.bind(this, view);

        initData();
        initOnClickListener();

        return view;
    }

    private void initData() {
        videoItemAdapter = new VideoItemAdapter(DisplayUtil.getWindowWidth(getActivity()), res);
        // The detach listener is empty, so a video view leaving the window triggers nothing here.
        videoItemAdapter.setDetachAction(new OnWindowDetachedListener() {
            @Override
            public void onDetached(VideoView videoView) {

            }
        });

        video_recycler_view.setAdapter(videoItemAdapter);
        video_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        video_recycler_view.setEmptyView(no_message_view);
    }

    @Override
    public void onSuccess(Object value) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onFailed(String error) {

    }

    @Override
    public void showLoading(String msg) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String msg) {
        loadingDialog.hide();
    }

    @Override
    public void showToast(String mag) {

    }

    private void initOnClickListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because loadingDialog stays null unless it is assigned.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Returning false makes AutoSize scale by screen height, with the 640 dp from getSizeInDp as
     * the design height.
     */
    @Override
    public boolean isBaseOnWidth() {

        return false;
    }

    @Override
    public float getSizeInDp() {

        return 640;
    }
}

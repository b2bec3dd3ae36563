/*
 * Shows a screen with two AI chat tiles, a writing tile and a back control, and greys out all
 * three tiles when the student has no paid days left. On each resume it takes the student id from
 * the hosting HomePageActivity. It then either fetches membership data through LoginModel, stores
 * it in the shared VipUserIdInfo singleton and applies it, or applies the singleton already
 * cached. Clicks start the chat or writing activity with the student's data whatever the lock
 * state. The host must be a HomePageActivity, because onResume and onClick cast getActivity() to
 * it.
 */
package com.weldarix.qianfengapp.fragment.intelligentstudypartner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.intelligentstudypartner.ChatWithAIForEnglishWritingActivity;
import com.weldarix.qianfengapp.activity.personalmodule.RenewActivity;
import com.weldarix.qianfengapp.activity.writing.WritingWorldActivity;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.model.LoginModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/*
    进入智能对话
 */
public class EnterSmartChatFragment extends Fragment implements IBaseView, View.OnClickListener {


    /**
     * Tile that opens ChatWithAIForEnglishWritingActivity with modelType "simple".
     */
    @BindView(R.id.simple_model_ll)
    ImageView simple_model_ll;

    /**
     * Tile that opens the same chat activity with modelType "complete".
     */
    @BindView(R.id.complete_model_ll)
    ImageView complete_model_ll;

    /**
     * Tile that opens WritingWorldActivity with the student's name and id.
     */
    @BindView(R.id.writing_ll)
    ImageView writing_ll;

    /**
     * Cover over its tile, visible only while updateVipLockState is given false; the other two
     * overlays and the three lock icons follow the same flag.
     */
    @BindView(R.id.simple_model_overlay)
    View simple_model_overlay;

    @BindView(R.id.complete_model_overlay)
    View complete_model_overlay;

    @BindView(R.id.writing_overlay)
    View writing_overlay;

    @BindView(R.id.simple_model_lock_iv)
    ImageView simple_model_lock_iv;

    @BindView(R.id.complete_model_lock_iv)
    ImageView complete_model_lock_iv;

    @BindView(R.id.writing_lock_iv)
    ImageView writing_lock_iv;

    /**
     * Back control drawn in the icon font; a click calls the host's goToMyCourse.
     */
    @BindView(R.id.back_up)
    TextView back_up;

    /**
     * Filled from the arguments in onCreate and overwritten from the host in each onResume, so the
     * host's value is the one sent once the fragment is visible.
     */
    private String studentId;
    /**
     * Comes only from the arguments; only the writing screen receives it.
     */
    private String studentName;

    /**
     * Rebuilt through LoadingDialog.getInstance on every resume.
     */
    private LoadingDialog loadingDialog;

    /**
     * Puts both values in the argument Bundle, which the system keeps when it recreates the
     * fragment; onCreate reads them back under the same keys.
     */
    public static EnterSmartChatFragment newInstance(String studentId,String studentName) {
        EnterSmartChatFragment fragment = new EnterSmartChatFragment();
        Bundle args = new Bundle();
        args.putString("studentId", studentId);
        args.putString("studentName",studentName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            studentId = getArguments().getString("studentId");
            studentName = getArguments().getString("studentName");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enter_smart_chat, container, false);

        // Binding must come before initView, which sets listeners on the bound fields and would
        // find them null otherwise.
        ButterKnife.bind(this, view);
        initView(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host made this fragment before the student's id was known: take it from the host now.
        studentId = ((HomePageActivity) getActivity()).getStudentId();
        loadingDialog = LoadingDialog.getInstance(getActivity(),"正在加载...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
        showLoading("正在加载...");
        //试探性的请求会员信息
        if (VipUserIdInfo.getInstance() == null){
            getUserVipInfo();
        }else {
            // A cached singleton skips the network call, so the request runs only until one fetch
            // has succeeded; for example, days "3" hides the locks and "0" shows them.
            updateVipLockState((Integer.parseInt(VipUserIdInfo.getInstance().getDays())>0)? true:false);
        }
    }

    /**
     * Makes this fragment the click listener for the three tiles and the back control, and onClick
     * tells them apart by view id; overlays and lock icons get no listener.
     */
    private void initView(View view) {
        simple_model_ll.setOnClickListener(this);
        complete_model_ll.setOnClickListener(this);
        writing_ll.setOnClickListener(this);
        back_up.setOnClickListener(this);
        back_up.setTypeface(IconFontConfig.iconfont);
    }

    /**
     * The IBaseView callbacks do nothing here; the membership result is handled in the Callback
     * inside getUserVipInfo.
     */
    @Override
    public void onSuccess(Object entity) {

    }

    @Override
    public void onFailed(String desci) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading(String title) {

    }

    @Override
    public void showToast(String message) {

    }

    /**
     * The two chat branches differ only in modelType. The avatar extra is added only when the host
     * has a student class response, so the chat activity can receive no avatar.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.simple_model_ll) {
            Intent intent = new Intent(getContext(),ChatWithAIForEnglishWritingActivity.class);
            intent.putExtra("modelType","simple");
            intent.putExtra("studentId",studentId);
            if (((HomePageActivity)getActivity()).getStudentClassResponse()!=null){
                intent.putExtra("userAvatar",((HomePageActivity)getActivity()).getStudentClassResponse().getAvatar());
            }
            startActivity(intent);
        } else if (view.getId() == R.id.complete_model_ll) {
            Intent intent = new Intent(getContext(),ChatWithAIForEnglishWritingActivity.class);
            intent.putExtra("modelType","complete");
            intent.putExtra("studentId",studentId);
            if (((HomePageActivity)getActivity()).getStudentClassResponse()!=null){
                intent.putExtra("userAvatar",((HomePageActivity)getActivity()).getStudentClassResponse().getAvatar());
            }
            startActivity(intent);
        } else if (view.getId() == R.id.writing_ll) {
            Intent intent = new Intent(getContext(), WritingWorldActivity.class);
            intent.putExtra("studentName",studentName);
            intent.putExtra("studentId",studentId);
            startActivity(intent);
        }else if (view.getId() == R.id.back_up) {
            ((HomePageActivity)getActivity()).goToMyCourse();
        }
    }

    /**
     * Opens the writing screen when the cached singleton has more than zero days and offers
     * renewal otherwise; it needs VipUserIdInfo to be set already.
     */
    private void dealUserVipInfo(){
        int vipDays = Integer.parseInt(VipUserIdInfo.getInstance().getDays());
        if (vipDays > 0){
            Intent intent = new Intent(getContext(), WritingWorldActivity.class);
            intent.putExtra("studentName",studentName);
            intent.putExtra("studentId",studentId);
            startActivity(intent);
        }else {
            showNotVipDialog();
        }
    }

    /**
     * Runs asynchronously, and the lock state changes only when the Callback reports success. On
     * failure only hideLoading runs, and the overlays keep whatever visibility they had.
     */
    private void getUserVipInfo() {

        LoginModel.getInstance().getUserVipInfo(studentId, new Callback() {
            @Override
            public void onSuccess(Object o) {
                hideLoading("");
                ResponseBody responseBody = (ResponseBody) o;
                try {
                    // string() reads the body once; an IOException here is caught below and leaves
                    // the lock state unchanged.
                    String jsonString = responseBody.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(jsonString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Gson maps the JSON into VipUserIdInfo, and the result becomes the singleton
                    // that later resumes reuse.
                    VipUserIdInfo object = new Gson().fromJson(jsonObject.toString(), VipUserIdInfo.class);
                    VipUserIdInfo.setInstance(object);
                    // days arrives as a string: "30" parses to 30 and unlocks, while "0" or a
                    // negative value locks.
                    int vipDays = Integer.parseInt(object.getDays());
                    if (vipDays > 0){
                        updateVipLockState(true);
                    }else {
                        updateVipLockState(false);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorType) {
                hideLoading("");
            }
        });
    }

    /**
     * The one-element array lets the click listeners, which are built before create() returns,
     * reach the dialog once it is stored in slot 0.
     */
    private void showNotVipDialog(){
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.vip_expire_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView cancelTv = view.findViewById(R.id.cancel_tv);
                        TextView rechargeTv = view.findViewById(R.id.now_recharge_tv);
                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                noticeDialog[0].dismiss();
                            }
                        });
                        rechargeTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens renewal for the current student id, then closes the
                                // prompt.
                                Intent intent = new Intent(getContext(), RenewActivity.class);
                                intent.putExtra("studentId",studentId);
                                startActivity(intent);
                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                }).setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        // Shown through the activity's support fragment manager, so the host must be a
        // FragmentActivity.
        noticeDialog[0].show(getActivity().getSupportFragmentManager());
    }

    /**
     * true sets all six views to GONE, so they take no layout space; false makes all six VISIBLE.
     */
    private void updateVipLockState(boolean isVip){
        simple_model_overlay.setVisibility(isVip?View.GONE:View.VISIBLE);
        complete_model_overlay.setVisibility(isVip?View.GONE:View.VISIBLE);
        writing_overlay.setVisibility(isVip?View.GONE:View.VISIBLE);
        simple_model_lock_iv.setVisibility(isVip?View.GONE:View.VISIBLE);
        complete_model_lock_iv.setVisibility(isVip?View.GONE:View.VISIBLE);
        writing_lock_iv.setVisibility(isVip?View.GONE:View.VISIBLE);
    }
}

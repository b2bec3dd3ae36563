/*
 * Shows visitors a message screen whose only action is a login prompt, with a fixed title and a
 * confirmation dialog behind the login button. onCreate opens the identity preferences file and
 * its editor, so they exist before any view does. onCreateView binds the views, registers the
 * click listener, then opens the login and class preference files. Every IBaseView callback has an
 * empty body, so loading, error and result notifications change nothing here.
 */
package com.weldarix.qianfengapp.activity.visitor.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mylhyl.circledialog.CircleDialog;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

public class VisitorMessageCenterFragment extends Fragment implements IBaseView, View.OnClickListener {
    private static final String TAG = "VisitorMessageCenterFragment";
    /**
     * Opened in onCreateView on the user_info_login_module file; editor below comes from it, so
     * both stay null until a view has been created once.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences sharedPreferencesForChooseClass;
    @BindView(R.id.login_btn)
    Button login_btn;
    /**
     * Set in onCreate, before any view exists, so unlike the other preference fields they are
     * ready from onCreateView onward; protected rather than private.
     */
    protected SharedPreferences sharedPreferencesForChooseIdentity;
    protected SharedPreferences.Editor editorForChooseIdentity;
    @BindView(R.id.title)
    TextView title;

    private SharedPreferences.Editor editor;

    @Override
    public void showLoading(String tag) {
    }

    @Override
    public void hideLoading(String tag) {
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void onNetWorkError() {
    }

    @Override
    public void onFailed(String failedMsg) {
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferencesForChooseIdentity = SharedPreferencesUtils.getInstance().initPreferences("choose_identity_file");
        editorForChooseIdentity = sharedPreferencesForChooseIdentity.edit();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_visitor_for_login, container, false);
        // Fills login_btn and title from rootView; it has to run before initOnClickListener and
        // setText, which would otherwise dereference null fields.
        ButterKnife.bind(this, rootView);
        initOnClickListener();
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        sharedPreferencesForChooseClass = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        editor = sharedPreferences.edit();
        title.setText("消息");
        return rootView;
    }

    public void initIconFont() {

    }

    /**
     * Registers this fragment as the only click listener, which is why onClick handles no id other
     * than login_btn.
     */
    public void initOnClickListener() {
        login_btn.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // setCanceledOnTouchOutside(false) with setCancelable(true) stops outside taps from
            // closing the dialog while still allowing cancel; show dereferences getActivity(), so
            // the fragment must be attached when the button is tapped.
            case R.id.login_btn:
                // Both dialog buttons only dismiss the dialog
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.login_out_visitor_for_login))
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(true)
                        .setPositive(getString(R.string.affirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setNegative(getString(R.string.temporarily_not), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .create()
                        .show(getActivity().getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

}

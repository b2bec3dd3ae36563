/*
 * Offers a choice between test mode and exercise mode for one lesson id, then opens the quiz
 * screen in the mode picked. newInstance stores the id in the arguments Bundle, and onCreate reads
 * it back into lid. onCreateDialog builds the dialog; its two options route to the same path with
 * the same extras except for one mode flag, then dismiss it.
 */
package com.weldarix.qianfengapp.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.weldarix.qianfengapp.R;

public class HumanMachineTestSelectDialog extends DialogFragment {
  /**
   * Read from the fragment arguments, so each instance keeps its own value across restore.
   */
  private String lid;

  public static HumanMachineTestSelectDialog newInstance(String lidParam1) {
    HumanMachineTestSelectDialog fragment = new HumanMachineTestSelectDialog();
    Bundle args = new Bundle();
    args.putString("lid", lidParam1);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, lid stays null, and null is then sent as the lid extra.
    if (getArguments() != null) {
      lid = getArguments().getString("lid");
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    //1. 得到Dialog
    Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
    // Back and outside touches close the dialog without opening any mode.
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);

    //2. 得到加载的view
    View v = View.inflate(getActivity(), R.layout.human_machine_test_select_dialog_layout, null);
    LinearLayout testModelLayout = (LinearLayout) v.findViewById(R.id.test_model_layout);
    LinearLayout exerciseModelLayout = (LinearLayout) v.findViewById(R.id.exercise_model_layout);
    TextView noteTV = (TextView) v.findViewById(R.id.note_tv);

    // Test mode sets isSelfTestModel and exercise mode sets isSelfExerciseModel; the string extras
    // are identical in both. dismiss runs after navigation has been requested.
    testModelLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // 跳转测试模式
        ARouter.getInstance().build(StaticARouterPath.QUIZ_FRAMEWORK_ACTIVITY)
            .withString("lid", lid)
            .withString("isStudyAdvice", "false")
            .withString("isDue", "false")
            .withString("isSubmit", "false")
            .withString("showWrong", "false")
            .withString("isBookRead", "false")
            .withString("parentModuleName", "parentModule")
            .withBoolean("isSelfTestModel", true)
            .navigation();

        dismiss();
      }
    });

    exerciseModelLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // 跳转练习模式
        ARouter.getInstance().build(StaticARouterPath.QUIZ_FRAMEWORK_ACTIVITY)
            .withString("lid", lid)
            .withString("isStudyAdvice", "false")
            .withString("isDue", "false")
            .withString("isSubmit", "false")
            .withString("showWrong", "false")
            .withString("isBookRead", "false")
            .withString("parentModuleName", "parentModule")
            .withBoolean("isSelfExerciseModel", true)
            .navigation();
        dismiss();
      }
    });

    Spannable spannable = new SpannableString(getActivity().getResources().getString(R.string.human_machine_select_model_note));
    // Colours the characters at indices 3 to 6 of the note, since the end index is excluded. The
    // string resource must have at least 7 characters, or setSpan throws. SPAN_EXCLUSIVE_EXCLUSIVE
    // leaves text inserted at either edge uncoloured.
    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#0FB371")), 3, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    noteTV.setText(spannable);

    //3. 将自定义的布局文件设置给dialog
    dialog.setContentView(v);

    //4. 返回对象
    return dialog;
  }
}

/*
 * Copies the activity's routed inputs from its launching Intent into its fields: three strings, a
 * parcelable unit result, an int and a Bundle. The activity calls ARouter's inject on itself,
 * which runs this, so those fields are only set after that call.
 */
package com.example.listeningpracticemodule.listeningModule.ShortConversationComprehension;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.listeningpracticemodule.entities.PearsonScenarioCourseUnitResult;

public class ShortConversationCourseChapterDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortConversationCourseChapterDetailActivity substitute = (ShortConversationCourseChapterDetailActivity)target;
    substitute.lid = substitute.getIntent().getStringExtra("lid");
    substitute.parentModuleName = substitute.getIntent().getStringExtra("parentModuleName");
    substitute.showWrong = substitute.getIntent().getStringExtra("showWrong");
    // The unit result comes from the extra keyed "UserLesson", not one named after the field.
    substitute.hearingTrainCourseUnitResult = substitute.getIntent().getParcelableExtra("UserLesson");
    // When the extra is missing, the field keeps its current value, which is 0 for a new activity.
    substitute.curUnitPosition = substitute.getIntent().getIntExtra("curUnitPosition", substitute.curUnitPosition);
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}

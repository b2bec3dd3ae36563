/*
 * Copies the launching Intent's extras straight into a ChapterDetailActivity's fields: the
 * parcelable "UserLesson", the int "curUnitPosition", the string "showWrong" and the parcelable
 * "bundle", after fetching the router's SerializationService.
 */
package com.example.listeningpracticemodule.listeningModule.LongDialogueAndShortComprehension;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.listeningpracticemodule.entities.PearsonScenarioCourseUnitResult;

public class ChapterDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ChapterDetailActivity, or this cast throws ClassCastException.
    ChapterDetailActivity substitute = (ChapterDetailActivity)target;
    substitute.hearingTrainCourseUnitResult = (PearsonScenarioCourseUnitResult) substitute.getIntent().getParcelableExtra("UserLesson");
    // The field's current value is the default, so a missing extra leaves it unchanged.
    substitute.curUnitPosition = substitute.getIntent().getIntExtra("curUnitPosition", substitute.curUnitPosition);
    substitute.showWrong = substitute.getIntent().getStringExtra("showWrong");
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
  }
}

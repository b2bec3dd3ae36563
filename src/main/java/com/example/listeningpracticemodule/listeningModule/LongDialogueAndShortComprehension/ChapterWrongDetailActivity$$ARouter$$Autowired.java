/*
 * Copies the launching intent's extras into fields of ChapterWrongDetailActivity when ARouter
 * injects into that activity. The activity's initData calls this injection before it reads any of
 * those fields.
 */
package com.example.listeningpracticemodule.listeningModule.LongDialogueAndShortComprehension;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.listeningpracticemodule.entities.PearsonScenarioCourseUnitResult;

public class ChapterWrongDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChapterWrongDetailActivity substitute = (ChapterWrongDetailActivity)target;
    // A missing UserLesson extra leaves this field null, and initData reads it straight away, so
    // every launch must supply that extra.
    substitute.hearingTrainCourseUnitResult = (PearsonScenarioCourseUnitResult) substitute.getIntent().getParcelableExtra("UserLesson");
    // If the intent has no curUnitPosition extra, the field keeps its current value as the
    // default.
    substitute.curUnitPosition = substitute.getIntent().getIntExtra("curUnitPosition", substitute.curUnitPosition);
    substitute.showWrong = substitute.getIntent().getStringExtra("showWrong");
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
  }
}

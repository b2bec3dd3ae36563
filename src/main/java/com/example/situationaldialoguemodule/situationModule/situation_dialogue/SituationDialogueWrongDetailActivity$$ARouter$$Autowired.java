/*
 * Copies the activity's launch extras into its fields: the "UserLesson" parcelable,
 * curUnitPosition, showWrong and a nested bundle. The activity's initData runs this through
 * ARouter.getInstance().inject(this).
 */
package com.example.situationaldialoguemodule.situationModule.situation_dialogue;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.situationaldialoguemodule.entities.PearsonScenarioCourseUnitResult;

public class SituationDialogueWrongDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SituationDialogueWrongDetailActivity substitute = (SituationDialogueWrongDetailActivity)target;
    substitute.pearsonScenarioCourseUnitResult = (PearsonScenarioCourseUnitResult) substitute.getIntent().getParcelableExtra("UserLesson");
    // The current field value is the default, so curUnitPosition keeps whatever it already held (0
    // for a new activity) when the extra is absent.
    substitute.curUnitPosition = substitute.getIntent().getIntExtra("curUnitPosition", substitute.curUnitPosition);
    substitute.showWrong = substitute.getIntent().getStringExtra("showWrong");
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
  }
}

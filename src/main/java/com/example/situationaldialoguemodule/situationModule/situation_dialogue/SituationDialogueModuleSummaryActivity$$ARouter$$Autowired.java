/*
 * Copies the launching Intent's extras into the annotated fields of
 * SituationDialogueModuleSummaryActivity when ARouter injects into it. Each field is read under
 * the key named in its annotation. The target must be that activity, or the cast fails.
 */
package com.example.situationaldialoguemodule.situationModule.situation_dialogue;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.situationaldialoguemodule.entities.PearsonScenarioCourseUnitResult;

public class SituationDialogueModuleSummaryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SituationDialogueModuleSummaryActivity substitute = (SituationDialogueModuleSummaryActivity)target;
    substitute.pearsonScenarioCourseUnitResult = (PearsonScenarioCourseUnitResult) substitute.getIntent().getParcelableExtra("UserLesson");
    // When the Intent has no "curUnitPosition" extra, the field keeps whatever value it already
    // held.
    substitute.curUnitPosition = substitute.getIntent().getIntExtra("curUnitPosition", substitute.curUnitPosition);
    substitute.showWrong = substitute.getIntent().getStringExtra("showWrong");
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
  }
}

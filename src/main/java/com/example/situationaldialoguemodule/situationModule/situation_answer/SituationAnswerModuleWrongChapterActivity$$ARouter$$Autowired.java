/*
 * Copies the launching intent's "lid" string extra into the target activity's book_id field when
 * ARouter injection runs; the target must be a SituationAnswerModuleWrongChapterActivity or the
 * cast fails.
 */
package com.example.situationaldialoguemodule.situationModule.situation_answer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SituationAnswerModuleWrongChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SituationAnswerModuleWrongChapterActivity substitute = (SituationAnswerModuleWrongChapterActivity)target;
    substitute.book_id = substitute.getIntent().getStringExtra("lid");
  }
}

/*
 * Fills the activity's `book_id` from the intent's "lid" string extra whenever `ARouter.inject` is
 * called with that activity, after first looking up the router's `SerializationService`.
 */
package com.example.situationaldialoguemodule.situationModule.situation_dialogue;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SituationDialogueModuleWrongChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SituationDialogueModuleWrongChapterActivity substitute = (SituationDialogueModuleWrongChapterActivity)target;
    // `getStringExtra` gives null when the intent has no "lid" extra, and `book_id` is then null.
    substitute.book_id = substitute.getIntent().getStringExtra("lid");
  }
}

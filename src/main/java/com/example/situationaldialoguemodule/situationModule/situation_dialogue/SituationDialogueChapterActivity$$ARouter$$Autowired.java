/*
 * Fills the target activity's book_id from the "lid" string extra of the Intent that started it,
 * and runs when ARouter's inject is called on that activity.
 */
package com.example.situationaldialoguemodule.situationModule.situation_dialogue;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SituationDialogueChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SituationDialogueChapterActivity substitute = (SituationDialogueChapterActivity)target;
    // book_id stays null when the Intent carries no "lid" extra.
    substitute.book_id = substitute.getIntent().getStringExtra("lid");
  }
}

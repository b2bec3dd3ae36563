/*
 * ARouter injector for ChapterActivity. When the activity calls
 * ARouter.getInstance().inject(this), it copies the "lid" string extra of the launching intent
 * into book_id.
 */
package com.example.listeningpracticemodule.listeningModule.LongDialogueAndShortComprehension;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ChapterActivity, or the cast throws ClassCastException.
    ChapterActivity substitute = (ChapterActivity)target;
    // getStringExtra gives null when the intent has no "lid" extra, so book_id is then sent as
    // null.
    substitute.book_id = substitute.getIntent().getStringExtra("lid");
    
  }
}

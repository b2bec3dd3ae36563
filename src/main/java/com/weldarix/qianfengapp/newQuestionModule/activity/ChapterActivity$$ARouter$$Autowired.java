/*
 * Copies three string extras from a ChapterActivity's launching intent into its fields: "lid" into
 * book_id, plus parentModuleName and isBookRead.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws if target is not a ChapterActivity; an absent extra leaves its field null.
    ChapterActivity substitute = (ChapterActivity)target;
    substitute.book_id = substitute.getIntent().getStringExtra("lid");
    substitute.parentModuleName = substitute.getIntent().getStringExtra("parentModuleName");
    substitute.isBookRead = substitute.getIntent().getStringExtra("isBookRead");
  }
}

/*
 * Sets WordListModuleChapterActivity.book_id from the "lid" intent extra when ARouter injects that
 * activity. initData triggers this before the unit list request that sends book_id.
 */
package com.example.lexicalplanetmodule.wordlistmodule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WordListModuleChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WordListModuleChapterActivity substitute = (WordListModuleChapterActivity)target;
    substitute.book_id = substitute.getIntent().getStringExtra("lid");
  }
}

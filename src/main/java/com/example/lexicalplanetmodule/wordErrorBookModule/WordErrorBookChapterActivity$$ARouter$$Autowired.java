/*
 * Fills an activity's fields from its launch intent when ARouter injection runs: inject casts the
 * target to WordErrorBookChapterActivity and copies the "lid" string extra into book_id, which
 * stays null if the extra is absent.
 */
package com.example.lexicalplanetmodule.wordErrorBookModule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WordErrorBookChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WordErrorBookChapterActivity substitute = (WordErrorBookChapterActivity)target;
    substitute.book_id = substitute.getIntent().getStringExtra("lid");
  }
}

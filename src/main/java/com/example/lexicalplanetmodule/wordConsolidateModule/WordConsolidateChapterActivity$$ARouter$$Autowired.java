/*
 * Fills WordConsolidateChapterActivity fields from the launching intent: inject casts the target
 * and copies the "lid" string extra into book_id, which is null when the extra is absent.
 */
package com.example.lexicalplanetmodule.wordConsolidateModule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WordConsolidateChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WordConsolidateChapterActivity substitute = (WordConsolidateChapterActivity)target;
    substitute.book_id = substitute.getIntent().getStringExtra("lid");
  }
}

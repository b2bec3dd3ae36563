/*
 * Fills WordSelectorActivity's book_id from the "lid" string extra of the launching intent when
 * ARouter's inject is called on the activity. It first looks up ARouter's SerializationService.
 */
package com.example.lexicalplanetmodule.mainModule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WordSelectorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WordSelectorActivity substitute = (WordSelectorActivity)target;
    substitute.book_id = substitute.getIntent().getStringExtra("lid");
  }
}

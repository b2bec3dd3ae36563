/*
 * Copies three intent extras into WordListActivity's fields when ARouter injects that activity:
 * the "unit_info" parcelable Bundle, the "lid" string and the "chapterName" string. The activity
 * triggers this at the start of initData.
 */
package com.example.lexicalplanetmodule.wordlistmodule;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WordListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WordListActivity substitute = (WordListActivity)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("unit_info");
    substitute.lid = substitute.getIntent().getStringExtra("lid");
    substitute.chapterName = substitute.getIntent().getStringExtra("chapterName");
  }
}

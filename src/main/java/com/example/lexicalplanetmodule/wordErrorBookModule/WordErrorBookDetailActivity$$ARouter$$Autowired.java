/*
 * Fills WordErrorBookDetailActivity's fields from its launch intent when ARouter injection runs:
 * the unit_info and all_unit_info bundles, the lid and chapterName strings, and the int
 * curPosition. The target must be a WordErrorBookDetailActivity, since inject casts it without a
 * check.
 */
package com.example.lexicalplanetmodule.wordErrorBookModule;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WordErrorBookDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WordErrorBookDetailActivity substitute = (WordErrorBookDetailActivity)target;
    substitute.unit_info = (Bundle) substitute.getIntent().getParcelableExtra("unit_info");
    substitute.lid = substitute.getIntent().getStringExtra("lid");
    substitute.chapterName = substitute.getIntent().getStringExtra("chapterName");
    substitute.all_unit_info = (Bundle) substitute.getIntent().getParcelableExtra("all_unit_info");
    // The field's current value is the fallback, so when the intent has no "curPosition" extra the
    // field keeps what it held, which is 0 on a fresh activity.
    substitute.curPosition = substitute.getIntent().getIntExtra("curPosition", substitute.curPosition);
  }
}

/*
 * Copies the launching intent's extras into a WordConsolidateSummaryActivity when ARouter
 * injection runs. unit_info and all_unit_info are read as parcelable bundles, and lid and
 * chapterName as strings. curPosition is read as an int that falls back to the field's current
 * value when the extra is absent.
 */
package com.example.lexicalplanetmodule.wordConsolidateModule;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WordConsolidateSummaryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes inject is given a WordConsolidateSummaryActivity; any other target throws
    // ClassCastException.
    WordConsolidateSummaryActivity substitute = (WordConsolidateSummaryActivity)target;
    substitute.unit_info = (Bundle) substitute.getIntent().getParcelableExtra("unit_info");
    substitute.lid = substitute.getIntent().getStringExtra("lid");
    substitute.chapterName = substitute.getIntent().getStringExtra("chapterName");
    substitute.all_unit_info = (Bundle) substitute.getIntent().getParcelableExtra("all_unit_info");
    substitute.curPosition = substitute.getIntent().getIntExtra("curPosition", substitute.curPosition);
  }
}

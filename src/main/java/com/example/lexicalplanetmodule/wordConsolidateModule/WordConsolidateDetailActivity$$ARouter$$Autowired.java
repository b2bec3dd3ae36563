/*
 * Copies the launch Intent's extras into the matching fields of WordConsolidateDetailActivity when
 * ARouter injects into it. The activity starts this by calling ARouter.getInstance().inject(this)
 * in initData, before any of these fields are read.
 */
package com.example.lexicalplanetmodule.wordConsolidateModule;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WordConsolidateDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WordConsolidateDetailActivity substitute = (WordConsolidateDetailActivity)target;
    // A missing extra yields null here; initRes depends on this, because a null error_item_info
    // selects normal mode.
    substitute.unit_info = (Bundle) substitute.getIntent().getParcelableExtra("unit_info");
    substitute.all_unit_info = (Bundle) substitute.getIntent().getParcelableExtra("all_unit_info");
    substitute.lid = substitute.getIntent().getStringExtra("lid");
    substitute.chapterName = substitute.getIntent().getStringExtra("chapterName");
    substitute.error_item_info = (Bundle) substitute.getIntent().getParcelableExtra("error_item_info");
    // The field's current value is the default, so a missing "unit_num" extra leaves it unchanged
    // (0 on a fresh activity).
    substitute.unit_num = substitute.getIntent().getIntExtra("unit_num", substitute.unit_num);
  }
}

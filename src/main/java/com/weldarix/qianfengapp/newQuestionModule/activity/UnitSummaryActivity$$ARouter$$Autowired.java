/*
 * Copies the screen's launch values into UnitSummaryActivity when ARouter injection runs for it.
 * The three strings are read as they are, and isInteractive keeps its current field value when its
 * extra is absent.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UnitSummaryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a UnitSummaryActivity, or this cast throws ClassCastException.
    UnitSummaryActivity substitute = (UnitSummaryActivity)target;
    substitute.lid = substitute.getIntent().getStringExtra("lid");
    substitute.isBookRead = substitute.getIntent().getStringExtra("isBookRead");
    substitute.parentModuleName = substitute.getIntent().getStringExtra("parentModuleName");
    substitute.isInteractive = substitute.getIntent().getBooleanExtra("isInteractive", substitute.isInteractive);
  }
}

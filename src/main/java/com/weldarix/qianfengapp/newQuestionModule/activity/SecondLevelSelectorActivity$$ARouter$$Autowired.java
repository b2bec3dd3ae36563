/*
 * Fills a SecondLevelSelectorActivity's lid and firstModuleName from the same-named string extras
 * of its Intent when ARouter injects it, and a missing extra leaves that field null; the activity
 * triggers this from initViews before reading either field.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SecondLevelSelectorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SecondLevelSelectorActivity substitute = (SecondLevelSelectorActivity)target;
    substitute.lid = substitute.getIntent().getStringExtra("lid");
    substitute.firstModuleName = substitute.getIntent().getStringExtra("firstModuleName");
  }
}

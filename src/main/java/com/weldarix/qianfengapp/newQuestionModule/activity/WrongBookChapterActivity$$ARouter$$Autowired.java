/*
 * Copies the string extras "lid", "isBookRead" and "parentModuleName" from the launching intent
 * into the matching fields of a WrongBookChapterActivity.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WrongBookChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a WrongBookChapterActivity, or this cast throws ClassCastException.
    WrongBookChapterActivity substitute = (WrongBookChapterActivity)target;
    substitute.lid = substitute.getIntent().getStringExtra("lid");
    substitute.isBookRead = substitute.getIntent().getStringExtra("isBookRead");
    substitute.parentModuleName = substitute.getIntent().getStringExtra("parentModuleName");
  }
}

/*
 * Copies routing extras from the target activity's intent into its injected fields when inject
 * runs, so the target must be an AudioAndVideoCourseChapterActivity.
 */
package com.weldarix.qianfengapp.activity.avmodel;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AudioAndVideoCourseChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AudioAndVideoCourseChapterActivity substitute = (AudioAndVideoCourseChapterActivity)target;
    // An extra that is absent leaves its field null, and initData reads all four fields.
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
    substitute.hasVideoArea = substitute.getIntent().getStringExtra("hasVideoArea");
    substitute.lid = substitute.getIntent().getStringExtra("lid");
    substitute.bookImageUrl = substitute.getIntent().getStringExtra("bookImageUrl");
  }
}

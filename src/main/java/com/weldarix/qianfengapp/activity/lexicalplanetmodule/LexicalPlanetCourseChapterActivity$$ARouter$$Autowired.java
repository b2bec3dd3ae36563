/*
 * Looks up ARouter's SerializationService into a field, then copies the "lid" string extra of the
 * target activity's launching Intent into its lid field.
 */
package com.weldarix.qianfengapp.activity.lexicalplanetmodule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LexicalPlanetCourseChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not this activity.
    LexicalPlanetCourseChapterActivity substitute = (LexicalPlanetCourseChapterActivity)target;
    substitute.lid = substitute.getIntent().getStringExtra("lid");
  }
}

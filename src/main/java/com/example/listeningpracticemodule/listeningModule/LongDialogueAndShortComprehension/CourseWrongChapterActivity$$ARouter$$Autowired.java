/*
 * Fills CourseWrongChapterActivity's book_id from the "lid" intent extra when ARouter injects into
 * that activity, first looking up ARouter's SerializationService and keeping it in a field.
 */
package com.example.listeningpracticemodule.listeningModule.LongDialogueAndShortComprehension;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseWrongChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseWrongChapterActivity substitute = (CourseWrongChapterActivity)target;
    substitute.book_id = substitute.getIntent().getStringExtra("lid");
  }
}

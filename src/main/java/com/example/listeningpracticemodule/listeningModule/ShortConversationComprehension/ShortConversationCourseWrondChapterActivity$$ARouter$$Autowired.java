/*
 * Copies the "lid" intent extra into the target activity's book_id field when ARouter injects it.
 * The activity sends that value as the book id in its class-level request.
 */
package com.example.listeningpracticemodule.listeningModule.ShortConversationComprehension;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortConversationCourseWrondChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortConversationCourseWrondChapterActivity substitute = (ShortConversationCourseWrondChapterActivity)target;
    // Stays null when the launching intent carries no "lid" extra.
    substitute.book_id = substitute.getIntent().getStringExtra("lid");
  }
}

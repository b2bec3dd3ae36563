/*
 * Fills the chapter activity's book_id field from its launching intent's "lid" string extra when
 * ARouter injects into it, which that activity requests from initData.
 */
package com.example.bookreadmodule.bookreadModule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookReadModuleCourseChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookReadModuleCourseChapterActivity substitute = (BookReadModuleCourseChapterActivity)target;
    // The cast requires target to be that activity; when the extra is absent, book_id is set to
    // null.
    substitute.book_id = substitute.getIntent().getStringExtra("lid");
  }
}

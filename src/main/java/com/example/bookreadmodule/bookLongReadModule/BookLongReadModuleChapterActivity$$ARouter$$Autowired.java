/*
 * Sets the chapter activity's book_id from the launching intent's "lid" string extra when ARouter
 * injection runs for that activity.
 */
package com.example.bookreadmodule.bookLongReadModule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookLongReadModuleChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookLongReadModuleChapterActivity substitute = (BookLongReadModuleChapterActivity)target;
    // If the intent has no "lid" extra, getStringExtra returns null, so book_id stays null.
    substitute.book_id = substitute.getIntent().getStringExtra("lid");
  }
}

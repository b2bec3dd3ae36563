/*
 * Copies the "lid" string extra from the launching Intent into
 * BookReadWrongModuleChapterActivity.book_id when ARouter injection runs; getStringExtra leaves
 * book_id null when the extra is absent.
 */
package com.example.bookreadmodule.bookReadWrongModule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookReadWrongModuleChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookReadWrongModuleChapterActivity substitute = (BookReadWrongModuleChapterActivity)target;
    substitute.book_id = substitute.getIntent().getStringExtra("lid");
  }
}

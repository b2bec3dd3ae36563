/*
 * Copies routed values from the launching Intent into the chapter-detail activity. UserLesson and
 * bundle come from parcelable extras, and curUnitPosition comes from an int extra. The activity
 * runs this injector through ARouter's inject at the start of initData.
 */
package com.example.bookreadmodule.bookReadWrongModule;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.bookreadmodule.entities.UserLesson;

public class BookReadWrongModuleChapterDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookReadWrongModuleChapterDetailActivity substitute = (BookReadWrongModuleChapterDetailActivity)target;
    substitute.userLesson = (UserLesson) (substitute.getIntent().getParcelableExtra("UserLesson"));
    // When the extra is missing, curUnitPosition keeps its current value, because that value is
    // passed as the default.
    substitute.curUnitPosition = substitute.getIntent().getIntExtra("curUnitPosition", substitute.curUnitPosition);
    substitute.bundle = (Bundle) (substitute.getIntent().getParcelableExtra("bundle"));
  }
}

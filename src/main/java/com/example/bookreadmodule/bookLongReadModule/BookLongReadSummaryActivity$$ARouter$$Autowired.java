/*
 * Copies the launching Intent's extras into a BookLongReadSummaryActivity's package-visible fields
 * when ARouter injection runs on it. The Parcelable under "bundle" goes to bundle, the UserLesson
 * under "UserLesson" goes to userLesson, and the int under "curUnitPosition" goes to
 * curUnitPosition.
 */
package com.example.bookreadmodule.bookLongReadModule;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.bookreadmodule.entities.UserLesson;

public class BookLongReadSummaryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookLongReadSummaryActivity substitute = (BookLongReadSummaryActivity)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
    substitute.userLesson = (UserLesson) substitute.getIntent().getParcelableExtra("UserLesson");
    // The current field value is the default, so a missing extra leaves curUnitPosition unchanged
    // (0 on a fresh activity).
    substitute.curUnitPosition = substitute.getIntent().getIntExtra("curUnitPosition", substitute.curUnitPosition);
  }
}

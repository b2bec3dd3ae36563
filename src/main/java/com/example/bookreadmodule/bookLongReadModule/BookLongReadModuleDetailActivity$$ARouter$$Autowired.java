/*
 * Fills BookLongReadModuleDetailActivity's fields from its launching intent. inject looks up the
 * SerializationService, casts the target to the activity and copies three intent extras into its
 * fields. The activity's initData triggers it through ARouter.getInstance().inject(this).
 */
package com.example.bookreadmodule.bookLongReadModule;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.bookreadmodule.entities.UserLesson;

public class BookLongReadModuleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookLongReadModuleDetailActivity substitute = (BookLongReadModuleDetailActivity)target;
    substitute.userLesson = substitute.getIntent().getParcelableExtra("UserLesson");
    // A missing extra leaves curUnitPosition unchanged, because its current value is passed as the
    // default.
    substitute.curUnitPosition = substitute.getIntent().getIntExtra("curUnitPosition", substitute.curUnitPosition);
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}

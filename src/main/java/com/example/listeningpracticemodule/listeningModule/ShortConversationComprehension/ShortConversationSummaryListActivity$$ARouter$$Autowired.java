/*
 * Copies the launching Intent's extras into the fields of a ShortConversationSummaryListActivity
 * passed in as an untyped target. The string, parcelable and int extras are read by fixed keys.
 * "UserLesson" lands in hearingTrainCourseUnitResult, and "bundle" supplies the Bundle that later
 * carries the full lesson list.
 */
package com.example.listeningpracticemodule.listeningModule.ShortConversationComprehension;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortConversationSummaryListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortConversationSummaryListActivity substitute = (ShortConversationSummaryListActivity)target;
    substitute.lid = substitute.getIntent().getStringExtra("lid");
    substitute.hearingTrainCourseUnitResult = substitute.getIntent().getParcelableExtra("UserLesson");
    // The field's current value is the default, so it stays unchanged when the Intent has no
    // "curUnitPosition" extra.
    substitute.curUnitPosition = substitute.getIntent().getIntExtra("curUnitPosition", substitute.curUnitPosition);
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
    substitute.scenarioLessonUnitInfo = substitute.getIntent().getParcelableExtra("scenarioLessonUnitInfo");
  }
}

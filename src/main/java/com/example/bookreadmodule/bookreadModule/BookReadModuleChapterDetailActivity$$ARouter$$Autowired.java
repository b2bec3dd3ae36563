/*
 * Copies the activity's launch extras into its fields. The parcelable extras "UserLesson" and
 * "bundle" fill userLesson and bundle, and the int extra "curUnitPosition" fills curUnitPosition.
 */
package com.example.bookreadmodule.bookreadModule;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.bookreadmodule.entities.UserLesson;

public class BookReadModuleChapterDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BookReadModuleChapterDetailActivity substitute = (BookReadModuleChapterDetailActivity)target;
        substitute.userLesson = (UserLesson) substitute.getIntent().getParcelableExtra("UserLesson");
        // The field's own value is passed as the default, so curUnitPosition stays unchanged when
        // the Intent has no such extra.
        substitute.curUnitPosition = substitute.getIntent().getIntExtra("curUnitPosition", substitute.curUnitPosition);
        substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
    }
}

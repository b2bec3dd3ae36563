/*
 * Copies the launching intent's string extras into the package-visible fields of a
 * TextBookUnitWritingActivity when ARouter injects it. The unit list comes from the key
 * "unitListJson", and the other four fields use their own names as keys.
 */
package com.weldarix.qianfengapp.activity.writing;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TextBookUnitWritingActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast means inject accepts only a TextBookUnitWritingActivity; any other target throws
    // ClassCastException.
    TextBookUnitWritingActivity substitute = (TextBookUnitWritingActivity)target;
    substitute.listJson = substitute.getIntent().getStringExtra("unitListJson");
    substitute.selectedBookId = substitute.getIntent().getStringExtra("selectedBookId");
    substitute.selectedBookName = substitute.getIntent().getStringExtra("selectedBookName");
    substitute.studentName = substitute.getIntent().getStringExtra("studentName");
    substitute.studentId = substitute.getIntent().getStringExtra("studentId");
  }
}

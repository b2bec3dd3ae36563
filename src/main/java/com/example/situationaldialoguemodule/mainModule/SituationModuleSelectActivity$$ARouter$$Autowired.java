/*
 * Copies the launching Intent's "lid" string extra into SituationModuleSelectActivity.book_id when
 * ARouter injects that activity, leaving it null if the extra is absent. It also fetches ARouter's
 * SerializationService into a field.
 */
package com.example.situationaldialoguemodule.mainModule;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SituationModuleSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SituationModuleSelectActivity substitute = (SituationModuleSelectActivity)target;
    substitute.book_id = substitute.getIntent().getStringExtra("lid");
  }
}

/*
 * Copies the "virtualBundle" Parcelable extra of the launching Intent into ConfirmOrderActivity's
 * virtualBundle field when ARouter injects that activity; the object passed to inject must be a
 * ConfirmOrderActivity, or the cast throws.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmOrderActivity substitute = (ConfirmOrderActivity)target;
    substitute.virtualBundle = (android.os.Bundle) substitute.getIntent().getParcelableExtra("virtualBundle");
  }
}

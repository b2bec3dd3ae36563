/*
 * Fills UserPointDetailsActivity's pointTotalCount from the launching Intent's int extra
 * "pointTotalCount" when ARouter injects that activity. If the extra is absent, the field keeps
 * the value it already holds.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserPointDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserPointDetailsActivity substitute = (UserPointDetailsActivity)target;
    substitute.pointTotalCount = substitute.getIntent().getIntExtra("pointTotalCount", substitute.pointTotalCount);
  }
}

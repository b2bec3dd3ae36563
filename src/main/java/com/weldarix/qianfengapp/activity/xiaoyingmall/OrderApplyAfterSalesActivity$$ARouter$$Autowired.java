/*
 * Copies orderId and isFromOrderDetails from the extras of the intent that started an
 * OrderApplyAfterSalesActivity; ARouter runs inject when the activity calls ARouter's inject. A
 * missing boolean extra keeps the field's current value.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderApplyAfterSalesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderApplyAfterSalesActivity substitute = (OrderApplyAfterSalesActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.isFromOrderDetails = substitute.getIntent().getBooleanExtra("isFromOrderDetails", substitute.isFromOrderDetails);
  }
}

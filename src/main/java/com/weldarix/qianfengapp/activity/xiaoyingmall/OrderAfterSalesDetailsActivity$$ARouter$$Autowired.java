/*
 * Copies the "orderId", "refundId" and "statusCode" intent extras into the matching fields of the
 * OrderAfterSalesDetailsActivity that is passed in.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderAfterSalesDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderAfterSalesDetailsActivity substitute = (OrderAfterSalesDetailsActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.refundId = substitute.getIntent().getStringExtra("refundId");
    // Passing the current field value as the default leaves statusCode unchanged when the extra is
    // missing.
    substitute.statusCode = substitute.getIntent().getIntExtra("statusCode", substitute.statusCode);
  }
}

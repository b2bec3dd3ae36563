/*
 * Copies launch extras from the target activity's intent into its package-visible fields by key,
 * after fetching a SerializationService through ARouter. Strings become null when absent, while
 * the three flags keep their current values.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailsActivity substitute = (OrderDetailsActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.refundId = substitute.getIntent().getStringExtra("refundId");
    // Passing the field itself as the default leaves it unchanged when the extra is missing, so an
    // absent flag stays at its field value, false on a new activity.
    substitute.payCompleted = substitute.getIntent().getBooleanExtra("payCompleted", substitute.payCompleted);
    substitute.isPayFailed = substitute.getIntent().getBooleanExtra("isPayFailed", substitute.isPayFailed);
    substitute.fromPayNowFragment = substitute.getIntent().getBooleanExtra("fromPayNowFragment", substitute.fromPayNowFragment);
    substitute.paidResultStr = substitute.getIntent().getStringExtra("paidResultStr");
  }
}

/*
 * Copies the launch extras of a GoodsDetailsActivity into its package-visible fields. spuId is
 * read as a string, and the two golden-count values are read as int and float.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsDetailsActivity substitute = (GoodsDetailsActivity)target;
    substitute.spuId = substitute.getIntent().getStringExtra("spuId");
    // Each of these two reads falls back to the field's current value when the extra is absent.
    // The int field has no initializer, so a missing count stays 0.
    substitute.xiaoYingMallGoldenCount = substitute.getIntent().getIntExtra("xiaoYingMallGoldenCount", substitute.xiaoYingMallGoldenCount);
    substitute.xiaoYingMallGoldenCountToCNY = substitute.getIntent().getFloatExtra("xiaoYingMallGoldenCountToCNY", substitute.xiaoYingMallGoldenCountToCNY);
  }
}

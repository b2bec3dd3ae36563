/*
 * Copies the "cid" and "categoryName" string extras of the launching intent into a
 * GoodsSpuListActivity's package-visible fields. Either field is set to null when its extra is
 * absent.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsSpuListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsSpuListActivity substitute = (GoodsSpuListActivity)target;
    substitute.cid = substitute.getIntent().getStringExtra("cid");
    substitute.categoryName = substitute.getIntent().getStringExtra("categoryName");
  }
}

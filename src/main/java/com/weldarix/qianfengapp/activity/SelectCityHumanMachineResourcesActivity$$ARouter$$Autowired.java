/*
 * Fills lid and selectProvinceName on SelectCityHumanMachineResourcesActivity from the intent's
 * string extras of the same names when ARouter injects it; either field becomes null if its extra
 * is missing.
 */
package com.weldarix.qianfengapp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectCityHumanMachineResourcesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCityHumanMachineResourcesActivity substitute = (SelectCityHumanMachineResourcesActivity)target;
    substitute.lid = substitute.getIntent().getStringExtra("lid");
    substitute.selectProvinceName = substitute.getIntent().getStringExtra("selectProvinceName");
  }
}

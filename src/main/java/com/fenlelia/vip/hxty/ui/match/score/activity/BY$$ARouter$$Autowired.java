package com.fenlelia.vip.hxty.ui.match.score.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BY$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BY substitute = (BY)target;
    // getStringExtra returns null when "sport_type" is absent, which replaces the "" default.
    substitute.sportType = substitute.getIntent().getStringExtra("sport_type");
  }
}

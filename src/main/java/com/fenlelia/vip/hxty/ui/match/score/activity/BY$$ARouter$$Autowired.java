/*
 * Fills BY's sportType from the "sport_type" string extra of the launching intent when ARouter
 * injects that activity.
 */
package com.fenlelia.vip.hxty.ui.match.score.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BY$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a BY, or this cast throws.
    BY substitute = (BY)target;
    // When "sport_type" is absent, the field keeps its "" default.
    substitute.sportType = substitute.getIntent().getExtras() == null ? substitute.sportType : substitute.getIntent().getExtras().getString("sport_type", substitute.sportType);
  }
}

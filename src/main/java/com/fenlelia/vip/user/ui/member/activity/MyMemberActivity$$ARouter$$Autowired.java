/*
 * Fills MyMemberActivity.changeDailyTask from the "ischangeDailyTask" boolean intent extra,
 * keeping the field's existing value, false by default, when the extra is missing.
 */
package com.fenlelia.vip.user.ui.member.activity;

import router.RouteLauncher;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MyMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteLauncher.getInstance().getService(SerializationService.class);
    // The target is cast without a check, so it must be a MyMemberActivity.
    MyMemberActivity substitute = (MyMemberActivity)target;
    substitute.changeDailyTask = substitute.getIntent().getBooleanExtra("ischangeDailyTask", substitute.changeDailyTask);
  }
}

/*
 * Copies the "qiupiao_count" string extra from the activity's launching intent into its public
 * qiupiaoCount field when injection runs. It also looks up the serialization service, which a
 * plain String field does not need.
 */
package com.fenlelia.vip.user.ui.member.activity;

import route.RouteCenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MemberExchangeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteCenter.getInstance().getService(SerializationService.class);
    MemberExchangeActivity substitute = (MemberExchangeActivity)target;
    substitute.qiupiaoCount = substitute.getIntent().getStringExtra("qiupiao_count");
  }
}

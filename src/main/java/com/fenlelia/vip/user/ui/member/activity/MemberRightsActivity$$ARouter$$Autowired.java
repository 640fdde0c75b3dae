/*
 * Fills the activity's quanyiList from the "list_data" serializable extra, using an unchecked cast
 * to ArrayList. The field is null if the intent carries no such extra.
 */
package com.fenlelia.vip.user.ui.member.activity;

import route.RouteCenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;

public class MemberRightsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteCenter.getInstance().getService(SerializationService.class);
    MemberRightsActivity substitute = (MemberRightsActivity)target;
    substitute.quanyiList = (ArrayList) substitute.getIntent().getSerializableExtra("list_data");
  }
}

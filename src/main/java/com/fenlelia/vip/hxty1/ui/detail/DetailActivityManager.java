/*
 * Keeps the lifecycle owners it observes in creation order, holding at most three. When a fourth
 * is created, the oldest is dropped from the list first, and destroyed owners are removed. Only
 * the list changes; dropped owners are not otherwise acted on.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页面数量管理
 * 已有 3 个以上时，从列表中移除最早的一个
 */
public class DetailActivityManager implements DefaultLifecycleObserver {



    List<LifecycleOwner> owners = new ArrayList<>();


    @Override
    public void onCreate(LifecycleOwner owner) {
        // size > 2 means three are already held. For example, owners A, B, C plus D leaves B, C,
        // D.
        if(owners.size() > 2){
           final LifecycleOwner owner1 = owners.remove(0);
        }
        owners.add(owner);
    }


    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        owners.remove(owner);
    }
}

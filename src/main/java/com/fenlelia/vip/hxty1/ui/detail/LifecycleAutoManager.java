/*
 * Keeps one process-wide instance that watches the lifecycles of at most two registered activities
 * or fragments. register adds each owner as an observer and appends it to the list. Once more than
 * two are held, the oldest is unobserved, dropped and closed: an activity is finished, and a
 * fragment is detached and removed. A destroyed owner is only unobserved and taken off the list.
 * When the list becomes empty the instance is cleared, so the next register starts afresh.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import androidx.annotation.NonNull;
import androidx.core.app.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class LifecycleAutoManager implements DefaultLifecycleObserver {
    /**
     * The cap checked by trimOwners; register also uses it as the list's initial capacity.
     */
    private static int maxSize = 2;
    private List<LifecycleOwner> owners;//activity+fragment,最大容量为2个
    private static LifecycleAutoManager instance;

    private LifecycleAutoManager() {
    }

    //释放全局资源
    private void reset(){
        owners = null;
        instance = null;
    }

    private List<LifecycleOwner> getOwners() {
        return owners;
    }

    /**
     * Creates the instance and its list lazily. Owners that are neither a ComponentActivity nor a
     * Fragment are ignored.
     */
    public static void register(LifecycleOwner self) {
        if (instance == null) {
            instance = new LifecycleAutoManager();
        }
        if (instance.getOwners() == null) {
            instance.setOwners(new ArrayList<LifecycleOwner>(maxSize));
        }
        if (self instanceof ComponentActivity || self instanceof Fragment) {//加入生命周期监听管理
            instance.addOwner(self);
        }
    }

    /**
     * The observer is removed first, so the destroy that finishing triggers does not reach
     * removeOwner for an owner already off the list. An activity is finished only if it is not
     * already finishing or destroyed. A fragment is detached and removed only if it is not already
     * removing or detached, and commitAllowingStateLoss keeps the commit from throwing after state
     * has been saved.
     */
    private void finishOwner(LifecycleOwner owner) {
        if(owner!=null){
            owner.getLifecycle().removeObserver(this);
            if (owner instanceof ComponentActivity) {
                ComponentActivity outerActivity = (ComponentActivity) owner;
                if (!outerActivity.isFinishing()) {
                    if(!outerActivity.isDestroyed()){
                        outerActivity.finish();
                    }
                }
            } else if(owner instanceof Fragment){
                Fragment outerFragment=(Fragment)owner;
                //检查fragment的状态
                if (!outerFragment.isRemoving() && !outerFragment.isDetached()) {
                    FragmentManager fragmentManager = outerFragment.getFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.beginTransaction()
                                .detach(outerFragment)
                                .remove(outerFragment)
                                .commitAllowingStateLoss();
                    }
                }
            }
        }
    }

    /**
     * Trims from index 0, the earliest added; for example, after registering A, B and C, A is
     * removed and closed and B and C remain.
     */
    private void trimOwners() {
        while (owners.size() > maxSize) {//退出最先打开的页面
            finishOwner(owners.remove(0));
        }
        //列表为空时释放单例
        if(owners.isEmpty()){
            reset();
        }
    }

    /**
     * Adding can push the count over the cap, so trimming follows immediately.
     */
    private void addOwner(LifecycleOwner newOwner) {
        newOwner.getLifecycle().addObserver(this);
        owners.add(newOwner);
        trimOwners();
    }

    private void setOwners(List<LifecycleOwner> owners) {
        this.owners = owners;
    }


    private void removeOwner(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        owners.remove(owner);
        //移除后重新检查数量
        trimOwners();
    }

    /**
     * These callbacks only call the interface defaults; only onDestroy changes the tracked list.
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    /**
     * Drops the destroyed owner; if it was the last one, trimOwners resets the instance.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        removeOwner(owner);
    }

}

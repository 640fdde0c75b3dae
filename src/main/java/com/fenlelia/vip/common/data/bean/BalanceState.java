/*
 * Carries a balance text and the sending page's hash code over a LiveEventBus channel, with static
 * helpers to post it and to observe it.
 */
package com.fenlelia.vip.common.data.bean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class BalanceState {
    private String balance; //余额描述
    private int pageHashCode;//发送事件所在页面hashcode
    /**
     * A null state is dropped without posting.
     */
    public static void postBalanceChangeEvent(BalanceState state){
        if(state == null){
            return;
        }
        // Posting and observing must use the same key string and the same BalanceState type;
        // changing either side alone disconnects them.
        LiveEventBus.get("KEY_EVENT_BALANCE_STATE_CHANGE_", BalanceState.class).post(state);
    }

    /**
     * Observation is bound to the owner's lifecycle, so the observer is removed when the owner is
     * destroyed.
     */
    public static void registerBalanceChangeEvent(LifecycleOwner owner, Observer<BalanceState> observer){
        LiveEventBus.get("KEY_EVENT_BALANCE_STATE_CHANGE_", BalanceState.class).observe(owner,observer);
    }

    public String getBalance() {
        return ValueUtils.nullToEmpty(balance);
    }


    public int getPageHashCode() {
        return pageHashCode;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPageHashCode(int pageHashCode) {
        this.pageHashCode = pageHashCode;
    }
}

/*
 * Wraps a mission list together with a check-in record, so one object carries both the tasks and
 * the user's check-in state. CheckInBean is a static nested class, so it is built on its own from
 * both strings.
 */
package com.fenlelia.vip.common.data.bean;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.List;

public class MissionBaseBean {
    private CheckInBean userCheckInVO;
    private List<MissionBean> taskList;

    public List<MissionBean> getTaskList() {
        return taskList;
    }

    public CheckInBean getUserCheckInVO() {
        return userCheckInVO;
    }

    public void setTaskList(List<MissionBean> taskList) {
        this.taskList = taskList;
    }

    public void setUserCheckInVO(CheckInBean userCheckInVO) {
        this.userCheckInVO = userCheckInVO;
    }

    public static class CheckInBean{
        private String checkIn;
        private String isShow;

        public CheckInBean(String checkIn,String isShow) {
            this.checkIn = checkIn;
            this.isShow = isShow;
        }

        /**
         * Only this getter goes through ValueUtils.nullToEmpty; getIsShow returns the stored value
         * unchanged.
         */
        public String getCheckIn() {
            return ValueUtils.nullToEmpty(checkIn);
        }

        public String getIsShow() {
            return isShow;
        }

        public void setCheckIn(String checkIn) {
            this.checkIn = checkIn;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }
    }
}

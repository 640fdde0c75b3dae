/*
 * Serializable result that pairs host and guest team names, total-goal strings, a list of integer
 * periods, and one GoalDistribute per team holding six integer parts. The nested class turns its
 * parts into display strings: toArray gives all six in order, and getMaxPart gives the largest.
 * The outer getters return their fields as stored, with no defaults for null.
 */
package com.fenlelia.vip.baselib.api.entity;

import java.io.Serializable;
import java.util.List;

public class GoalDistributeResult implements Serializable {

    private GoalDistribute hostTeamGoalDistribute;
    private GoalDistribute guestTeamGoalDistribute;
    private String hostTeamName;
    private String guestTeamName;
    private String hostTeamTotalGoal;
    private String guestTeamTotalGoal;
    private List<Integer> mostGoalPeriods;

    public GoalDistribute getGuestTeamGoalDistribute() {
        return guestTeamGoalDistribute;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamTotalGoal() {
        return guestTeamTotalGoal;
    }

    public GoalDistribute getHostTeamGoalDistribute() {
        return hostTeamGoalDistribute;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamTotalGoal() {
        return hostTeamTotalGoal;
    }

    public List<Integer> getMostGoalPeriod() {
        return mostGoalPeriods;
    }

    public static class GoalDistribute {
        private int part1;
        private int part2;
        private int part3;
        private int part4;
        private int part5;
        private int part6;
        private String maxPart = null;

        /**
         * Finds the largest of part1 to part6 on the first call and caches it in maxPart, so later
         * calls return the cached string without recomputing. Because max starts at 0, all-zero or
         * all-negative parts give "". Example: parts 3, 0, 5, 1, 0, 2 give "5".
         */
        public String getMaxPart() {
            if (maxPart == null) {
                int max = 0;
                int[] maxs = {part1, part2, part3, part4, part5, part6};
                for (int i = 0; i < 6; i++) {
                    max = Math.max(max, maxs[i]);
                }
                maxPart = max > 0 ? String.valueOf(max) : "";
            }
            return maxPart;
        }

        public int getPart1() {
            return part1;
        }

        public int getPart2() {
            return part2;
        }

        public int getPart3() {
            return part3;
        }

        public int getPart4() {
            return part4;
        }

        public int getPart5() {
            return part5;
        }

        public int getPart6() {
            return part6;
        }

        /**
         * Returns a new six-element array on each call, part1 first and part6 last; zero parts
         * appear here as "0", unlike getMaxPart, which turns an all-zero set into "".
         */
        public String[] toArray() {
            String[] str = {
                    String.valueOf(part1),
                    String.valueOf(part2),
                    String.valueOf(part3),
                    String.valueOf(part4),
                    String.valueOf(part5),
                    String.valueOf(part6),
            };
            return str;
        }
    }

}

/*
 * Answers and updates a user's booked matches and blocking state from one static UserResources
 * object, and tags hot matches with whether they are booked. Booked ids live as an int array on
 * that object. Each method copies the array into a List<Integer>, works on the list and, when it
 * changes, writes a new int array back. Every method treats a null userResources as nothing booked
 * and nothing blocked. markAppointments also replaces the static list of hot match ids.
 */
package app.matchdata;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHotMatch;
import com.fenlelia.vip.baselib.data.live.data.entity.UserResources;
import com.fenlelia.vip.baselib.utils.ArrayUtils;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.StringUtils;

public class UserBookingManager {
    /**
     * Replaced wholesale by markAppointments with the ids of the last non-empty batch, in input
     * order.
     */
    public static List<String> hotMatchIds = new ArrayList<>();
    public static UserResources userResources;

    /**
     * 添加预约比赛
     */
    public static void addBooking(Integer matchId) {
        if (userResources == null) return;

        int[] raw = userResources.getBookMatchIds();
        List<Integer> list;
        if (raw == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(Arrays.asList(ArrayUtils.toIntegerArray(raw)));
        }
        // Adding an id that is already booked leaves the array untouched, so this method keeps ids
        // unique.
        if (!list.contains(matchId)) {
            list.add(matchId);
            Integer[] arr = list.toArray(new Integer[0]);
            userResources.setBookMatchIds(ArrayUtils.toIntArray(arr));
        }
    }

    /**
     * 判断联赛是否被封禁
     */
    public static boolean isLeagueBlocked(String leagueNum) {
        if (userResources == null) return false;
        // Device or IP blocking blocks every league, whatever leagueNum is.
        if (userResources.isBlockingByDeviceId()) {
            return true;
        }
        if (userResources.isBlockingByIp()) {
            return true;
        }
        if (!TextUtils.isEmpty(leagueNum)) {
            int[] blockList = userResources.getBlockingLeagueIds();
            if (blockList != null) {
                for (int id : blockList) {
                    // Compares text, so "7" matches a blocked id 7 but "07" does not.
                    if (leagueNum.equals(String.valueOf(id))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isBooked(Integer matchId) {
        if (userResources != null) {
            int[] raw = userResources.getBookMatchIds();
            List<Integer> list;
            if (raw == null) {
                list = new ArrayList<>();
            } else {
                list = new ArrayList<>(Arrays.asList(ArrayUtils.toIntegerArray(raw)));
            }
            return list.contains(matchId);
        }
        return false;
    }

    public static void markAppointments(List<AnchorHotMatch> anchorHotMatches) {
        if (!CollectionUtils.isEmpty(anchorHotMatches)) {
            List<String> list = new ArrayList<>();
            List<Integer> bookedIds = null;
            if (userResources != null) {
                int[] raw = userResources.getBookMatchIds();
                if (raw == null) {
                    bookedIds = new ArrayList<>();
                } else {
                    bookedIds = new ArrayList<>(Arrays.asList(ArrayUtils.toIntegerArray(raw)));
                }
            }
            for (AnchorHotMatch anchorHotMatch : anchorHotMatches) {
                list.add(anchorHotMatch.getMatchId());
                boolean isAppointed = false;
                if (!CollectionUtils.isEmpty(bookedIds)) {
                    // Match ids are strings here, so each is parsed to an Integer before it is
                    // looked up in the booked list.
                    isAppointed = bookedIds.contains(StringUtils.parseIntegerOrZero(anchorHotMatch.getMatchId()));
                }
                // With no userResources or no bookings, every match is set to not appointed.
                anchorHotMatch.setUserIsAppointment(isAppointed);
            }
            hotMatchIds = list;
        }
    }

    /**
     * 删除预约比赛
     */
    public static void removeBooking(Integer matchId) {
        if (userResources == null) return;

        int[] raw = userResources.getBookMatchIds();
        List<Integer> list;
        if (raw == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(Arrays.asList(ArrayUtils.toIntegerArray(raw)));
        }
        if (list.contains(matchId)) {
            // matchId is an Integer, so this calls remove(Object) and deletes by value; passing an
            // int would remove by position.
            list.remove(matchId);
            if (list.isEmpty()) {
                // Removing the last booking stores null rather than an empty array.
                userResources.setBookMatchIds(null);
            } else {
                Integer[] arr = list.toArray(new Integer[0]);
                userResources.setBookMatchIds(ArrayUtils.toIntArray(arr));
            }
        }
    }
}

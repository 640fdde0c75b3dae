/*
 * Passes a followed check for one match and user straight to MatchRepository.isBlack2 and relays
 * its result or error to callback.
 */
package app.matchdata;

import app.data.MatchRepository;

public class FollowRequestHelper {

    public static void checkFollowed(String match_id, String uid, final MatchRepository.Callback2<Boolean> callback) {
        MatchRepository.getInstance().isBlack2(match_id, uid, new MatchRepository.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // A null callback drops both the result and the error.
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }
}

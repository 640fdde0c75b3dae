// Stand-in for the app's backend servers: the route table of StubServer. Each line is
// "path OP collection [extra]": the path as the app names it (%s, %d or {x} = an id in the path; a path
// ending in "/" takes the id after it), the kind of work, the Store collection it works on, and a JSON
// object of fixed filters / defaults (null: drop that request parameter; "=name": the value of the request's
// parameter name; "$uid": the asking user's id; "$by": {param: {value: more of these}}, those for the request's
// value of param, which is dropped; "$others": more of these when the request's userId is not the asking
// user), or the flag and counter a mark sets. A mark is the asking user's: the record keeps who set each flag
// (Store.mark), and every answer and filter reads the flag for the asker.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Routes {
    enum Op {
        PAGE,   // a page of the matching records
        LIST,   // all matching records (extra "$receipt": "field=value" that those show which the asking user received;
                // "$countdown": that field, the ms left when the record was made, counts down from then)
        ONE,    // the record by the path id, else the first matching record (extra "$in": among the records that
                // the records' array field of that name holds; "$none": no data (or the empty text "") when none matches; "$field": that
                // field of the record alone; "$with": field -> selection, added to the answer)
        COUNT,  // how many records match (extra "as": in that field of an object)
        EXISTS, // whether a record matches
        ADD,    // a new record from the request (extra = defaults)
        CODED,  // as ADD, when the request's code is the one sent to its phone
        DEL,    // removes the matching records
        ON,     // sets the asking user's flag on the record by id (or each id of a JSON array body) and raises counter
                // when the user's flag was clear (extra = "flag counter")
        OFF,    // clears the asking user's flag and lowers counter when it was set
        SPEND,  // a paid write: the item's price times count from the asking user's balance, else unpaid; the flags
                // it sets on the item are the payer's
        GRAB,   // a red envelope: the asking user's even share of its amount (of num; the last share what is left) to
                // their 球钻 balance, once each, answered in 球钻 (text); none left or a second grab: refused
        RECEIVE, // a free reward: the matching reward record's amounts to the asking user, once
        UNPAID, // purchases and payments: refused
        CHECKIN, // today's check-in of the user (once a day), with the days so far and the task list
        SMS,    // remembers a code for the phone
        BUNDLE, // an object whose fields (extra: field -> selection) hold each selection's records
        SEARCH, // the records of each kind that hold the keyword
        UPLOAD, // a stored file's address, and its preview's
        TIME,   // the server's clock
        OK      // reports and pings: accepted, nothing kept
    }

    static final class Route {
        final Pattern pattern;
        final Op op;
        final String collection;
        final String extra;

        Route(String path, Op op, String collection, String extra) {
            String regex = Pattern.quote(path).replaceAll("%[sdS]|\\{\\w+}", "\\\\E([^/]+)\\\\Q");
            if (path.endsWith("/")) regex += "([^/]+)";
            this.pattern = Pattern.compile(regex);
            this.op = op;
            this.collection = collection;
            this.extra = extra;
        }

        /** The id in the path ("" when the path has none), or null when the path is another. */
        String match(String path) {
            Matcher m = pattern.matcher(path);
            if (!m.matches()) return null;
            return m.groupCount() > 0 ? m.group(1) : "";
        }
    }

    static final String[] LINES = {
        // news: tabs, lists, detail, comments, likes, favourites, publish, reports
        "-news/app/custom/lables ONE tabs",
        "-news/lable/list/group LIST labels",
        "-news/app/news/category LIST categories",
        "-news/app/news/page PAGE news {\"reviewStatus\":\"1\"}",
        "-news/app/news/page/num COUNT news",
        "-news/app/index PAGE news {\"reviewStatus\":\"1\",\"$as\":\"news\"}",
        "-news/app/news/dynamic PAGE news",
        "-news/app/news/headlinebroadcast LIST news {\"isTop\":true}",
        "-news/app/homepage/news PAGE news",
        "-news/app/query/video/personal PAGE news {\"mediaType\":1,\"$by\":{\"type\":{\"1\":{\"userId\":\"=authorId\"},\"2\":{\"isLike\":true,\"authorId\":null},\"3\":{\"isFavorite\":true,\"authorId\":null}}}}",
        "-news/app/news/comments PAGE comments {\"$top\":\"replyId\"}",
        "-news/app/homepage/comments PAGE comments",
        "-news/app/news/myCommentAndReply PAGE comments",
        "-news/app/news/soncomments PAGE comments {\"replyId\":\"=commentId\",\"$parent\":\"replyId\"}",
        "-news/app/news/savecomment ADD comments {\"itemType\":1,\"likeCount\":0,\"isLike\":false,\"$bump\":\"news commentCount newsId\"}",
        "-news/app/news/%s ONE news {\"as\":\"news\"}",
        "-news/app/news/like/%s ON news isLike,like likeCount",
        "-news/app/news/unlike/%s OFF news isLike,like likeCount",
        "-news/app/news/commentlike/%s ON comments isLike,like likeCount",
        "-news/app/news/favorites/%s ON news isFavorite,favorites",
        "-news/app/news/favorites/removeConcerns/%s OFF news isFavorite,favorites",
        "-news/app/favorites PAGE news {\"isFavorite\":true,\"userId\":null}",
        "-news/app/personal/favorites PAGE news {\"isFavorite\":true,\"userId\":null}",
        "-news/app/personal/footprint PAGE news {\"viewed\":true,\"userId\":null}",
        "-news/app/micro/views/%s ON news viewed pageViews",
        "-news/app/homepage/delete/foot/prints OK",
        "-news/app/news/delete/%s DEL news",
        "-news/app/news/release ADD news {\"reviewStatus\":\"0\",\"likeCount\":0,\"commentCount\":0}",
        "-news/app/v2/micro/videor/page PAGE news {\"mediaType\":1}",
        "-news/app/homepage/userdetail/ ONE users",
        "-news/app/post/author/space/ ONE users",
        "-news/app/post/author/space/background ONE users",
        "/post/author/space/ ONE users",
        "-news/integral/app/look OK",
        "-news/share/add OK",
        "-news/shorturl ONE invites",
        "-news/banner/find/position LIST banners",
        "-news/v2/banner/find/position LIST banners",
        "-news/prophecy/banner/top LIST banners",
        "-news/app/post/report ADD reports",
        "-news/app/post/report/author LIST reasons",
        "-news/app/post/report/information LIST reasons",
        "-news/app/post/report/information/comment LIST reasons",
        "-news/app/post/report/post LIST reasons",
        // community: posts, circles, replies, likes, votes, follows
        "-news/app/post/index BUNDLE - {\"postRecommends\":\"circles\",\"postAuthorRecommends\":\"users\"}",
        "-news/app/post/index/list/v2 PAGE posts {\"$others\":{\"status\":\"1\"}}",
        "-news/app/post/getFollowContent PAGE posts {\"isFollow\":true,\"userId\":null}",
        "-news/app/post/index/favorites PAGE posts {\"isFavorite\":true,\"userId\":null}",
        "-news/app/post/space/list PAGE posts",
        "-news/app/post/space/favorites PAGE posts {\"isFavorite\":true,\"userId\":null}",
        "-news/app/post/space/reply PAGE postReplies",
        "-news/app/post/space/focus PAGE users {\"isFollow\":true,\"userId\":null}",
        "-news/app/post/space/record PAGE posts {\"viewed\":true,\"userId\":null,\"authorId\":null}",
        "-news/app/post/anchor/applist PAGE posts {\"$others\":{\"status\":\"1\"}}",
        "-news/app/circle/post/list PAGE posts",
        "-news/app/post/circle/%s ONE circles",
        "-news/app/get/circle LIST circles",
        "-news/app/post/posting ADD posts {\"likeCount\":0,\"replyCount\":0,\"status\":\"0\",\"$date\":\"postDate\"}",
        "-news/app/post/posting/v2 ADD posts {\"likeCount\":0,\"replyCount\":0,\"status\":\"0\",\"$date\":\"postDate\"}",
        "-news/app/post/reply PAGE postReplies {\"$parent\":\"posts:postId\",\"$as\":\"son\"}",
        "-news/app/post/reply/v2 ADD postReplies {\"likeCount\":0}",
        "-news/app/post/like/%s ON posts isLike likeCount",
        "-news/app/post/favorites/%s ON posts isFavorite",
        "-news/app/post/favorites/removeConcerns/%s OFF posts isFavorite",
        "-news/app/post/vote ADD votes",
        "-news/app/post/delete/%s DEL posts",
        "-news/app/post/delete DEL posts",
        "-news/app/v1/post/delete DEL posts",
        "-news/app/post/freezeStatus EXISTS freeze",
        "-news/app/post/attention/%s ON users,rooms,rooms:userId,tips:userId,news:userId,experts:userId isFollow,isAttention,rooms.fansType,news.attention,experts.isAttention fans,fansCount",
        "-news/app/post/attention/%s/cancel OFF users,rooms,rooms:userId,tips:userId,news:userId,experts:userId isFollow,isAttention,rooms.fansType,news.attention,experts.isAttention fans,fansCount",
        "-news/app/personal/focus/delete OFF users,rooms,tips:userId,news:userId,experts:userId isFollow,isAttention,rooms.fansType,news.attention,experts.isAttention fans,fansCount",
        "-news/v1/app/banned OK",
        "-news/v1/app/banned/list PAGE banned",
        "-news/v1/app/banned/popup ONE freeze",
        "-news/app/chat/commonFilter ADD chats {\"success\":\"true\"}",
        "-news/app/chat/commonFilter/send ADD chats",
        "-news/app/chat/visitor/commonFilter ADD chats",
        "-news/app/chat/inspection OK",
        "-news/special_review/get ONE reviews {\"userId\":\"$uid\",\"$none\":true}",
        "-news/special_review/save CODED reviews {\"reviewStatus\":0}",
        "-news/special_review/update CODED reviews {\"reviewStatus\":0}",
        // tips (prophecy)
        "-news/app/prophecy/2c1/home/list PAGE tips",
        "-news/app/prophecy/2c1/info ONE tips {\"$wallet\":\"resultProphecyWalletVO\"}",
        "-news/app/prophecy/%s ONE tips",
        "-news/app/prophecy/2c1/buy SPEND - tips isBuy,isPurchase,payed",
        "-news/app/prophecy/buy/%s SPEND - tips isBuy,isPurchase,payed",
        "-news/app/prophecy/buyList PAGE tips {\"isBuy\":true,\"userId\":null}",
        "-news/app/prophecy/2c1/publish ADD tips {\"isBuy\":false,\"views\":\"0\",\"$id\":true,\"$items\":\"prophecyRequestList\"}",
        "-news/app/prophecy/publish ADD tips {\"isBuy\":false}",
        "-news/app/prophecy/2c1/match/prophecy/list PAGE tips",
        "-news/app/prophecy/2c1/match/prophecy/anchor/list PAGE tips",
        "-news/app/prophecy/2c1/author/other/prophecy/list PAGE tips {\"userId\":\"=focusUserId\",\"$not\":\"prophecyId\"}",
        "-news/app/prophecy/2c1/space/list PAGE tips",
        "-news/app/prophecy/2c1/space/consumption/list PAGE tips {\"isBuy\":true,\"userId\":null}",
        "-news/app/prophecy/2c1/space/subscription/list PAGE tips {\"focusUserId\":null,\"userId\":null,\"$among\":\"userId users isFollow=true .userId\"}",
        "-news/app/prophecy/2c1/subscription/count COUNT users {\"isFollow\":true,\"userId\":null}",
        "-news/app/prophecy/2c1/match/detail ONE publishMatches",
        "-news/app/prophecy/match/detail/%s ONE matches",
        "-news/app/prophecy/2c1/match/filter LIST leagues",
        "-news/app/prophecy/match/filter LIST leagues",
        "-news/app/prophecy/2c1/leagueList LIST leagues",
        "-news/app/prophecy/match/list PAGE matches",
        "-news/app/prophecy/match/count COUNT matches",
        "-news/app/prophecy/hot PAGE tips",
        "-news/app/prophecy/prophecy/recommend PAGE tips",
        "-news/app/prophecy/focus PAGE users {\"isFollow\":true,\"userId\":null}",
        "-news/app/prophecy/like/%s ON tips isLike likeCount",
        "-news/app/prophecy/bullet/list LIST chats",
        "-news/app/prophecy/inspection/comment OK",
        "-news/app/prophecy/rank/page PAGE experts",
        "-news/app/prophecy/rank/hot LIST experts",
        "-news/app/prophecy/rank/index/page PAGE experts",
        "-news/app/prophecy/rank/chosen/page PAGE experts",
        "-news/app/prophecy/rank/search LIST experts",
        "-news/app/prophecy/space/trend LIST tips",
        "-news/app/prophecy/2c1/space/analysis ONE experts",
        "-news/app/prophecy/2c1/rule ONE publishRules",
        "-news/app/prophecy/2c1/leaderboard/rule ONE rankRules",
        // scores: match follows, reservations, data bank, labels
        "-score/score/match/detail/lite ONE matches",
        "-score/user/match/followed/add ON matches isFollow",
        "-score/user/match/followed/cancel OFF matches isFollow",
        "-score/v9/match/att LIST matches {\"isFollow\":true,\"userId\":null}",
        "/data/api/v1/match/follows LIST matches {\"isFollow\":true,\"userId\":null}",
        "-score/anonymous/v1/app/appointment/add ON matches userIsAppointment",
        "-score/anonymous/v1/app/appointment/cancel OFF matches userIsAppointment",
        "/anonymous/v2/app/appointment/page PAGE matches {\"userIsAppointment\":true,\"userId\":null}",
        "/v1/anchor/order/list LIST matches {\"roomId\":\"=anchorId\"}",
        "/anonymous/next/notice/match ONE matches",
        "-score/data/bank/soccer LIST leagues {\"sportId\":1}",
        "-score/data/bank/basketball LIST leagues {\"sportId\":2}",
        "-score/data/bank/soccer/team ONE teams",
        "-score/data/bank/basketball/team ONE teams",
        "-score/lable/list LIST leagues",
        "-score/lable/list/letter LIST leagues",
        "-score/jpush/registration OK",
        // live: lobby, rooms, anchors, ranks, chat, gifts, barrage
        "/v2.0/live/multi/group LIST groups",
        "/anonymous/v6/app/live/list LIST rooms",
        "/anonymous/v5/app/live/list/rookie LIST rooms",
        "/anonymous/v3/live/list LIST rooms",
        "/anonymous/new/app/live/list PAGE rooms",
        "/anonymous/new/app/live/list/v2 PAGE rooms",
        "/anonymous/new/app/live/recommendList PAGE rooms",
        "/anonymous/new/app/live/attentionList PAGE rooms {\"isFollow\":true,\"userId\":null,\"status\":1}",
        "/attentions/v2.0/list LIST rooms {\"isFollow\":true,\"userId\":null}",
        "/anonymous/v1/anchor/all/type/list ONE anchorMatches",
        "/anonymous/v1/anchor/hot/list LIST rooms",
        "/anonymous/v3/Anchor/match/List LIST matches",
        "/anonymous/v1/find/match/pool LIST matches",
        "/anonymous/feibing/find/match/pool LIST matches",
        "/anonymous/match/lives LIST matches",
        "/v1/rooms/index ONE hotMatches",
        "/v1/rooms/getRoomMatchList LIST matches",
        "/v1/find/random/anchor ONE rooms {\"status\":1}",
        "/v1/find/random/realanchor ONE rooms {\"status\":1}",
        "/v1/anchors/anchorList LIST rooms",
        "/v1/anchors/anchorDetail ONE rooms",
        "/v1/anchors/anchorDetailById ONE rooms",
        "/anonymous/v1/room/basic/info ONE rooms",
        "/anonymous/v1/room/pull/info ONE pulls",
        "/anonymous/v2/room/recommend/info LIST rooms {\"status\":1,\"anchorId\":null,\"userId\":null}",
        "/v2.0/live/recommend/list LIST videos",
        "/anonymous/v3/anchor/record PAGE videos",
        "/anonymous/v1/app/anchor/record/page PAGE videos {\"$byDay\":\"openDate\"}",
        "/app/getAnchorRecordQz ONE videos",
        "/v1/room/online/amount COUNT audience",
        "/live-product/anonymous/v1/room/online/list LIST audience",
        "/live-product/anonymous/v1/room/online/user/rights ONE users",
        "/v1/user/watch OK",
        "/v1/box/live/online OK",
        "/v1/rooms/addBrown OK",
        "/anonymous/day/rank LIST contributions",
        "/anonymous/week/rank LIST contributions",
        "/2.0/gift/queryAnchorContribution LIST contributions",
        "/live-product/anonymous/v1/price/rank/anchor/list LIST anchorRanks",
        "/live-product/anonymous/v1/rank/anchor/list LIST anchorRanks",
        "/anonymous/getAnchorChatByChannel ONE switches",
        "/live-product/anonymous/v1/get/channel/info ONE channels",
        "-support/active/user/notGreenLiveQuery/v2 ONE greenLive",
        "-support/active/user/report OK",
        "/anonymous/rooms/selectInteractive ONE interactives",
        "/v1/gift/getGiftList LIST gifts",
        "/v1/package/list LIST packages {\"userId\":\"$uid\"}",
        "/v1/package/use SPEND giftsSent packages",
        "/v1/package/cancel OK",
        "/live-product/v1/gift/giveGift SPEND giftsSent gifts",
        "/live-product/v1/scoreLive/sendGift SPEND giftsSent gifts",
        "/v1/use/barrage ADD barrages",
        "/v2.0/barrage/create ADD barrages",
        "/nobility/user/color LIST colors",
        "/live-product/nobility/page/system/color PAGE colors",
        "/nobility/info ONE nobility {\"$wallet\":\".\"}",
        "/nobility/open SPEND nobilityOrders nobility.list",
        "/nobility/vip/seats ONE seats",
        "/horn/info LIST packages {\"articleType\":5,\"userId\":\"$uid\"}",
        "/horn/my/page PAGE horns",
        "/horn/use SPEND hornsUsed packages",
        "/anonymous/v1/envelope/list LIST envelopes {\"$countdown\":\"time\"}",
        "/v1/envelope/get GRAB envelopes",
        "/v1/envelope/give SPEND envelopes =amount {\"time\":60000}",
        "/v1/box/list LIST boxes",
        "/v1/box/open RECEIVE boxes {\"id\":\"=boxId\",\"openStatus\":\"2\",\"$status\":\"openStatus=1\",\"$integral\":\"price\"}",
        "/v2.0/chat/getBlock LIST blocks",
        "/v3.0/chat/addBlock ADD blocks",
        "/v3.0/chat/chatPopup ONE users",
        "/v2.0/chat/recallChatRoom OK",
        "/v2.0/chat/recallChatRoom/user OK",
        "/anonymous/v2/room/online/user/operator ADD blocks",
        "/anonymous/v1/index/banner ONE anchorMatches",
        "/popular/search/list LIST searches",
        "/anonymous/v1/search SEARCH",
        "/v1/apply/result ONE applies {\"userId\":\"$uid\",\"$none\":\"\"}",
        // user centre: info, wealth, tasks, check-in, members, activities, notices
        "-usercenter/v1/user/info/{userId} ONE users",
        "-usercenter/v1/wealth/level ONE users {\"userId\":\"$uid\"}",
        "-usercenter/user/resources ONE resources {\"$with\":{\"bookMatchIds\":\"matches userIsAppointment=true .matchId\",\"followingAnchors\":\"rooms isFollow=true .anchorId\",\"interestedMatchIds\":\"matches isFollow=true .matchId\"}}",
        "-usercenter/taskconfig/findList ONE taskGroups",
        "-usercenter/usercheckin/checkInAndGetInfo170 CHECKIN checkins",
        "-usercenter/app/taskconfig/getReleaseAuthorList LIST authorTasks {\"userId\":null}",
        "-usercenter/userExpTask/report OK",
        "-usercenter/experience/level ONE levels {\"userId\":\"$uid\"}",
        "-usercenter/experience/privilege ONE levels {\"userId\":\"$uid\"}",
        "-usercenter/experience/privilege/description LIST privileges",
        "-usercenter/experience/unfinished/task BUNDLE - {\"firstTaskDetailList\":\"tasks finished=false cycle=first\",\"dailyTaskDetailList\":\"tasks finished=false cycle=daily\",\"weeklyTaskDetailList\":\"tasks finished=false cycle=weekly\",\"monthlyTaskDetailList\":\"tasks finished=false cycle=monthly\",\"timesTaskDetailList\":\"tasks finished=false cycle=times\"}",
        "-usercenter/experience/app/finished/task LIST tasks {\"finished\":true,\"userId\":\"$uid\"}",
        "-integral/integral/exchange SPEND - -",
        "-integral/integral/app/exchange/history PAGE exchanges {\"userId\":\"$uid\"}",
        "-integral/integral/exchange/privilege/detail/get ONE exchangeRights {\"userId\":\"$uid\"}",
        "-usercenter/activity/reg/rule LIST activities {\"$receipt\":\"status=1\"}",
        "-usercenter/activity/reg/receive RECEIVE activities {\"prizeType\":\"=rewardType\"}",
        "-usercenter/activity/share/list LIST activities {\"$receipt\":\"status=2\"}",
        "-usercenter/activity/share/receive RECEIVE activities {\"id\":\"=ruleId\"}",
        "-usercenter/activity/top LIST activities",
        "-usercenter/activity/v1/get/rule ONE rules",
        "-usercenter/v1/query/cash/activity ONE cash",
        "-usercenter/ry/chatRooms/group LIST chatGroups",
        "-usercenter/ry/chatRooms/top10 LIST chatGroups",
        "-usercenter/ry/chatRooms/%s/status ONE chatGroups {\"$in\":\"chatRooms\"}",
        "-usercenter/ry/chatRooms/%s/users/status ONE chatGroups {\"$in\":\"chatRooms\"}",
        "-usercenter/getRongCloud/token ONE imTokens {\"$field\":\"token\"}",
        "-usercenter/getJuggle/token ONE imTokens",
        "-usercenter/getNim/accid ONE imTokens",
        "-usercenter/registerJg OK",
        "-sms/sms/send/code SMS",
        "-sms/api/notice/bells/v1/list PAGE bells",
        "-sms/api/notice/bells/v1/unread/count COUNT bells {\"readFlag\":false,\"as\":\"unreadCount\"}",
        "-sms/api/notice/bells/v1/read ON bells readFlag",
        // support: config, upgrade, skins, domains, reports, uploads
        "-support/v1/app/check/upgrade ONE versions {\"$none\":true}",
        "-support/v1/sq/app/check/upgrade ONE versions {\"$none\":true}",
        "-support/version/get/isToast ONE channels {\"channel\":\"=channelCode\",\"$field\":\"isToast\"}",
        "-support/get/h5/down/url ONE versions",
        "-support/v1/skin/info LIST skins",
        "-support/v2/skin/info LIST skins",
        "-support/v2/support/menu/list LIST menus",
        "-support/cms/banner/app/open LIST launches",
        "-support/cms/config/system/notice ONE notices",
        "-support/domain/config ONE domainConfig",
        "-support/get/juggle/domains LIST domains",
        "-support/get/sign/public/config/key ONE signKeys",
        "-support/app/time TIME",
        "-support/current/time TIME",
        "-support/Get OK",
        "-support/android/emulator/live/data/report OK",
        "-support/anonymous/VivoSystem/api/report OK",
        "-support/anonymous/emi/extact/api/report OK",
        "-support/anonymous/huawei/api/report OK",
        "-support/anonymous/oppoSystem/api/report OK",
        "-support/anonymous/rongyao/api/report OK",
        "-support/client/live/source/bandwidth/report OK",
        "-support/im/message/sendMessage ADD chats",
        "-support/im/message/userAuth ONE users",
        "-support/im/message/globalBanned ADD blocks {\"scope\":\"global\",\"kind\":\"banned\"}",
        "-support/im/message/globalUnBanned DEL blocks {\"scope\":\"global\",\"kind\":\"banned\"}",
        "-support/im/message/globalMuted ADD blocks {\"scope\":\"global\",\"kind\":\"muted\"}",
        "-support/im/message/globalUnMuted DEL blocks {\"scope\":\"global\",\"kind\":\"muted\"}",
        "-support/im/message/globalNotify ADD chats {\"kind\":\"notify\"}",
        "-support/im/message/roomBanned ADD blocks {\"scope\":\"room\",\"kind\":\"banned\"}",
        "-support/im/message/roomUnBanned DEL blocks {\"scope\":\"room\",\"kind\":\"banned\"}",
        "-support/im/message/roomUnMuted DEL blocks {\"scope\":\"room\",\"kind\":\"muted\"}",
        "-support/im/message/roomNotify ADD chats {\"kind\":\"notify\"}",
        "-support/rong/getAllRoomId LIST chatGroups",
        "/qiutx-support/anonymous/baidu/system/api/report OK",
        "/qiutx-support/anonymous/huichuan/report OK",
        "/uc/api/finish/open/app OK",
        // captcha (sign-in helper service): a plain stand-in that lets the calls run
        "-passport/app/v2/validate/gee OK",
        "-passport/app/v2/validate/gee/check OK",
        "-passport/app/v4/validate/gee/check OK",
        "/upload UPLOAD",
    };

    static final List<Route> TABLE = new ArrayList<>();

    static {
        // paths without an id first, so that "-news/app/news/page" is not taken for "-news/app/news/%s"
        for (boolean withId : new boolean[]{false, true}) {
            for (String line : LINES) {
                String[] f = line.trim().split("\\s+", 4);
                if (withId != (f[0].contains("%") || f[0].contains("{") || f[0].endsWith("/"))) continue;
                TABLE.add(new Route(f[0], Op.valueOf(f[1]), f.length > 2 ? f[2] : "", f.length > 3 ? f[3] : ""));
            }
        }
    }

    private Routes() {
    }

    static JsonObject run(StubServer server, Route r, String pathId, JsonObject in, String uid) {
        Store store = server.store;
        Map<String, String> params = StubServer.params(in);
        JsonObject fixed = r.extra.startsWith("{") ? JsonParser.parseString(r.extra).getAsJsonObject() : new JsonObject();
        // the user whom the request's user header names: the author of writes, the payer of purchases
        JsonObject user = uid == null ? null : store.byId("users", uid);
        java.util.Set<String> filters = new java.util.HashSet<>();
        JsonElement by = fixed.remove("$by");
        if (by != null) for (Map.Entry<String, JsonElement> e : by.getAsJsonObject().entrySet()) {
            JsonElement chosen = e.getValue().getAsJsonObject().get(String.valueOf(params.remove(e.getKey())));
            if (chosen != null) for (Map.Entry<String, JsonElement> c : chosen.getAsJsonObject().entrySet()) fixed.add(c.getKey(), c.getValue());
        }
        JsonElement others = fixed.remove("$others");
        if (others != null && !String.valueOf(uid).equals(params.get("userId"))) for (Map.Entry<String, JsonElement> c : others.getAsJsonObject().entrySet()) fixed.add(c.getKey(), c.getValue());
        // a fixed value filters (or, for ADD, is a default); a null one drops the request's parameter,
        // which in "my …" lists names the asking user rather than the records' owner
        for (Map.Entry<String, JsonElement> e : fixed.entrySet()) {
            String v = e.getValue().isJsonNull() ? null : Store.text(e.getValue());
            if (v == null) params.remove(e.getKey());
            else if (v.equals("$uid")) params.put(e.getKey(), String.valueOf(uid)); // the asking user ("null" when nobody asks: no record's)
            else if (v.startsWith("=")) params.put(e.getKey(), params.remove(v.substring(1))); // "=name": the request's name parameter
            else params.put(e.getKey(), v);
            if (v != null) filters.add(e.getKey());
        }
        String id = !pathId.isEmpty() ? pathId : first(params, "matchId", "newsId", "postId", "id", "roomId", "anchorId", "targetId", "userId");
        switch (r.op) {
            case PAGE: {
                // extra "$parent": the page goes out as sonComments (or the field "$as" names), beside the record that the
                // named param gives as parent, from this collection or the one named before a colon ("posts:postId")
                String parent = params.remove("$parent");
                String as = params.remove("$as");
                if (parent == null) return StubServer.ok(page(store, r.collection, params, filters, as));
                String from = parent.contains(":") ? parent.substring(0, parent.indexOf(':')) : r.collection;
                JsonObject o = new JsonObject();
                o.add("parent", store.byId(from, params.get(parent.substring(parent.indexOf(':') + 1))));
                o.add(as != null ? as : "sonComments", store.page(r.collection, params, filters));
                return StubServer.ok(o);
            }
            case LIST: {
                // extra "$receipt": a copy of each record that the asking user holds a receipt of (RECEIVE) shows field=value
                String receipt = params.remove("$receipt");
                String countdown = params.remove("$countdown");
                List<JsonObject> all = store.find(r.collection, params, filters);
                if (countdown != null) for (int i = 0; i < all.size(); i++) if (all.get(i).has("createdDate")) {
                    JsonObject rec = all.get(i).deepCopy();
                    long since = java.time.Duration.between(java.time.LocalDateTime.parse(Store.text(rec.get("createdDate")).replace(' ', 'T')), java.time.LocalDateTime.now()).toMillis();
                    rec.addProperty(countdown, Math.max(0, rec.get(countdown).getAsLong() - since));
                    all.set(i, rec);
                }
                if (receipt != null) for (int i = 0; i < all.size(); i++) {
                    JsonObject rec = all.get(i);
                    Map<String, String> mine = Map.of("userId", String.valueOf(uid), "activityId", params.getOrDefault("activityId", ""),
                            "rewardId", Store.text(rec.has("id") ? rec.get("id") : rec.has("prizeType") ? rec.get("prizeType") : new JsonPrimitive("")));
                    if (store.find("receipts", mine, mine.keySet()).isEmpty()) continue;
                    all.set(i, rec = rec.deepCopy());
                    rec.addProperty(receipt.split("=")[0], receipt.split("=")[1]);
                }
                return StubServer.ok(StubServer.array(all));
            }
            case COUNT: {
                // extra "as": the count goes out as that field of an object
                String as = params.remove("as");
                JsonPrimitive n = new JsonPrimitive(store.find(r.collection, params, filters).size());
                if (as == null) return StubServer.ok(n);
                JsonObject o = new JsonObject();
                o.add(as, n);
                return StubServer.ok(o);
            }
            case EXISTS:
                return StubServer.ok(new JsonPrimitive(!store.find(r.collection, params, filters).isEmpty()));
            case ONE: {
                // extra "as": the record goes out as that field of an object
                String as = params.remove("as");
                String within = params.remove("$in");
                String none = params.remove("$none");
                String field = params.remove("$field");
                params.remove("$with");
                String wallet = params.remove("$wallet");
                String key = !pathId.isEmpty() ? pathId : first(params, "id", "newsId", "postId", "prophecyId", "roomId", "anchorId", "matchId", "circleId");
                JsonObject found = null;
                if (within != null) {
                    for (JsonObject holder : store.all(r.collection)) {
                        if (holder.has(within)) for (JsonElement e : holder.getAsJsonArray(within)) {
                            if (found == null && Store.text(e.getAsJsonObject().get("id")).equals(key)) found = e.getAsJsonObject();
                        }
                    }
                } else if (key != null) {
                    found = store.byId(r.collection, key);
                }
                if (found == null && pathId.isEmpty() && within == null) {
                    List<JsonObject> list = store.find(r.collection, params, filters);
                    found = list.isEmpty() ? null : list.get(0);
                }
                if (found == null && none != null) return StubServer.ok(none.isEmpty() ? new JsonPrimitive("") : JsonNull.INSTANCE);
                if (found == null) return StubServer.error(404, "内容不存在");
                if (field != null) return StubServer.ok(found.get(field));
                // extra "$wallet": the asking user's wallet, in that field ("." = the record itself)
                if (wallet != null && user != null) found = wallet(found, wallet, user);
                if (fixed.has("$with")) {
                    found = found.deepCopy();
                    for (Map.Entry<String, JsonElement> e : fixed.getAsJsonObject("$with").entrySet()) found.add(e.getKey(), select(store, e.getValue().getAsString()));
                }
                if (as == null) return StubServer.ok(found);
                JsonObject o = new JsonObject();
                o.add(as, found);
                return StubServer.ok(o);
            }
            case ADD: {
                if (!pathId.isEmpty()) in.addProperty("targetId", pathId);
                // extra "$bump": "collection counter param" raises the counter of the record that the param names
                JsonElement bump = fixed.remove("$bump");
                if (bump != null) {
                    String[] b = bump.getAsString().split(" ");
                    JsonObject target = params.get(b[2]) == null ? null : store.byId(b[0], params.get(b[2]));
                    if (target != null) target.addProperty(b[1], (target.has(b[1]) ? target.get(b[1]).getAsLong() : 0) + 1);
                }
                // extra "$id": the answer is the new record's id alone
                boolean idOnly = fixed.remove("$id") != null;
                // the author: the asking user's id, names and head image, unless the request names them
                if (user != null) for (String f : new String[]{"userId", "nickName", "nickname", "headImgUrl", "headImageUrl"}) {
                    if (!fixed.has(f) && user.has(f)) fixed.add(f, f.equals("userId") ? new JsonPrimitive(uid) : user.get(f));
                }
                // extra "$date": the name the creation time goes under as well
                JsonElement dateAs = fixed.remove("$date");
                JsonElement items = fixed.remove("$items");
                if (items != null && in.has(items.getAsString())) whole(store, in, in.remove(items.getAsString()).getAsJsonArray());
                JsonObject added = store.add(r.collection, in, fixed);
                if (dateAs != null) added.add(dateAs.getAsString(), added.get("createdDate"));
                return StubServer.ok(idOnly ? added.get("id") : added);
            }
            case CODED:
                if (!store.codeMatches(first(params, "phoneNum", "phone", "mobile"), params.get("code"))) return StubServer.error(400, "验证码错误");
                if (uid != null) fixed.addProperty("userId", uid); // the asking user's, as their later reads ask for it
                return StubServer.ok(store.add(r.collection, in, fixed));
            case DEL:
                if (!pathId.isEmpty()) params.put("id", pathId);
                store.remove(r.collection, params);
                return StubServer.ok(JsonNull.INSTANCE);
            case ON:
            case OFF: {
                String[] flag = r.extra.split("\\s+");
                List<String> ids = new ArrayList<>();
                if (pathId.isEmpty() && in.has("ids")) for (JsonElement e : in.getAsJsonArray("ids")) ids.add(Store.text(e));
                else if (id != null) ids.add(id);
                boolean any = false;
                for (String one : ids) {
                    for (String c : r.collection.split(",")) {
                        // "collection:field": the records whose field holds the id, with the flags they carry or that are
                        // named for that collection (an anchor followed by user id marks their room, an author their tips,
                        // articles and rank rows)
                        String[] cf = c.split(":");
                        List<String> own = new ArrayList<>();
                        if (cf.length > 1) for (JsonObject rec : store.find(cf[0], Map.of(cf[1], one), java.util.Set.of(cf[1]))) own.add(Store.text(rec.get("id")));
                        else own.add(one);
                        String[] names = flag[0].split(",");
                        for (String o : own) for (int i = 0; i < names.length; i++) {
                            // "collection.flag": a flag of that collection's records alone (a room's fansType)
                            if (names[i].contains(".") && !names[i].startsWith(cf[0] + ".")) continue;
                            String name = names[i].substring(names[i].indexOf('.') + 1);
                            if (cf.length > 1 && !names[i].contains(".") && !store.byId(cf[0], o).has(name)) continue;
                            any |= store.mark(cf[0], o, name, r.op == Op.ON, i == 0 && flag.length > 1 ? flag[1] : null, uid);
                        }
                    }
                }
                if (!any) return StubServer.error(404, "内容不存在");
                // a follow answers the new state (AttentionResult reads isAttention); other marks answer no data
                if (!flag[0].contains("isAttention")) return StubServer.ok(JsonNull.INSTANCE);
                JsonObject state = new JsonObject();
                for (String name : flag[0].split(",")) if (!name.contains(".")) state.addProperty(name, r.op == Op.ON);
                return StubServer.ok(state);
            }
            case SPEND: {
                // extra: the priced collection ("-":球票 exchanged for 球钻 at the request's rate), then the flags that a
                // paid purchase sets, as the payer's, on the priced record. 球票 pay a gift of type 1 (its integral) or a tip of pay type 1;
                // else 球钻, kept in hundredths (gift prices too; a tip's price is whole 球钻). "=name": the request's name
                // parameter is the price in 球钻 hundredths, and a record of the write joins the collection with the
                // defaults of the JSON that follows (a red envelope). "collection.field": the item among the arrays of
                // that field in the collection's records (a nobility tier: its firstPrice, or renewalPrice while the user
                // holds the tier, in whole 球钻 and from recharged 球钻; the user then holds the tier a month longer). An
                // item that the user owns (its userId, with a count; a horn or a backpack gift by its articleId) spends count of itself,
                // and the answer is the user's items of that collection (of its articleType)
                String[] what = r.extra.split("\\s+");
                int count = Integer.parseInt(params.getOrDefault("count", "1"));
                if (what[0].equals("-")) {
                    int amount = Integer.parseInt(params.getOrDefault("exchangeAmount", "0"));
                    int rate = Integer.parseInt(params.getOrDefault("exchangeRate", "0"));
                    if (amount <= 0 || rate <= 0 || !store.spend(uid, "integralAmount", amount)) return StubServer.error(31008, "余额不足");
                    store.spend(uid, "balance", -100.0 * amount / rate);
                    // the exchange joins the user's history, and their exchange rights keep one time and its amounts less
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", uid);
                    row.addProperty("exchangeAmount", amount);
                    row.addProperty("gainAmount", (double) amount / rate);
                    row.addProperty("status", 1);
                    row = store.add("exchanges", row, null);
                    row.add("createTime", row.get("createdDate"));
                    for (JsonObject rights : store.find("exchangeRights", Map.of("userId", uid), java.util.Set.of("userId"))) {
                        rights.addProperty("remainTimes", rights.get("remainTimes").getAsInt() - 1);
                        rights.addProperty("remainAmount", rights.get("remainAmount").getAsInt() - amount);
                        rights.addProperty("remainWalletAmount", rights.get("remainWalletAmount").getAsDouble() - (double) amount / rate);
                    }
                    JsonObject done = new JsonObject();
                    done.addProperty("exchangeStatus", true);
                    done.addProperty("userId", Long.parseLong(uid));
                    done.addProperty("integralAmount", user.get("integralAmount").getAsInt());
                    done.addProperty("walletAmount", user.get("balance").getAsInt());
                    return StubServer.ok(done);
                }
                if (what[0].startsWith("=")) {
                    long amount = Long.parseLong(params.getOrDefault(what[0].substring(1), "0"));
                    if (amount <= 0 || !store.spend(uid, "balance", amount)) return StubServer.error(31008, "余额不足");
                    JsonObject given = store.add(r.collection, in, what.length > 1 ? JsonParser.parseString(what[1]).getAsJsonObject() : null);
                    given.addProperty("userId", uid);
                    if (user.has("nickname")) given.add("nickname", user.get("nickname"));
                    return StubServer.ok(given.get("id"));
                }
                String key = !pathId.isEmpty() ? pathId : first(params, "giftId", "prophecyId", "nobilityId", "id");
                String[] among = what[0].split("\\.");
                JsonObject item = among.length > 1 ? null : store.byId(what[0], key);
                if (among.length > 1) for (JsonObject holder : store.all(among[0])) {
                    if (holder.has(among[1])) for (JsonElement e : holder.getAsJsonArray(among[1])) {
                        if (item == null && Store.text(e.getAsJsonObject().get("id")).equals(key)) item = e.getAsJsonObject();
                    }
                }
                Map<String, String> mine = new java.util.HashMap<>();
                mine.put("userId", String.valueOf(uid));
                if (item == null && among.length == 1 && params.containsKey("articleId")) {
                    mine.put("articleId", params.get("articleId"));
                    List<JsonObject> own = store.find(what[0], mine, mine.keySet());
                    if (uid == null || own.isEmpty()) return StubServer.error(31008, "余额不足");
                    item = own.get(0);
                    mine.remove("articleId");
                    if (item.has("articleType")) mine.put("articleType", Store.text(item.get("articleType")));
                }
                if (item == null) return StubServer.error(404, "内容不存在");
                if (uid != null && item.has("count") && item.has("userId") && uid.equals(Store.text(item.get("userId")))) {
                    synchronized (store) {
                        if (item.get("count").getAsLong() < count) return StubServer.error(31008, "余额不足");
                        item.addProperty("count", item.get("count").getAsLong() - count);
                    }
                    JsonObject used = store.add(r.collection, in, null);
                    used.addProperty("userId", uid);
                    return StubServer.ok(StubServer.array(store.find(what[0], mine, mine.keySet())));
                }
                boolean tip = item.has("payType");
                boolean tier = item.has("firstPrice");
                JsonObject held = tier && user != null && user.has("nobility") ? user.getAsJsonObject("nobility") : null;
                String now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                boolean renewal = held != null && Store.text(held.get("id")).equals(Store.text(item.get("id"))) && held.get("expireDate").getAsString().compareTo(now) > 0;
                boolean tickets = !tier && "1".equals(Store.text(item.get(tip ? "payType" : "type")));
                String field = tickets ? "integralAmount" : "balance";
                double price = Double.parseDouble(Store.text(item.get(tier ? (renewal ? "renewalPrice" : "firstPrice") : tickets && item.has("integral") ? "integral" : "price"))) * ((tip || tier) && !tickets ? 100 : 1);
                if (!store.spend(uid, field, price * count)) return StubServer.error(31008, "余额不足");
                if (tier && !store.spend(uid, "topUpBalance", price)) {
                    store.spend(uid, field, -price * count);
                    return StubServer.error(31008, "余额不足");
                }
                if (tip && !tickets && user.has("topUpBalance")) store.spend(uid, "topUpBalance", Math.min(price, user.get("topUpBalance").getAsDouble()));
                if (tier) {
                    JsonObject holds = new JsonObject();
                    for (String f : new String[]{"id", "name", "sorted", "badgeUrl"}) if (item.has(f)) holds.add(f, item.get(f));
                    java.time.LocalDateTime from = renewal ? java.time.LocalDateTime.parse(held.get("expireDate").getAsString().replace(' ', 'T')) : java.time.LocalDateTime.now();
                    holds.addProperty("expireDate", from.plusMonths(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    user.add("nobility", holds);
                }
                if (what.length > 1) for (String flag : what[1].split(",")) store.mark(what[0], Store.text(item.get("id")), flag, true, null, uid);
                if (r.collection.equals("-")) return StubServer.ok(item.has("resultProphecyWalletVO") ? wallet(item, "resultProphecyWalletVO", user) : item);
                JsonObject sent = store.add(r.collection, in, null);
                sent.addProperty("userId", uid);
                sent.addProperty("giftType", tickets ? 1 : 2);
                sent.addProperty("changeAmount", (long) (price * count));
                sent.addProperty("leftAmount", Store.text(user.get(field)));
                return StubServer.ok(tier ? sent.get("id") : sent);
            }
            case RECEIVE: {
                // the reward record that the request names, still open to this user: its 球钻 (qzCount, whole) and
                // 球票 (integral, or the field "$integral" names) go to the user's balances, its horns (hornCount) to the
                // user's horn package (article type 5, which /horn/info reads), and a receipt keeps it from
                // being received twice; the record then shows the status "$status", if given (received; "field=value": in that
                // field); else each user sees it received by their receipt (LIST "$receipt")
                String received = params.remove("$status");
                String tickets = params.containsKey("$integral") ? params.remove("$integral") : "integral";
                if (user == null) return StubServer.error(401, "请先登录");
                List<JsonObject> rewards = store.find(r.collection, params, filters);
                if (rewards.isEmpty()) return StubServer.error(404, "内容不存在");
                JsonObject reward = rewards.get(0);
                Map<String, String> receipt = new java.util.HashMap<>();
                receipt.put("userId", uid);
                receipt.put("activityId", params.getOrDefault("activityId", ""));
                receipt.put("rewardId", Store.text(reward.has("id") ? reward.get("id") : reward.has("prizeType") ? reward.get("prizeType") : new JsonPrimitive("")));
                if (!store.find("receipts", receipt, receipt.keySet()).isEmpty()) return StubServer.error(400, "已领取");
                JsonObject kept = new JsonObject();
                receipt.forEach(kept::addProperty);
                store.add("receipts", kept, null);
                if (reward.has("qzCount")) store.spend(uid, "balance", -100 * reward.get("qzCount").getAsDouble());
                if (reward.has(tickets)) store.spend(uid, "integralAmount", -reward.get(tickets).getAsDouble());
                if (reward.has("hornCount")) {
                    Map<String, String> mine = Map.of("userId", uid, "articleType", "5");
                    List<JsonObject> held = store.find("packages", mine, mine.keySet());
                    JsonObject horns = held.isEmpty() ? store.add("packages", JsonParser.parseString("{\"articleId\":\"h1\",\"articleType\":5,"
                            + "\"name\":\"喇叭\",\"count\":0,\"userId\":" + uid + ",\"status\":1}").getAsJsonObject(), null) : held.get(0);
                    horns.addProperty("count", horns.get("count").getAsLong() + reward.get("hornCount").getAsLong());
                }
                if (received == null) return StubServer.ok(new JsonPrimitive("success"));
                String[] shown = received.contains("=") ? received.split("=", 2) : new String[]{"status", received};
                reward.addProperty(shown[0], shown[1]);
                return StubServer.ok(new JsonPrimitive("success"));
            }
            case GRAB: {
                JsonObject envelope = id == null ? null : store.byId(r.collection, id);
                if (user == null || envelope == null) return StubServer.error(404, "内容不存在");
                synchronized (store) {
                    JsonObject marks = envelope.getAsJsonObject(Store.MARKS);
                    int taken = marks != null && marks.has("grabbed") ? marks.getAsJsonArray("grabbed").size() : 0;
                    long amount = envelope.get("amount").getAsLong();
                    int num = envelope.get("num").getAsInt();
                    if (taken >= num || Store.marked(envelope, "grabbed", uid)) return StubServer.error(400, taken >= num ? "红包已抢完" : "已领取");
                    long share = taken == num - 1 ? amount - (num - 1) * (amount / num) : amount / num;
                    store.mark(r.collection, id, "grabbed", true, null, uid);
                    store.spend(uid, "balance", -share);
                    return StubServer.ok(new JsonPrimitive(java.math.BigDecimal.valueOf(share, 2).stripTrailingZeros().toPlainString()));
                }
            }
            case BUNDLE: {
                JsonObject out = new JsonObject();
                for (Map.Entry<String, JsonElement> e : fixed.entrySet()) out.add(e.getKey(), select(store, e.getValue().getAsString()));
                return StubServer.ok(out);
            }
            case SEARCH: {
                String word = first(params, "keyword", "keyWord", "content");
                JsonObject found = new JsonObject();
                String[][] kinds = {{"anchors", "rooms"}, {"liveRooms", "rooms"}, {"matchList", "matches"},
                        {"newsList", "news"}, {"postList", "posts"}, {"teamList", "teams"}};
                for (String[] k : kinds) found.add(k[0], StubServer.array(store.search(k[1], word == null ? "" : word)));
                return StubServer.ok(found);
            }
            case CHECKIN: {
                Map<String, String> mine = new java.util.HashMap<>();
                mine.put("userId", params.getOrDefault("userId", "0"));
                mine.put("day", java.time.LocalDate.now().toString());
                boolean fresh = store.find(r.collection, mine).isEmpty();
                if (fresh) {
                    JsonObject rec = new JsonObject();
                    mine.forEach(rec::addProperty);
                    store.add(r.collection, rec, null);
                }
                mine.remove("day");
                JsonObject vo = new JsonObject();
                vo.addProperty("checkIn", String.valueOf(store.find(r.collection, mine).size()));
                vo.addProperty("isShow", fresh ? "1" : "0");
                JsonObject data = new JsonObject();
                data.add("userCheckInVO", vo);
                data.add("taskList", StubServer.array(store.find("checkInDays", new java.util.HashMap<>())));
                return StubServer.ok(data);
            }
            case UNPAID:
                return StubServer.error(31008, "余额不足");
            case SMS: {
                String phone = first(params, "phone", "mobile", "phoneNumber");
                if (phone == null) return StubServer.error(400, "缺少手机号");
                System.out.println("stub server: SMS code for " + phone + " is " + store.sendCode(phone));
                return StubServer.ok(JsonNull.INSTANCE);
            }
            case UPLOAD: {
                JsonObject file = new JsonObject();
                file.addProperty("imgUrl", "http://127.0.0.1:" + server.port() + "/h5/files/" + System.nanoTime() + ".jpg");
                file.add("preImgUrl", file.get("imgUrl"));
                file.addProperty("size", 0);
                return StubServer.ok(file);
            }
            case TIME:
                return StubServer.ok(new JsonPrimitive(System.currentTimeMillis()));
            default:
                return StubServer.ok(JsonNull.INSTANCE);
        }
    }

    /** A copy of the record whose wallet field (or the record itself, ".") holds the user's balances (球钻 in hundredths, 球票). */
    private static JsonObject wallet(JsonObject record, String field, JsonObject user) {
        JsonObject out = record.deepCopy();
        JsonObject w = field.equals(".") ? out : out.has(field) ? out.getAsJsonObject(field) : new JsonObject();
        long balance = user.has("balance") ? user.get("balance").getAsLong() : 0;
        long topUp = Math.min(balance, user.has("topUpBalance") ? user.get("topUpBalance").getAsLong() : 0);
        w.addProperty("userId", Store.text(user.get("id")));
        w.addProperty("balance", String.valueOf(balance));
        w.addProperty("topUpBalance", String.valueOf(topUp));
        w.addProperty("unTopUpBalance", String.valueOf(balance - topUp));
        w.addProperty("integral", String.valueOf(user.has("integralAmount") ? user.get("integralAmount").getAsLong() : 0));
        // the nobility page: the tier the user holds
        if (field.equals(".") && user.has("nobility")) out.add("nobility", user.get("nobility"));
        if (!field.equals(".")) out.add(field, w);
        return out;
    }

    /**
     * A page of the matching records (extra "$top": of those whose named field is absent, empty or "0"; "$not": without
     * the record whose id the named parameter gives; "$among":
     * "field selection", of those whose field holds a value of the selection; "$byDay": the page's records grouped
     * by the day of that field, each day as the JSON text {day: [records]}), or the page as field "as" of an object.
     */
    private static JsonElement page(Store store, String collection, Map<String, String> params, java.util.Set<String> filters, String as) {
        String top = params.remove("$top");
        String among = params.remove("$among");
        String byDay = params.remove("$byDay");
        String not = params.remove("$not");
        List<JsonObject> all = store.find(collection, params, filters);
        if (top != null) all.removeIf(rec -> rec.has(top) && !Store.text(rec.get(top)).matches("0?"));
        if (not != null) all.removeIf(rec -> rec.has("id") && Store.text(rec.get("id")).equals(params.get(not)));
        if (among != null) {
            String field = among.substring(0, among.indexOf(' '));
            List<String> values = new ArrayList<>();
            for (JsonElement v : select(store, among.substring(among.indexOf(' ') + 1))) values.add(Store.text(v));
            all.removeIf(rec -> !rec.has(field) || !values.contains(Store.text(rec.get(field))));
        }
        JsonObject page = store.page(all, params);
        if (byDay != null) {
            Map<String, JsonArray> days = new java.util.LinkedHashMap<>();
            for (JsonElement rec : page.getAsJsonArray("list")) {
                String at = rec.getAsJsonObject().has(byDay) ? Store.text(rec.getAsJsonObject().get(byDay)) : "";
                days.computeIfAbsent(at.substring(0, Math.min(10, at.length())), k -> new JsonArray()).add(rec);
            }
            JsonArray list = new JsonArray();
            days.forEach((day, recs) -> {
                JsonObject one = new JsonObject();
                one.add(day, recs);
                list.add(one.toString());
            });
            page.add("list", list);
            page.add("records", list);
        }
        if (as == null) return page;
        JsonObject o = new JsonObject();
        o.add(as, page);
        return o;
    }

    /**
     * Extra "$items" of ADD: a record sent as a list of its parts, one a match (a tip): the first part's fields make
     * the record, each part (its sent odds as adMatchO) is a match of its matchList, the first its matchVO, and the
     * author comes from the users' record as authorVo.
     */
    private static void whole(Store store, JsonObject in, JsonArray parts) {
        JsonArray matches = new JsonArray();
        for (JsonElement p : parts) {
            JsonObject m = p.getAsJsonObject().deepCopy();
            JsonObject odds = m.has("prophecyOdsRequest") ? m.remove("prophecyOdsRequest").getAsJsonObject() : new JsonObject();
            odds.add("matchId", m.get("matchId"));
            if (!odds.has("playType")) odds.add("playType", m.get("playType"));
            m.add("adMatchO", odds);
            // the match's time as the server keeps it (the app sends it formatted)
            JsonObject known = m.has("matchId") ? store.byId("matches", Store.text(m.get("matchId"))) : null;
            if (known != null && known.has("matchTime")) m.add("matchTime", known.get("matchTime"));
            matches.add(m);
        }
        if (matches.size() == 0) return;
        for (Map.Entry<String, JsonElement> e : matches.get(0).getAsJsonObject().entrySet()) {
            if (!in.has(e.getKey())) in.add(e.getKey(), e.getValue());
        }
        in.add("matchList", matches);
        in.add("matchVO", matches.get(0));
        JsonObject user = in.has("userId") ? store.byId("users", Store.text(in.get("userId"))) : null;
        if (user == null) return;
        JsonObject author = new JsonObject();
        author.add("userId", in.get("userId"));
        author.add("nickname", user.get("nickname"));
        author.add("headUrl", user.get("headImgUrl"));
        in.add("authorVo", author);
    }

    /** A selection "collection [field=value …] [.field]": the records that match, or that field of each. */
    private static JsonArray select(Store store, String spec) {
        Map<String, String> filter = new java.util.HashMap<>();
        String[] parts = spec.split(" ");
        String field = null;
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].startsWith(".")) field = parts[i].substring(1);
            else filter.put(parts[i].substring(0, parts[i].indexOf('=')), parts[i].substring(parts[i].indexOf('=') + 1));
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : store.find(parts[0], filter)) out.add(field == null ? r : r.get(field));
        return out;
    }

    private static String first(Map<String, String> params, String... keys) {
        for (String k : keys) {
            String v = params.get(k);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }
}

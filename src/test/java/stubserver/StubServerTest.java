package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in server's rules: paging, filters, writes read back, hidden paths and unpaid purchases. */
public class StubServerTest {
    private StubServer server;

    @Before
    public void setUp() throws IOException {
        JsonObject seed = JsonParser.parseString("{"
                + "\"news\":[{\"id\":\"1\",\"categoryId\":\"1\",\"likeCount\":0},{\"id\":\"2\",\"categoryId\":\"2\",\"likeCount\":0},"
                + "{\"id\":\"3\",\"categoryId\":\"1\",\"likeCount\":5}],"
                + "\"rooms\":[{\"anchorId\":101,\"userId\":11,\"isFollow\":false}],"
                + "\"users\":[{\"id\":\"3\",\"balance\":0}],\"gifts\":[{\"id\":\"g1\",\"price\":\"1\"}],"
                + "\"tips\":[{\"id\":\"1\",\"price\":\"10\",\"isBuy\":false}]}").getAsJsonObject();
        server = new StubServer(new Store(seed), 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject call(String path, String query, String json) throws IOException {
        URL url = new URL("http://127.0.0.1:" + server.port() + StubServer.API + path + (query == null ? "" : "?" + query));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void listsArePagedAndFilteredByTheParametersThatNameAField() throws IOException {
        JsonObject page = call("-news/app/news/page", "pageNum=2&pageSize=1&categoryId=1&sportType=9", null).getAsJsonObject("data");
        JsonArray list = page.getAsJsonArray("list");
        assertEquals(1, list.size());
        assertEquals("3", list.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(2, page.get("totalCount").getAsInt());
        assertEquals(2, page.get("totalPage").getAsInt());
        assertEquals(0, call("-news/app/news/page", "pageNum=3&pageSize=1&categoryId=1", null)
                .getAsJsonObject("data").getAsJsonArray("list").size());
    }

    @Test
    public void writesAreReadBack() throws IOException {
        assertEquals(200, call("-news/app/news/like/2", null, "{}").get("code").getAsInt());
        call("-news/app/news/like/2", null, "{}");
        JsonObject liked = call("-news/app/news/2", null, null).getAsJsonObject("data").getAsJsonObject("news");
        assertEquals(1, liked.get("likeCount").getAsInt());
        assertTrue(liked.get("isLike").getAsBoolean());

        call("-news/app/news/savecomment", null, "{\"newsId\":\"2\",\"content\":\"nice\"}");
        JsonArray comments = call("-news/app/news/comments", "newsId=2", null).getAsJsonObject("data").getAsJsonArray("list");
        assertEquals("nice", comments.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(0, call("-news/app/news/comments", "newsId=1", null).getAsJsonObject("data").getAsJsonArray("list").size());
        assertEquals(1, call("-news/app/news/2", null, null).getAsJsonObject("data").getAsJsonObject("news").get("commentCount").getAsInt());

        call("-news/app/post/attention/11", null, "{}");
        JsonArray followed = call("/attentions/v2.0/list", "userId=3", null).getAsJsonArray("data");
        assertEquals(1, followed.size());
        call("-news/app/post/attention/11/cancel", null, "{}");
        assertEquals(0, call("/attentions/v2.0/list", "userId=3", null).getAsJsonArray("data").size());
    }

    @Test
    public void aCodeGatedWriteNeedsTheCodeSentToThePhone() throws IOException {
        call("-sms/sms/send/code", "phone=13800000009", "{}");
        String code = server.store().sendCode("13800000009");
        String review = "{\"phoneNum\":\"13800000009\",\"name\":\"A\",\"code\":\"";
        assertEquals(400, call("-news/special_review/save", null, review + "0\"}").get("code").getAsInt());
        assertEquals(200, call("-news/special_review/save", null, review + code + "\"}").get("code").getAsInt());
        assertEquals("A", call("-news/special_review/get", "phoneNum=13800000009", null).getAsJsonObject("data").get("name").getAsString());
    }

    @Test
    public void hiddenAndUnknownPathsAndPurchasesAreRefused() throws IOException {
        assertEquals(404, call("", "id=1", null).get("code").getAsInt());
        assertEquals(404, call("-news/app/news/9", null, null).get("code").getAsInt());
        JsonObject gift = call("/live-product/v1/gift/giveGift", null, "{\"giftId\":\"g1\",\"userId\":\"3\",\"count\":1}");
        assertEquals(31008, gift.get("code").getAsInt());
        assertFalse(gift.has("data"));
        assertTrue(server.store().all("giftsSent").isEmpty());
        assertEquals(31008, call("-news/app/prophecy/2c1/buy", "prophecyId=1", "{}").get("code").getAsInt());
        assertFalse(server.store().byId("tips", "1").get("isBuy").getAsBoolean());
    }
}

package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.*;

/** The server's rules the jobs rest on: token check (430), slider tolerance, SMS code, the login chain. */
public class ShopServerTest {
    static ShopServer server;
    static final OkHttpClient http = new OkHttpClient();
    String token;

    @BeforeClass
    public static void up() throws IOException {
        server = ShopServer.start(0);
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    JsonObject call(String path, String json, String auth) throws IOException {
        Request.Builder b = new Request.Builder().url(server.url() + path);
        if (auth != null) b.header("Authorization", auth);
        if (json != null) b.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        try (Response r = http.newCall(b.build()).execute()) {
            assertEquals(200, r.code());
            token = r.header("Authorization");
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    static int code(JsonObject o) {
        return o.get("code").getAsInt();
    }

    /** Image, then the slider answer dx away from the piece's x. */
    JsonObject check(String phone, int dx) throws IOException {
        JsonObject img = call("/cy/mobile/verification/img?phone=" + phone, null, null);
        assertEquals(200, code(img));
        assertTrue(img.getAsJsonObject("data").get("img_b").getAsString().startsWith("data:image/png;base64,"));
        assertTrue(img.getAsJsonObject("data").get("img_m").getAsString().contains(","));
        int x = server.st.captcha.get(phone).i("x");
        return call("/cy/mobile/verification/img/check?phone=" + phone + "&x=" + (x + dx), null, null);
    }

    String smsCode(String phone) throws IOException {
        JsonObject key = check(phone, 0);
        assertEquals(200, code(key));
        assertEquals(200, code(call("/cy/mobile/verification/msg?phone=" + phone + "&x=1&key=" + key.get("data").getAsString(), null, null)));
        String c = ShopServer.lastSmsCode(phone);
        assertTrue(c.matches("\\d{6}"));
        return c;
    }

    JsonObject login(String phone, String code) throws IOException {
        return call("//cy/mobile/front/buyer/msgCode/login", "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}", null);
    }

    @Test
    public void missingOrUnknownTokenAnswers430() throws IOException {
        assertEquals(430, code(call("//cy/mobile/front/buyer/find/buyer/gold?identity=200", null, null)));
        assertEquals(430, code(call("//cy/mobile/front/buyer/find/buyer/gold?identity=200", null, "no-such-token")));
        assertEquals(200, code(call("//cy/mobile/front/buyer/exemption?identity=0", null, "")));
    }

    @Test
    public void sliderAcceptsCloseXAndRefusesFarX() throws IOException {
        JsonObject close = check("13700000001", 4);
        assertEquals(200, code(close));
        assertFalse(close.get("data").getAsString().isEmpty());
        JsonObject far = check("13700000001", 30);
        assertNotEquals(200, code(far));
        assertFalse(far.get("msg").getAsString().isEmpty());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws IOException {
        String c = smsCode("13700000002");
        JsonObject r = login("13700000002", c.substring(0, 5) + (c.charAt(5) == '0' ? '1' : '0'));
        assertNotEquals(200, code(r));
        assertNull(token);
    }

    @Test
    public void loginChainGivesATokenThatAuthorizes() throws IOException {
        JsonObject r = login("13700000003", smsCode("13700000003"));
        assertEquals(200, code(r));
        assertTrue(r.getAsJsonObject("data").get("isNewRegister").getAsBoolean());
        String tok = token;
        assertNotNull(tok);
        JsonObject gold = call("//cy/mobile/front/buyer/find/buyer/gold?identity=200", null, tok);
        assertEquals(200, code(gold));
        assertEquals("0", gold.getAsJsonObject("data").get("gold").getAsString());
        assertEquals(200, code(call("//cy/mobile/front/buyer/logout", "{}", tok)));
        assertEquals(430, code(call("//cy/mobile/front/buyer/find/buyer/gold?identity=200", null, tok)));
    }
}

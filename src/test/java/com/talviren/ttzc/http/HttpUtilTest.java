/*
 * Checks HttpUtil's doGet and doPost against real sockets. The await helper wraps a callback that
 * records success or failure as one string, then waits for it. Requests go to the server named by
 * the ttzc.server property and keep the path, query and form body of the given url. A missing
 * file, a success callback that throws and a refused connection all end in onReqFail.
 */
package com.talviren.ttzc.http;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.talviren.ttzc.AppTest;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.function.Consumer;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HttpUtilTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Runs call and returns "ok result" or "fail errormsg" once its callback has run. */
    private static String await(Consumer<ReqCallback<String>> call, boolean throwing) throws InterruptedException {
        // A one-element array lets the callback, which may run on another thread, hand its result
        // back.
        String[] got = new String[1];
        call.accept(new ReqCallback<String>() {
            @Override
            public void onReqSuccess(String result) throws JSONException {
                // With throwing set, onReqSuccess throws, and the tests expect HttpUtil to turn
                // this into onReqFail with the exception's text.
                if (throwing) {
                    throw new JSONException("bad json");
                }
                got[0] = "ok " + result;
            }

            @Override
            public void onReqFail(String errormsg) {
                got[0] = "fail " + errormsg;
            }
        });
        waitFor(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void requestsGoToTheSettingsServerWithPathQueryAndForm() throws Exception {
        HttpServer capture = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String[] seen = new String[1];
        capture.createContext("/", ex -> {
            seen[0] = ex.getRequestMethod() + " " + ex.getRequestURI() + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The length 2 matches the two bytes of {}.
            ex.sendResponseHeaders(200, 2);
            ex.getResponseBody().write("{}".getBytes(StandardCharsets.UTF_8));
            ex.close();
        });
        capture.start();
        try {
            System.setProperty("ttzc.server", "http://127.0.0.1:" + capture.getAddress().getPort());
            HashMap<String, String> form = new HashMap<>();
            form.put("cid", "16");
            // The request reaches the capture server rather than the url's host, keeping only the
            // path and query and encoding the form as cid=16.
            assertEquals("ok {}", await(cb -> HttpUtil.doPost(app, "http://psycho.example/appclient/psycho.php?act=get", form, cb), false));
            assertEquals("POST /appclient/psycho.php?act=get cid=16", seen[0]);
            assertEquals("ok {}", await(cb -> HttpUtil.doGet(app, "http://astro-server.example/zxf/m/xingzuo/1/aries.txt ", cb), false));
            // The url's trailing space survives into the request path.
            assertEquals("GET /zxf/m/xingzuo/1/aries.txt ", seen[0]);
        } finally {
            capture.stop(0);
        }
    }

    @Test
    public void notFoundRefusedAndBadJsonReachOnReqFail() throws Exception {
        // These calls rely on ttzc.server pointing at the shared server from AppTest, and a file
        // it does not have gives HTTP 404.
        assertEquals("fail HTTP 404", await(cb -> HttpUtil.doGet(app, "http://server.example/zxf/m/none.txt", cb), false));
        // The file exists, so the failure comes from the callback's own JSONException, reported
        // through its toString.
        assertEquals("fail org.json.JSONException: bad json", await(cb -> HttpUtil.doGet(app, "http://server.example/zxf/m/xingxiang/1.txt", cb), true));
        // The socket is closed after its port is read, so connecting to that port is refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty("ttzc.server", "http://127.0.0.1:" + closed.getLocalPort());
        closed.close();
        assertTrue(await(cb -> HttpUtil.doGet(app, "http://server.example/zxf/m/xingxiang/1.txt", cb), false).startsWith("fail java.net.ConnectException"));
    }
}

/*
 * doGet and doPost each build a request and hand it to send. send parses the url, may rewrite its
 * scheme, host and port, and enqueues the request on the shared client. Every outcome reaches the
 * callback through the main looper: a bad url, a network error, a non-2xx status, a body read
 * error, a success, or a JSONException thrown by the success handler.
 */
package com.talviren.ttzc.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;

/**
 * Asynchronous GET and form POST on one shared client. The callback always runs on the main
 * thread. When the system property ttzc.server is set (e.g. http://127.0.0.1:8765), requests go
 * to that scheme, host and port with the url's path and query kept.
 */
public class HttpUtil {
    /**
     * One client serves every call, so all requests share its connections and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void doGet(Context context, String url, ReqCallback<? super String> callBack) {
        send(new Request.Builder().get(), url, callBack);
    }

    public static void doPost(Context context, String url, HashMap<String, String> params, ReqCallback<? super String> callBack) {
        FormBody.Builder body = new FormBody.Builder();
        // Each map entry becomes one url-encoded form field, in HashMap iteration order; an empty
        // map posts an empty form.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        send(new Request.Builder().post(body.build()), url, callBack);
    }

    private static void send(Request.Builder builder, String url, final ReqCallback<? super String> callBack) {
        // parse trims surrounding whitespace, so urls written with a trailing space still work
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        String server = System.getProperty("ttzc.server");
        HttpUrl host = server == null ? null : HttpUrl.parse(server);
        // HttpUrl.parse returns null for text that is not an http or https url, e.g. "abc".
        // Nothing is sent in that case. A ttzc.server value that fails to parse leaves host null,
        // so the url is used unchanged.
        if (httpUrl == null) {
            fail(callBack, "bad url: " + url);
            return;
        }
        if (host != null) {
            httpUrl = httpUrl.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
        }
        client.newCall(builder.url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, the early return for a failed
                // status included.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        fail(callBack, "HTTP " + response.code());
                        return;
                    }
                    // The body is read here, on OkHttp's background thread; only the finished
                    // string is passed to the main thread.
                    final String result = body.string();
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            callBack.onReqSuccess(result);
                        } catch (JSONException e) {
                            // A JSONException from the caller's success handler becomes an
                            // onReqFail call with the exception text.
                            callBack.onReqFail(e.toString());
                        }
                    });
                } catch (IOException e) {
                    fail(callBack, e.toString());
                }
            }
        });
    }

    private static void fail(final ReqCallback<? super String> callBack, final String errormsg) {
        // Failures are posted like successes, so onReqFail also runs on the main thread and may
        // show a toast or touch views.
        new Handler(Looper.getMainLooper()).post(() -> callBack.onReqFail(errormsg));
    }
}

package com.talviren.ttzc.http;

import org.json.JSONException;

/**
 * Result of an HttpUtil request, called on the main thread.
 */
public interface ReqCallback<T> {
    void onReqSuccess(T result) throws JSONException;

    void onReqFail(String errormsg);
}

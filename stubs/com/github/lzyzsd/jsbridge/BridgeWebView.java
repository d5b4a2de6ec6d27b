// Stand-in for JsBridge's BridgeWebView: a WebView whose page calls Java handlers through window.WebViewJavascriptBridge, and whose Java code calls page handlers.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Connects page script and Java handlers in both directions. Unlike the library, which passes
 * messages through a URL-scheme queue, the page here reaches Java through an added
 * JavascriptInterface. Java-to-page calls run at once instead of waiting until the page has
 * loaded, so a call made before onPageFinished reaches no page handler.
 */
public class BridgeWebView extends WebView {
    /** Page side: WebViewJavascriptBridge.init/registerHandler/callHandler, talking to Java through the AndroidBridge object. */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var h={},c={},d=null,n=0;function s(v){return v==null?null:(typeof v=='string'?v:JSON.stringify(v));}"
            + "window.WebViewJavascriptBridge={init:function(f){d=f;},registerHandler:function(k,f){h[k]=f;},"
            + "callHandler:function(k,v,f){var id=null;if(f){id='js_cb_'+(++n);c[id]=f;}AndroidBridge.send(k,s(v),id);},"
            + "_handleResponseFromNative:function(id,v){var f=c[id];delete c[id];if(f)f(v);},"
            + "_handleMessageFromNative:function(m){var f=h[m.handlerName]||d;if(f)f(m.data,function(r){"
            + "if(m.callbackId)AndroidBridge.respond(m.callbackId,s(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int callbackCount;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageSide(), "AndroidBridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Calls the page handler registered under handlerName; its reply goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName).put("data", data);
            if (callBack != null) {
                String id = "java_cb_" + (++callbackCount);
                callbacks.put(id, callBack);
                message.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + message + ");", null);
    }

    /** Called by the page on a binder thread; the work is moved to the UI thread. */
    private class PageSide {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(handlerName);
                    if (handler != null) handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String reply) {
                            if (callbackId != null)
                                evaluateJavascript("WebViewJavascriptBridge._handleResponseFromNative("
                                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(reply) + ");", null);
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction callBack = callbacks.remove(callbackId);
                    if (callBack != null) callBack.onCallBack(data);
                }
            });
        }
    }
}

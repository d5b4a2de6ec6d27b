// Stand-in for JsBridge's BridgeHandler: Java code run when the page calls a registered handler.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}

// Stand-in for RongCloud IMLib's RongIMClient: the operation callback and error code types the app uses.
package io.rong.imlib;

public class RongIMClient {
    public enum ErrorCode {
        UNKNOWN
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }
}

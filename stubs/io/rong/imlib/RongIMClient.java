// Stand-in for RongCloud IMLib's RongIMClient: the callback and error code types the app uses.
package io.rong.imlib;

public class RongIMClient {
    public enum ErrorCode {
        UNKNOWN
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }
}

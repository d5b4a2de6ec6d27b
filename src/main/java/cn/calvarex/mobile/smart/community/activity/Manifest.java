/*
 * Holds the app's custom broadcast permission name as a string constant that other code can refer
 * to.
 */
package cn.calvarex.mobile.smart.community.activity;

/**
 * Permission customization
 */
public final class Manifest {
    public static final class permission {
        /**
         * Custom broadcast permissions
         */
        public static final String JPUSH_MESSAGE = "cn.calvarex.mobile.smart.community.activity.permission.JPUSH_MESSAGE";
    }
}

// Stand-in for AMap's LBSTraceClient (trace correction service): the app only declares a field of this type.
package com.amap.api.trace;

public class LBSTraceClient {
}

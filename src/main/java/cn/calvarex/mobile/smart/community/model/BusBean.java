package cn.calvarex.mobile.smart.community.model;

/**
 * 公交车: bus number, line and direction, and its last GPS position.
 */
public class BusBean {

    public String vcBusNo;
    public String vcBusLine;
    public String vcLineDirec;
    public String vcBeginPoint;
    public String vcEndPoint;
    public double lat;
    public double lon;
}

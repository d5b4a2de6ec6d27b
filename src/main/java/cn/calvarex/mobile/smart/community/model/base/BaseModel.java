package cn.calvarex.mobile.smart.community.model.base;

import cn.calvarex.mobile.smart.community.model.ServerResponse;

import java.util.List;

/**
 * Reply envelope carrying a payload: a single record under "object" or a list under "objects".
 */
public class BaseModel<T> extends ServerResponse {

    public T object;
    public List<T> objects;

    public T getObject() {
        return object;
    }

    public List<T> getObjects() {
        return objects;
    }
}

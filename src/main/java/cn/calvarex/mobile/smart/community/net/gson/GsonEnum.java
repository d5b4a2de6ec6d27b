/*
 * Contract for an enum type that converts its values to and from Gson JSON.
 */
package cn.calvarex.mobile.smart.community.net.gson;

import com.google.gson.JsonElement;

public interface GsonEnum<E extends Enum<E>> {
    E deserialize(JsonElement value);

    String serialize();
}

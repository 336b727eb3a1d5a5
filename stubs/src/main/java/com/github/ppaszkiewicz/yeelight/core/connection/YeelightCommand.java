// Stand-in for the Yeelight LAN control library (com.github.PPaszkiewicz.YeelightDeviceAPI:api_core, served only outside Maven Central).
// One command: {"id":1,"method":"set_power","params":["on",0]}; enum values are sent by name, PowerMode by number.
package com.github.ppaszkiewicz.yeelight.core.connection;

import com.github.ppaszkiewicz.yeelight.core.values.YeelightMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YeelightCommand {
    private final long id;
    private final YeelightMethod method;
    private final Object[] params;

    public YeelightCommand(long id, YeelightMethod method, Object... params) {
        this.id = id;
        this.method = method;
        this.params = params;
    }

    public String toJson() {
        JSONArray array = new JSONArray();
        for (Object param : params) {
            if (param instanceof YeelightMethod.PowerMode) {
                array.put(((YeelightMethod.PowerMode) param).ordinal());
            } else if (param instanceof Enum) {
                array.put(((Enum<?>) param).name());
            } else {
                array.put(param);
            }
        }
        try {
            return new JSONObject().put("id", id).put("method", method.name()).put("params", array).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

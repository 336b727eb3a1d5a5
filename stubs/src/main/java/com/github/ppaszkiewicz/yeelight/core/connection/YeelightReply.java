// Stand-in for the Yeelight LAN control library (com.github.PPaszkiewicz.YeelightDeviceAPI:api_core, served only outside Maven Central).
// One line a bulb sends back: the reply to a command ({"id":1,"result":["ok"]} or {"id":1,"error":{...}}) or a
// notification ({"method":"props","params":{...}}, no id).
package com.github.ppaszkiewicz.yeelight.core.connection;

import org.json.JSONException;
import org.json.JSONObject;

public class YeelightReply {
    public final Long id;
    public final String raw;

    private YeelightReply(Long id, String raw) {
        this.id = id;
        this.raw = raw;
    }

    static YeelightReply parse(String line) throws JSONException {
        JSONObject json = new JSONObject(line);
        return new YeelightReply(json.has("id") ? json.getLong("id") : null, line);
    }
}

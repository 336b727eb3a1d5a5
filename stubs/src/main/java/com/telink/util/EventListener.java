// Stand-in for the Telink BLE mesh SDK (com.telink.*, vendor library, not served on any Maven registry).
package com.telink.util;

public interface EventListener<T> {
    void performed(Event<T> event);
}

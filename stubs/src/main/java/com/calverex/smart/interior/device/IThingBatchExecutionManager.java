// Stand-in for the IoT SDK (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.smart.interior.device;

import com.calverex.smart.sdk.bean.BatchExecutionDps;
import java.util.List;

/** Sends data points to many devices in one go, each with its own callback. */
public interface IThingBatchExecutionManager {
    void startBatchExecution(List<BatchExecutionDps> list, int retryCount);
}

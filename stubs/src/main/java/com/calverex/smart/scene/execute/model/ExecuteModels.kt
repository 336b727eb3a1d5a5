// Stand-in for the IoT SDK's scene execution (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.execute.model

/** Whether a scene can run, and the outcome of handing it on. */
enum class ExecuteStatus {
    EXECUTE_CAN_DO,
    EXECUTE_ALL_OFFLINE,
    EXECUTE_ALL_REMOVE,
    EXECUTE_PUSH_COMPLETE
}

/** What the app shows for one action while a scene runs. */
enum class ActionExecuteStatus {
    EXECUTE_ACTION_RESULT_LOADING,
    EXECUTE_ACTION_RESULT_SUCCESS,
    EXECUTE_ACTION_RESULT_OFFLINE,
    EXECUTE_ACTION_RESULT_REMOVE,
    EXECUTE_ACTION_RESULT_TIME_OUT,
    EXECUTE_ACTION_RESULT_DELAY
}

/** Route a scene took, as reported to statistics. */
enum class ExecuteType(val value: String) {
    EXECUTE_LOCAL("local"),
    EXECUTE_CLOUD("cloud")
}

/** Kind of target an action was sent to, as reported to statistics. */
enum class TargetType(val value: String) {
    TARGET_DEVICE("device"),
    TARGET_GROUP("group"),
    TARGET_GATEWAY("gateway"),
    TARGET_INFRARE("infrared"),
    TARGET_CLOUD_SCENE("cloudScene")
}

/** Channel an action was sent over, as reported to statistics. */
enum class ProtocolType(val value: String) {
    PROTOCOL_UNKNOW("unknown"),
    PROTOCOL_MQTT("mqtt"),
    PROTOCOL_TCP("tcp"),
    PROTOCOL_ZIGBEE("zigbee"),
    PROTOCOL_BLE("ble"),
    PROTOCOL_BEACON("beacon"),
    PROTOCOL_MESH("mesh"),
    PROTOCOL_SIG_MESH("sigMesh")
}

/** Whether the SDK accepted an action, as reported to statistics. */
enum class SDKStatus(val value: Int) {
    STATUS_FAILURE(0),
    STATUS_SUCCESS(1)
}

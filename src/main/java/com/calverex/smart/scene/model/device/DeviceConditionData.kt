/*
 * Describes one device datapoint used as a scene condition, with identity and display fields,
 * optional numeric range data, an optional option list, and optional entity type, extra info and
 * groups.
 */
package com.calverex.smart.scene.model.device

import com.calverex.smart.scene.model.condition.ConditionExtraInfo
import com.calverex.smart.scene.model.condition.NewMCGroup
import com.calverex.smart.scene.model.constant.DatapointType

/**
 * Only the last three fields are var, so only they can be reassigned after construction.
 */
data class DeviceConditionData(
    val deviceId: String,
    val datapointType: DatapointType,
    val datapointId: Long,
    val datapointName: String,
    val deviceIcon: String,
    val valueTypeData: ValueTypeData?,
    val otherTypeData: List<OtherTypeData>?,
    var entityType: Int?,
    var extraInfo: ConditionExtraInfo?,
    var mcGroups: List<NewMCGroup>?
) {
    /**
     * Forwards every argument to the primary constructor and leaves mcGroups null.
     */
    constructor(
        deviceId: String,
        datapointType: DatapointType,
        datapointId: Long,
        datapointName: String,
        deviceIcon: String,
        valueTypeData: ValueTypeData?,
        otherTypeData: List<OtherTypeData>?,
        entityType: Int?,
        extraInfo: ConditionExtraInfo?
    ) : this(
        deviceId,
        datapointType,
        datapointId,
        datapointName,
        deviceIcon,
        valueTypeData,
        otherTypeData,
        entityType,
        extraInfo,
        null
    )
}

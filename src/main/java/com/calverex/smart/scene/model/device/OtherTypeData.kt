package com.calverex.smart.scene.model.device

/**
 *数据点选项集合
 *@param datapointKey 数据点名
 *@param datapointOption 数据点选项名
 *@param checked 选项是否是选中态
 * @param virtualItem 是否为虚拟选项
 * @param durationTime 持续时间
 */
data class OtherTypeData(
    val datapointKey: String,
    val datapointOption: String,
    val checked: Boolean,
    val virtualItem: Boolean? = false,
    val durationTime : String? = null
)

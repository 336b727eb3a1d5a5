package com.calverex.smart.scene.model.device

/**
 * 按数值填数
 * @param value 当前选中的value
 * @param operators 操作符列表
 * @param unit 数值单位
 * @param min 最小值
 * @param max 最大值
 * @param step 调节幅度
 */
data class ValueTypeData(
    var value: Int,
    val operators: List<Pair<String, Boolean>>,
    val unit: String,
    val min: Int,
    val scale: Int,
    val max: Int,
    val step: Int
)

/*
 * Defines the names of the scene module's remote operations as top-level compile-time string
 * constants, so every caller refers to one shared value per operation. The names are dotted
 * identifiers, nearly all under the thing.m prefix. They are grouped loosely by feature: rule
 * editing and querying, device and condition lookups, weather city lookups, logs, recommendations,
 * notification quotas, third-party services and sorting.
 */
package com.calverex.smart.scene.lib.constant

/**
 * activity：新增一条数据或者编辑一条数据检测数量限制
 */
const val API_SCENE_COUNT_LIMIT = "thing.m.linkage.rule.query.count"
/**
 * activity：编辑
 */
const val API_SCENE_DETAIL = "thing.m.linkage.rule.detail.find"
/**
 * activity：随机生成一张图片
 */
const val API_SCENE_COVER_ALL = "thing.m.linkage.res.cover.list"
/**
 * activity: 筛选家庭中具备权限，能够显示灯的带场景联动的设备
 */
const val API_SCENE_LINK_LIGHT_SCENE = "thing.m.app.smart.scene.getBizEntryList"
/**
 * activity：保存一个新的自动化
 */
const val API_SCENE_EDIT = "thing.m.linkage.rule.save"
/**
 * activity：根据条件获取支持的自动化的dp
 */
const val API_SCENE_CONDITION_DP_ALL = "thing.m.linkage.condition.source"
/**
 * activity：根据条件获取支持的自动化的设备
 */
const val API_SCENE_CONDITION_DEVICE_ALL = "thing.m.linkage.dev.list"
/**
 * activity：根据条件获取支持的人脸设备设备
 */
const val API_SCENE_FACE_DEVICE_ALL = "thing.m.linkage.face.dev.list"
/**
 * activity：根据条件获取支持的带密码开锁设备或人脸设备
 */
const val API_SCENE_LOCK_OR_FACE_DEVICE_ALL = "thing.m.linkage.cond.dev.list"
/**
 * activity：根据设备id获取支持的被执行的自动化的dp
 */
const val API_SCENE_ACTION_DEVICE_DP_ALL = "thing.m.linkage.function.list"
/**
 * activity：根据设备id获取支持的设备所在房间的自动化的设备
 */
const val API_SCENE_ACTION_DEVICE_ALL = "thing.m.linkage.dev.group.list"

/**
 * The three weather-city names use the thing.p prefix rather than thing.m. One looks up a city
 * from a position, one from a city id, and one names a list.
 */
const val API_SCENE_LOCAL_BY_COORDINATE = "thing.p.weather.city.info.position"
const val API_SCENE_LOCAL_BY_CITY = "thing.p.weather.city.info.id"
const val API_SCENE_LOCAL_CITY_ALL = "thing.p.weather.city.info.list"
const val API_SCENE_FILTER_ALL = "thing.m.linkage.auth.child.rule"
const val API_SCENE_SIMPLE_ALL = "thing.m.linkage.rule.simple.query"
/**
 * The device log name and the execute log name differ only by the dev segment. A slip between them
 * switches which query is meant without any error from the compiler.
 */
const val API_SCENE_DEVICE_LOG_ALL = "thing.m.linkage.log.info.dev.query"
const val API_SCENE_EXECUTE_LOG_ALL = "thing.m.linkage.log.info.query"
const val API_SCENE_EXECUTE_LOG_DETAIL = "thing.m.linkage.log.detail.query"
const val API_SCENE_STANDARD_INFO = "thing.m.device.scene.group.alloc"
const val API_SCENE_VOICE_INFO = "thing.m.linkage.voice.config.user.query"
const val API_SCENE_VOICE_LEFT_TIMES = "thing.m.mobile.voice.times.count"
const val API_SCENE_BANNER_TIP_ALL = "thing.m.common.lead.tip"
const val API_SCENE_COLLECT_ALL = "thing.m.linkage.recom.query.collection"
const val API_RECOMMEND_DETAIL = "thing.m.linkage.recommend.detail"
const val API_SCENE_RECOMMEND_ALL = "thing.m.linkage.recom.rule.list"
/**
 * Single removal and batch removal are separate names, remove and removeBatch, so a caller picks
 * one of the two rather than passing a list to a single name.
 */
const val API_SCENE_DELETE = "thing.m.linkage.rule.remove"
const val API_SCENE_DELETE_ALL = "thing.m.linkage.rule.removeBatch"
/**
 * Enabling and disabling an automation use two distinct names instead of one name with a flag.
 */
const val API_SCENE_ENABLE_AUTOMATION = "thing.m.linkage.rule.enable"
const val API_SCENE_DISABLE_AUTOMATION = "thing.m.linkage.rule.disable"
const val API_SCENE_HOME_RECOMMEND = "thing.m.linkage.top.recommend.rule.list"
const val API_SCENE_RECOMMEND_BY_DEVICE = "thing.m.linkage.recommend.dev.list"
const val API_SCENE_UNLIKE_RECOMMEND = "thing.m.linkage.top.recommend.rule.remove"
const val API_SCENE_EXECUTE = "thing.m.linkage.rule.trigger"
/**
 * Both notification names sit under thing.m.notification, not under linkage like the neighbouring
 * scene names.
 */
const val API_SCENE_SMS_LEFT_TIMES = "thing.m.notification.subscribe.info"
const val API_SCENE_SMS_INFO = "thing.m.notification.subscribe.linkage.usage"
const val API_SCENE_REPORT_FENCE = "thing.m.linkage.pass.fence.report"
const val API_SCENE_POSITION_REPORT = "thing.m.linkage.pass.position.report"
const val API_SCENE_RECOMMEND_REQUIRE_MATCH = "thing.m.linkage.recom.library.match"

/**
 * fragment: 饰品
 */
const val API_SCENE_PRODUCT_URL = "thing.seller.commodity.url.get"
/**
 * The OEM mall access name sits beside the seller product URL name but under the separate
 * thing.mall prefix.
 */
const val API_SCENE_OEM_PRODUCT_URL = "thing.mall.public.app.site.access"
/**
 * activity:获取锁的成员信息
 */
const val API_SCENE_LOCK_MEMBER_ALL ="thing.m.group.member.get"
/**
 * activity:根据成员Id获取成员图片
 */
const val API_SCENE_FACE_MEMBER_ALL = "thing.m.ai.face.person.group.get"
/**
 * activity:查询家庭下所有的第三方服务
 */
const val API_SCENE_ADD_SERVICE_ALL = "thing.m.app.third.party.info"
/**
 * activity:重排序
 */
const val API_SCENE_SORT_LIST = "thing.m.linkage.rule.sort"
/**
 * activity:房间内重排序
 */
const val API_SCENE_ROOM_RULE_SORT = "thing.m.linkage.room.rule.sort"
/**
 * activity:房间内批量移动
 */
const val API_SCENE_ROOM_RULE_REMOVE = "thing.m.linkage.room.rule.remove"

// Stand-in for the IoT SDK's scene model (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.model.constant

/** Executors whose entity is a device. */
val deviceTypeActionArray = arrayOf("dpIssue", "irIssueVii")

/** Executors the app can run itself, without the cloud. */
val localExecuteArray = arrayOf("dpIssue", "irIssueVii", "deviceGroupDpIssue")

/** Executors whose device leads to the gateway of a new local scene. */
val newLocalExecuteArray = arrayOf("dpIssue", "irIssueVii")

/** Executors that do nothing on their own, so they don't make a scene executable. */
val notExecuteArray = arrayOf("delay")

/** Executors whose entity is another scene. */
val sceneTypeArray = arrayOf("ruleTrigger", "ruleEnable", "ruleDisable")

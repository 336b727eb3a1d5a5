/*
 * Carries one execution log entry for a scene rule: event, rule and owner ids, rule name, user id,
 * result code and messages, failure code and cause, execution time and scene type. The class only
 * stores these values through getters and setters and does no checks, and the no-arg constructor
 * leaves strings null and numbers zero.
 */
package com.calverex.smart.scene.model.log;

import com.calverex.smart.scene.model.constant.SceneType;

import java.io.Serializable;

public class ExecuteLogItem implements Serializable {

    private String eventId;

    private String execMessage;

    private String execResultMsg;

    private String failureCause;

    private String ownerId;

    private String ruleId;

    private String ruleName;

    private String uid;

    /**
     * Primitive int, so an entry whose result was never set reads as 0 rather than null.
     */
    private int execResult;

    /**
     * Also a primitive and reads as 0 when unset, so a zero here cannot be told apart from a
     * missing value.
     */
    private int failureCode;

    /**
     * Kept as the raw number; the enum is only produced when read, so the setter takes an int
     * while the getter returns a SceneType.
     */
    private int sceneType;

    /**
     * Stored as a plain long, and is 0 when never set.
     */
    private long execTime;

    public ExecuteLogItem() {
    }

    public String getEventId() {
        return eventId;
    }

    public String getExecMessage() {
        return execMessage;
    }

    public int getExecResult() {
        return execResult;
    }

    public String getExecResultMsg() {
        return execResultMsg;
    }

    public long getExecTime() {
        return execTime;
    }

    public String getFailureCause() {
        return failureCause;
    }

    public int getFailureCode() {
        return failureCode;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getRuleId() {
        return ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    /**
     * Converts the stored number through SceneType.getByValue on every call rather than caching
     * the result.
     */
    public SceneType getSceneType() {
        return SceneType.getByValue(sceneType);
    }

    public String getUid() {
        return uid;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setExecMessage(String execMessage) {
        this.execMessage = execMessage;
    }

    public void setExecResult(int execResult) {
        this.execResult = execResult;
    }

    public void setExecResultMsg(String execResultMsg) {
        this.execResultMsg = execResultMsg;
    }

    public void setExecTime(long execTime) {
        this.execTime = execTime;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    public void setFailureCode(int failureCode) {
        this.failureCode = failureCode;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

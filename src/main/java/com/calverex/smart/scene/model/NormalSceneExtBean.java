/*
 * Serializable holder for the display and panel attributes of a normal scene: one private field
 * per attribute, each with a plain getter and setter and no logic between them.
 */
package com.calverex.smart.scene.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes each field, so the list object set as roomIds must itself be
 * serializable for writing to succeed.
 */
public class NormalSceneExtBean implements Serializable {
    private String arrowIconUrl;
    @Deprecated
    private String background;
    private boolean boundForPanel;
    private boolean boundForWiFiPanel;
    private String coverIcon;
    /**
     * disableTime is a long with no range check here; it starts at 0.
     */
    private long disableTime;
    private String displayColor;


    /**
     * The only field that does not start at the Java default: a new bean reports stickyOnTop true
     * until setStickyOnTop(false) is called, while the other booleans start false.
     */
    private boolean stickyOnTop = true;
    private boolean fullData;
    private boolean localLinkage;
    private boolean newLocalScene;
    private boolean needCleanGidSid;

    /**
     * outOfWork and panelType are ints taken as given with no range checks; both start at 0.
     */
    private int outOfWork;
    private int panelType;

    /**
     * setRoomIds stores the given list and getRoomIds returns that same object, so edits on either
     * side are shared; null until set.
     */
    private List<String> roomIds;

    /**
     * linkageType starts at 0 and changes only through setLinkageType; no range is checked.
     */
    private int linkageType;
    /**
     * Boxed so it can be null, a third state beside true and false; the explicit null is the same
     * as the default.
     */
    private Boolean scenarioRule = null;

    public String getArrowIconUrl() {
        return arrowIconUrl;
    }

    @Deprecated
    public String getBackground() {
        return background;
    }

    public String getCoverIcon() {
        return coverIcon;
    }

    public long getDisableTime() {
        return disableTime;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public int getLinkageType() {
        return linkageType;
    }

    public int getOutOfWork() {
        return outOfWork;
    }

    public int getPanelType() {
        return panelType;
    }

    public List<String> getRoomIds() {
        return roomIds;
    }

    public Boolean getScenarioRule() {
        return scenarioRule;
    }

    public boolean isBoundForPanel() {
        return boundForPanel;
    }

    public boolean isBoundForWiFiPanel() {
        return boundForWiFiPanel;
    }

    public boolean isFullData() {
        return fullData;
    }

    public boolean isLocalLinkage() {
        return localLinkage;
    }

    public boolean isNeedCleanGidSid() {
        return needCleanGidSid;
    }

    public boolean isNewLocalScene() {
        return newLocalScene;
    }

    public boolean isStickyOnTop() {
        return stickyOnTop;
    }

    public void setArrowIconUrl(String arrowIconUrl) {
        this.arrowIconUrl = arrowIconUrl;
    }

    @Deprecated
    public void setBackground(String background) {
        this.background = background;
    }

    public void setBoundForPanel(boolean boundForPanel) {
        this.boundForPanel = boundForPanel;
    }

    public void setBoundForWiFiPanel(boolean boundForWiFiPanel) {
        this.boundForWiFiPanel = boundForWiFiPanel;
    }

    public void setCoverIcon(String coverIcon) {
        this.coverIcon = coverIcon;
    }

    public void setDisableTime(long disableTime) {
        this.disableTime = disableTime;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public void setFullData(boolean fullData) {
        this.fullData = fullData;
    }

    public void setLinkageType(int linkageType) {
        this.linkageType = linkageType;
    }

    public void setLocalLinkage(boolean localLinkage) {
        this.localLinkage = localLinkage;
    }

    public void setNeedCleanGidSid(boolean needCleanGidSid) {
        this.needCleanGidSid = needCleanGidSid;
    }

    public void setNewLocalScene(boolean newLocalScene) {
        this.newLocalScene = newLocalScene;
    }

    public void setOutOfWork(int outOfWork) {
        this.outOfWork = outOfWork;
    }

    public void setPanelType(int panelType) {
        this.panelType = panelType;
    }

    public void setRoomIds(List<String> roomIds) {
        this.roomIds = roomIds;
    }

    public void setScenarioRule(Boolean scenarioRule) {
        this.scenarioRule = scenarioRule;
    }

    public void setStickyOnTop(boolean stickyOnTop) {
        this.stickyOnTop = stickyOnTop;
    }
}

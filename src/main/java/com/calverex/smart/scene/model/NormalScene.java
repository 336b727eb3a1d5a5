/*
 * Scene model that splits its state between two holders: the rule core (id, name, owner, match
 * type, enabled flag and the pre-condition, condition and action lists) lives in the
 * LinkageRuleBase handed to the ScopesLinkageRule parent, and the display and panel attributes
 * live in the NormalSceneExtBean kept in mExt. The accessors forward to one of the two. List
 * getters build a new list narrowed to the concrete scene types, and list setters copy the
 * caller's list. sceneType derives manual versus automation from the conditions.
 */
package com.calverex.smart.scene.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calverex.scene.core.bean.LinkageRuleBase;
import com.calverex.scene.core.bean.ScopesLinkageRule;
import com.calverex.scene.core.model.IAction;
import com.calverex.scene.core.model.ICondition;
import com.calverex.scene.core.model.IPreCondition;
import com.calverex.smart.scene.model.action.SceneAction;
import com.calverex.smart.scene.model.condition.SceneCondition;
import com.calverex.smart.scene.model.constant.SceneType;
import com.calverex.smart.scene.model.edit.PreCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * fastjson leaves out the linkageRule property when serializing and, with circular reference
 * detection off, writes objects that appear more than once in full rather than as references.
 */
@JSONType(serialzeFeatures = SerializerFeature.DisableCircularReferenceDetect, ignores = {"linkageRule"})
public class NormalScene extends ScopesLinkageRule<NormalSceneExtBean> {
    // Created in every constructor and never replaced, so the bean returned by scopesExtBean is
    // the one all setters write to.
    private final NormalSceneExtBean mExt;

    // Starts with an empty rule core and an ext bean at its defaults, where stickyOnTop is true.
    public NormalScene() {
        super(new LinkageRuleBase());

        mExt = new NormalSceneExtBean();
    }

    // The anonymous LinkageRuleBase subclass fills itself in its instance initializer before the
    // parent constructor receives it. Each list goes through the narrowing getters, so elements
    // that are not PreCondition, SceneCondition or SceneAction are dropped, and the new lists hold
    // the same element objects as the source.
    public NormalScene(NormalScene normalScene) {
        super(new LinkageRuleBase() {
            {
                setId(normalScene.getId());
                setName(normalScene.getName());
                setOwnerId(normalScene.getOwnerId());
                setMatchType(normalScene.getMatchType());
                setEnabled(normalScene.isEnabled());
                setPreConditions(
                        normalScene.getPreConditions() != null ?
                                new ArrayList<>(normalScene.getPreConditions()) : null);
                setConditions(normalScene.getConditions() != null ?
                        new ArrayList<>(normalScene.getConditions()) : null);
                setActions(normalScene.getActions() != null ?
                        new ArrayList<>(normalScene.getActions()) : null);
            }
        });

        // background and scenarioRule are not transferred here, so the copy keeps their defaults;
        // roomIds is passed as the same list object, so both scenes share it.
        mExt = new NormalSceneExtBean();
        mExt.setCoverIcon(normalScene.getCoverIcon());
        mExt.setDisplayColor(normalScene.getDisplayColor());
        mExt.setBoundForPanel(normalScene.isBoundForPanel());
        mExt.setStickyOnTop(normalScene.isStickyOnTop());
        mExt.setBoundForWiFiPanel(normalScene.isBoundForWiFiPanel());
        mExt.setNewLocalScene(normalScene.isNewLocalScene());
        mExt.setLocalLinkage(normalScene.isLocalLinkage());
        mExt.setLinkageType(normalScene.getLinkageType());
        mExt.setArrowIconUrl(normalScene.getArrowIconUrl());
        mExt.setPanelType(normalScene.getPanelType());
        mExt.setDisableTime(normalScene.getDisableTime());
        mExt.setFullData(normalScene.isFullData());
        mExt.setOutOfWork(normalScene.getOutOfWork());
        mExt.setNeedCleanGidSid(normalScene.isNeedCleanGidSid());
        mExt.setRoomIds(normalScene.getRoomIds());
    }

    // linkageType is not among the arguments and stays 0, while needCleanGidSid is set false and
    // roomIds null explicitly. Input lists are copied, so later changes to them do not reach the
    // scene.
    public NormalScene(
            int matchType,
            String ownerId,
            String id,
            String coverIcon,
            String name,
            List<SceneCondition> conditions,
            String displayColor,
            List<SceneAction> actions,
            boolean enabled,
            boolean isBoundForPanel,
            boolean isStickyOnTop,
            boolean isBoundForWiFiPanel,
            boolean isNewLocalScene,
            boolean isLocalLinkage,
            String arrowIconUrl,
            List<PreCondition> preConditions,
            int panelType,
            long disableTime,
            boolean fullData,
            int outOfWork) {

        super(new LinkageRuleBase() {
            {
                setId(id);
                setName(name);
                setOwnerId(ownerId);
                setMatchType(matchType);
                setEnabled(enabled);
                setPreConditions(preConditions != null ?
                        new ArrayList<>(preConditions) : null);
                setConditions(conditions != null ? new ArrayList<>(conditions) : null);
                setActions(actions != null ? new ArrayList<>(actions) : null);
            }
        });

        mExt = new NormalSceneExtBean();
        mExt.setCoverIcon(coverIcon);
        mExt.setDisplayColor(displayColor);
        mExt.setBoundForPanel(isBoundForPanel);
        mExt.setStickyOnTop(isStickyOnTop);
        mExt.setBoundForWiFiPanel(isBoundForWiFiPanel);
        mExt.setNewLocalScene(isNewLocalScene);
        mExt.setLocalLinkage(isLocalLinkage);
        mExt.setArrowIconUrl(arrowIconUrl);
        mExt.setPanelType(panelType);
        mExt.setDisableTime(disableTime);
        mExt.setFullData(fullData);
        mExt.setOutOfWork(outOfWork);
        mExt.setNeedCleanGidSid(false);
        mExt.setRoomIds(null);
    }

    // Same as the previous constructor, plus the deprecated background value stored in the ext
    // bean.
    public NormalScene(
            int matchType,
            String ownerId,
            String id,
            String coverIcon,
            String name,
            List<SceneCondition> conditions,
            String displayColor,
            List<SceneAction> actions,
            boolean enabled,
            boolean isBoundForPanel,
            boolean isStickyOnTop,
            boolean isBoundForWiFiPanel,
            boolean isNewLocalScene,
            boolean isLocalLinkage,
            String arrowIconUrl,
            List<PreCondition> preConditions,
            int panelType,
            long disableTime,
            boolean fullData,
            int outOfWork,
            String background) {

        super(new LinkageRuleBase() {
            {
                setId(id);
                setName(name);
                setOwnerId(ownerId);
                setMatchType(matchType);
                setEnabled(enabled);
                setPreConditions(preConditions != null ?
                        new ArrayList<>(preConditions) : null);
                setConditions(conditions != null ? new ArrayList<>(conditions) : null);
                setActions(actions != null ? new ArrayList<>(actions) : null);
            }
        });

        mExt = new NormalSceneExtBean();
        mExt.setCoverIcon(coverIcon);
        mExt.setDisplayColor(displayColor);
        mExt.setBoundForPanel(isBoundForPanel);
        mExt.setStickyOnTop(isStickyOnTop);
        mExt.setBoundForWiFiPanel(isBoundForWiFiPanel);
        mExt.setNewLocalScene(isNewLocalScene);
        mExt.setLocalLinkage(isLocalLinkage);
        mExt.setArrowIconUrl(arrowIconUrl);
        mExt.setPanelType(panelType);
        mExt.setDisableTime(disableTime);
        mExt.setFullData(fullData);
        mExt.setOutOfWork(outOfWork);
        mExt.setBackground(background);
        mExt.setNeedCleanGidSid(false);
        mExt.setRoomIds(null);
    }


    // Returns the live ext bean rather than a copy, so changes made through it show in this
    // scene's getters.
    @Override
    public NormalSceneExtBean scopesExtBean() {
        return mExt;
    }


    // Builds a fresh list holding only the SceneAction entries of the rule's actions; other
    // IAction types are skipped. A null action list gives null, while a list with no SceneAction
    // gives an empty list. Editing the result does not change the rule; setActions does.
    @Nullable
    public List<SceneAction> getActions() {
        List<IAction> actions = getLinkageRule().actions();
        if (actions == null) {
            return null;
        }
        List<SceneAction> sceneActions = new ArrayList<>();
        for (IAction action : actions) {
            if (action instanceof SceneAction) {
                sceneActions.add((SceneAction) action);
            }
        }
        return sceneActions;
    }

    public String getArrowIconUrl() {
        return mExt.getArrowIconUrl();
    }


    @Deprecated
    public String getBackground() {
        return mExt.getBackground();
    }


    // Same narrowing as getActions, over conditions and SceneCondition.
    @Nullable
    public List<SceneCondition> getConditions() {
        List<ICondition> conditions = getLinkageRule().conditions();
        if (conditions == null) {
            return null;
        }
        List<SceneCondition> sceneConditions = new ArrayList<>();
        for (ICondition condition : conditions) {
            if (condition instanceof SceneCondition) {
                sceneConditions.add((SceneCondition) condition);
            }
        }
        return sceneConditions;
    }

    public String getCoverIcon() {
        return mExt.getCoverIcon();
    }


    public long getDisableTime() {
        return mExt.getDisableTime();
    }


    // Falls back to 63A993 when the stored color is null or empty, so after setDisplayColor("")
    // this still returns 63A993.
    public String getDisplayColor() {
        if (TextUtils.isEmpty(mExt.getDisplayColor()))
            return "63A993";
        return mExt.getDisplayColor();
    }


    public String getId() {
        return getLinkageRule().id();
    }

    public int getLinkageType() {
        return mExt.getLinkageType();
    }


    public int getMatchType() {
        return getLinkageRule().matchType();
    }


    public String getName() {
        return getLinkageRule().name();
    }


    public int getOutOfWork() {
        return mExt.getOutOfWork();
    }

    public String getOwnerId() {
        return getLinkageRule().ownerId();
    }

    public int getPanelType() {
        return mExt.getPanelType();
    }


    // Same narrowing as getActions, over pre-conditions and PreCondition.
    @Nullable
    public List<PreCondition> getPreConditions() {
        List<IPreCondition> preConditions = getLinkageRule().preConditions();
        if (preConditions == null) {
            return null;
        }
        List<PreCondition> sceneConditions = new ArrayList<>();
        for (IPreCondition preCondition : preConditions) {
            if (preCondition instanceof PreCondition) {
                sceneConditions.add((PreCondition) preCondition);
            }
        }
        return sceneConditions;
    }

    public List<String> getRoomIds() {
        return mExt.getRoomIds();
    }

    // Boxed so that null can mean not set; it stays null until setScenarioRule is called.
    public Boolean getScenarioRule() {
        return mExt.getScenarioRule();
    }

    public boolean isBoundForPanel() {
        return mExt.isBoundForPanel();
    }


    public boolean isBoundForWiFiPanel() {
        return mExt.isBoundForWiFiPanel();
    }


    public boolean isEnabled() {
        return getLinkageRule().enabled();
    }


    public boolean isFullData() {
        return mExt.isFullData();
    }


    public boolean isLocalLinkage() {
        return mExt.isLocalLinkage();
    }


    public boolean isNeedCleanGidSid() {
        return mExt.isNeedCleanGidSid();
    }

    public boolean isNewLocalScene() {
        return mExt.isNewLocalScene();
    }


    public boolean isStickyOnTop() {
        return mExt.isStickyOnTop();
    }


    // Manual when the narrowed condition list is null, empty, or holds exactly one condition whose
    // entity type is 99; anything else is automation. Two conditions give automation even if one
    // has type 99. Conditions that are not SceneCondition are not counted, because getConditions
    // drops them.
    public SceneType sceneType() {
        List<SceneCondition> conditions = getConditions();
        if (conditions == null || conditions.size() == 0 || (conditions.size() == 1 && conditions.get(0).getEntityType() == 99)) {
            return SceneType.SCENE_TYPE_MANUAL;
        } else {
            return SceneType.SCENE_TYPE_AUTOMATION;
        }
    }


    // Copies into a new ArrayList typed as IAction, so the rule holds its own list; null clears
    // the actions rather than setting an empty list.
    public void setActions(List<SceneAction> actions) {
        getLinkageRule().setActions(
                actions != null ? new ArrayList<IAction>(actions) : null
        );
    }


    public void setArrowIconUrl(String arrowIconUrl) {
        mExt.setArrowIconUrl(arrowIconUrl);
    }


    // Writes the background field that getBackground reads back; apart from this setter, only the
    // constructor taking background fills it.
    @Deprecated
    public void setBackground(String background) {
        mExt.setBackground(background);
    }


    public void setBoundForPanel(boolean boundForPanel) {
        mExt.setBoundForPanel(boundForPanel);
    }

    public void setBoundForWiFiPanel(boolean isBoundForWiFiPanel) {
        mExt.setBoundForWiFiPanel(isBoundForWiFiPanel);
    }


    // Same copying as setActions, for conditions.
    public void setConditions(List<SceneCondition> conditions) {
        getLinkageRule().setConditions(
                conditions != null ? new ArrayList<ICondition>(conditions) : null
        );
    }


    public void setCoverIcon(String coverIcon) {
        mExt.setCoverIcon(coverIcon);
    }


    public void setDisableTime(long disableTime) {
        mExt.setDisableTime(disableTime);
    }


    public void setDisplayColor(String displayColor) {
        mExt.setDisplayColor(displayColor);
    }


    public void setEnabled(boolean enabled) {
        getLinkageRule().setEnabled(enabled);
    }


    public void setFullData(boolean fullData) {
        mExt.setFullData(fullData);
    }


    public void setId(String id) {
        getLinkageRule().setId(id);
    }


    public void setLinkageType(int linkageType) {
        mExt.setLinkageType(linkageType);
    }


    public void setLocalLinkage(boolean localLinkage) {
        mExt.setLocalLinkage(localLinkage);
    }


    public void setMatchType(int matchType) {
        getLinkageRule().setMatchType(matchType);
    }

    public void setName(String name) {
        getLinkageRule().setName(name);
    }


    public void setNeedCleanGidSid(boolean needCleanGidSid) {
        mExt.setNeedCleanGidSid(needCleanGidSid);
    }


    public void setNewLocalScene(boolean newLocalScene) {
        mExt.setNewLocalScene(newLocalScene);
    }


    public void setOutOfWork(int outOfWork) {
        mExt.setOutOfWork(outOfWork);
    }


    public void setOwnerId(String ownerId) {
        getLinkageRule().setOwnerId(ownerId);
    }


    public void setPanelType(int panelType) {
        mExt.setPanelType(panelType);
    }


    // Same copying as setActions, for pre-conditions.
    public void setPreConditions(List<PreCondition> preConditions) {
        getLinkageRule().setPreConditions(
                preConditions != null ? new ArrayList<IPreCondition>(preConditions) : null
        );
    }

    // Stores the caller's list itself, unlike the rule-list setters, so later edits to it show in
    // getRoomIds.
    public void setRoomIds(List<String> roomIds) {
        mExt.setRoomIds(roomIds);
    }


    public void setScenarioRule(Boolean scenarioRule) {
        mExt.setScenarioRule(scenarioRule);
    }


    public void setStickyOnTop(boolean stickyOnTop) {
        mExt.setStickyOnTop(stickyOnTop);
    }
}

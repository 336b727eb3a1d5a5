/*
 * Holds one scene precondition whose condition type, id and expression live in the
 * PreConditionBase handed to the superclass, reached through getPreC(). The expression is kept
 * there as a string map and converted to and from PreConditionExpr on each get and set. JSON
 * output skips the "preC" property and turns off fastjson's circular reference detection.
 */
package com.calverex.smart.scene.model.edit;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calverex.scene.core.bean.PreConditionBase;
import com.calverex.scene.core.bean.ScopesPreCondition;

@JSONType(
        ignores = {"preC"},
        serialzeFeatures = SerializerFeature.DisableCircularReferenceDetect
)
public class PreCondition extends ScopesPreCondition<PreConditionExtBean> {

    // Created once per instance and returned by scopesExtBean, so every caller shares the same
    // extension object.
    private final PreConditionExtBean mExt;

    /**
     * 时间条件
     */

    public static final String TYPE_TIME_CHECK = "timeCheck";

    public PreCondition() {
        super(new PreConditionBase());
        mExt = new PreConditionExtBean();
    }

    public String getCondType() {
        return getPreC().condType();
    }

    @Nullable
    public PreConditionExpr getExpr() {
        // Builds a new object on each call, so edits to it are kept only after passing it back
        // through setExpr; yields null when the stored map is null or empty.
        return PreConditionExpr.createFromMap(getPreC().expr());
    }

    public String getId() {
        return getPreC().id();
    }

    @Override
    public PreConditionExtBean scopesExtBean() {
        return mExt;
    }

    public void setCondType(String condType) {
        getPreC().setCondType(condType);
    }

    public void setExpr(PreConditionExpr preConditionExpr) {
        // A null argument stores an empty map, which getExpr then reads back as null.
        getPreC().setExpr(PreConditionExpr.transferToMap(preConditionExpr));
    }


    public void setId(String id) {
        getPreC().setId(id);
    }

}

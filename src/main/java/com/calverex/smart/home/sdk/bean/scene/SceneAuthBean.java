/*
 * Holds one scene rule's auth flag with its id, name, genre and display fields, read and written
 * through plain getters and setters, and renders them all in toString for logging.
 */
package com.calverex.smart.home.sdk.bean.scene;

import text.HtmlBuilder;

/**
 * All fields start at Java defaults (false, 0 or null) until a setter runs.
 */
public class SceneAuthBean {
    private boolean auth;
    private String background;
    private String displayColor;
    private String name;
    private int ruleGenre;
    private String ruleId;

    public String getBackground() {
        return background;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public String getName() {
        return name;
    }

    public int getRuleGenre() {
        return ruleGenre;
    }

    public String getRuleId() {
        return ruleId;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRuleGenre(int ruleGenre) {
        this.ruleGenre = ruleGenre;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    /**
     * auth and ruleGenre are appended bare. Each String field gets an opening single quote with its
     * label, and the closing quote is appended together with the next label.
     */
    @Override
    public String toString() {
        // The builder from HtmlBuilder.newBuilder is used as a StringBuilder seeded with the
        // prefix; a null String field is appended as the text null inside its quotes.
        StringBuilder builder = HtmlBuilder.newBuilder("SceneAuthBean{auth=");
        builder.append(auth);
        builder.append(", name='");
        builder.append(name).append('\'').append(", ruleGenre=");
        builder.append(ruleGenre);
        builder.append(", ruleId='");
        builder.append(ruleId).append('\'').append(", displayColor='");
        builder.append(displayColor).append('\'').append(", background='");
        return builder.append(background).append('\'').append('}').toString();
    }
}

/*
 * Binds the choose-light-type item layout to two image views and three text views under a
 * ConstraintLayout root. bind looks up the children one by one, mostly by raw integer IDs and one
 * by R.id.tvStart, and stops at the first absent one with an exception naming it. The inflate
 * overloads build R.layout.item_choose_light_type and then call bind.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.android.ledlight.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ItemChooseLightTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imgGuild;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final AppCompatTextView tvStart;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    public ItemChooseLightTypeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView imgGuild,
            @NonNull AppCompatImageView checkIcon,
            @NonNull AppCompatTextView tvStart,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.imgGuild = imgGuild;
        this.checkIcon = checkIcon;
        this.tvStart = tvStart;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Each explicit cast after findChildViewById also checks the found view's class. A child of
     * the wrong class throws ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public static ItemChooseLightTypeBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // The raw integers are compared directly with the IDs of the inflated views, so they
            // must match the IDs the layout was built with. getResourceName below turns whichever
            // one failed into a readable name.
            id = 2131362154;
            AppCompatImageView imgGuild = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgGuild == null) {
                break missingId;
            }

            id = 2131362185;
            AppCompatImageView checkIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.tvStart;
            AppCompatTextView tvStart = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = 2131362665;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362675;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast, not looked up, and only after all five children are found.
            return new ItemChooseLightTypeBinding((ConstraintLayout) rootView, imgGuild,
                    checkIcon, tvStart, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemChooseLightTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, a null parent throws at addView. Otherwise the root is returned
     * unattached, with layout params from parent when one is given.
     */
    @NonNull
    public static ItemChooseLightTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_choose_light_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one question and answer pair. Both are TextViews, so only the argument order decides which
 * is which.
 */
public final class ItemFaqBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView questionText;

    @NonNull
    public final TextView answerText;

    public ItemFaqBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView questionText,
            @NonNull TextView answerText) {
        this.rootLayout = rootLayout;
        this.questionText = questionText;
        this.answerText = answerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}

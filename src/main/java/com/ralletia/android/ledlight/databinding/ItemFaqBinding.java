/*
 * Binds the FAQ item layout. inflate creates R.layout.item_faq, and bind finds the question and
 * answer texts under a ConstraintLayout root. bind checks the question first, then the answer, and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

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

    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it after
     * inflating.
     */
    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFaqBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup skip the constructor while keeping id. If the
        // answer text is missing, id still equals R.id.answerText when the message is built.
        missingId: {
            id = R.id.questionText;
            TextView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }

            id = R.id.answerText;
            TextView answerText = ViewBindings.findChildViewById(rootView, id);
            if (answerText == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a ConstraintLayout shows up as
            // ClassCastException only when both texts exist.
            return new ItemFaqBinding((ConstraintLayout) rootView, questionText, answerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

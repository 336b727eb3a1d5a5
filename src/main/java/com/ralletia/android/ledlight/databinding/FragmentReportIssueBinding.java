package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a ConstraintLayout that also contains a ScrollView. getRoot returns the outer
 * layout, not the scroll container.
 */
public final class FragmentReportIssueBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    /**
     * Four EditText fields of the same type. Only their position in the constructor links each
     * field to its view.
     */
    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final EditText thirdEditText;

    @NonNull
    public final EditText fourthEditText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The first, second, third and fourth EditText parameters are adjacent and share a type. A
     * reordered call compiles but binds the wrong views.
     */
    public FragmentReportIssueBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton button,
            @NonNull EditText firstEditText,
            @NonNull EditText secondEditText,
            @NonNull EditText thirdEditText,
            @NonNull EditText fourthEditText,
            @NonNull ImageView imageView,
            @NonNull ScrollView scrollView,
            @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.button = button;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

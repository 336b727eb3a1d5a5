/*
 * Binds fragment_light_detail under a ConstraintLayout root: a ColorWheelView from the app's
 * widget package, three image views, a Material Slider, a SwitchCompat and two text views. Both
 * inflate overloads hand the new tree to bind. bind finds these eight children by ID in field
 * order and constructs the holder only if all are present. The first absent child produces a
 * NullPointerException naming its resource.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralletia.android.ledlight.ui.widget.color.ColorWheelView;
import com.google.android.material.slider.Slider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentLightDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * ColorWheelView is the app's own widget class; bind only requires that the view under this ID
     * be of that type.
     */
    @NonNull
    public final ColorWheelView colorWheelView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgEdit;

    @NonNull
    public final ImageView thirdImageView;

    /**
     * brightnessSlider is a Material Components Slider; the implicit cast at its lookup enforces
     * that type.
     */
    @NonNull
    public final Slider brightnessSlider;

    @NonNull
    public final SwitchCompat switchOnOff;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Stores its nine arguments as given, without checking them; bind is where non-null is
     * ensured.
     */
    public FragmentLightDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ColorWheelView colorWheelView,
            @NonNull ImageView imgClose,
            @NonNull ImageView imgEdit,
            @NonNull ImageView thirdImageView,
            @NonNull Slider brightnessSlider,
            @NonNull SwitchCompat switchOnOff,
            @NonNull TextView firstTextView,
            @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.colorWheelView = colorWheelView;
        this.imgClose = imgClose;
        this.imgEdit = imgEdit;
        this.thirdImageView = thirdImageView;
        this.brightnessSlider = brightnessSlider;
        this.switchOnOff = switchOnOff;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLightDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLightDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the code below attach explicitly. A true flag
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_light_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLightDetailBinding bind(@NonNull View rootView) {
        int id;
        // Example: if colorWheelView, imgClose and imgEdit are found but thirdImageView is
        // missing, the break happens with id equal to R.id.thirdImageView. The remaining four
        // lookups never run.
        missingId: {
            id = R.id.colorWheelView;
            ColorWheelView colorWheelView = ViewBindings.findChildViewById(rootView, id);
            if (colorWheelView == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgEdit;
            ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgEdit == null) {
                break missingId;
            }

            id = R.id.thirdImageView;
            ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
            if (thirdImageView == null) {
                break missingId;
            }

            id = R.id.brightnessSlider;
            Slider brightnessSlider = ViewBindings.findChildViewById(rootView, id);
            if (brightnessSlider == null) {
                break missingId;
            }

            id = R.id.switchOnOff;
            // switchOnOff must be the AppCompat SwitchCompat; a view of another class under this
            // ID fails the implicit cast.
            SwitchCompat switchOnOff = ViewBindings.findChildViewById(rootView, id);
            if (switchOnOff == null) {
                break missingId;
            }

            id = R.id.firstTextView;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.secondTextView;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            // Every lookup succeeded. The root cast throws if the root is not a ConstraintLayout.
            return new FragmentLightDetailBinding((ConstraintLayout) rootView, colorWheelView, imgClose, imgEdit, thirdImageView, brightnessSlider, switchOnOff, firstTextView, secondTextView);
        }
        // The numeric ID is converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

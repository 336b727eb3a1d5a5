/*
 * Binds the choose-light-type fragment layout: a close image, three included sections each wrapped
 * in its own ItemChooseLightTypeBinding, and two texts, under a ConstraintLayout root. bind finds
 * each child by id in order, binds each included section as soon as it is found, and stops with a
 * NullPointerException at the first missing id.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentChooseLightTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imgClose;

    /**
     * Nested binding for an included layout; its views are reached through this object rather than
     * as fields of this class.
     */
    @NonNull
    public final ItemChooseLightTypeBinding layoutCloud;

    @NonNull
    public final ItemChooseLightTypeBinding layoutManufacturer;

    @NonNull
    public final ItemChooseLightTypeBinding layoutBluetooth;

    @NonNull
    public final AppCompatTextView tvUnsure;

    @NonNull
    public final AppCompatTextView tvScan;

    /**
     * The three nested bindings share a type, as do tvUnsure and tvScan, so a swapped argument
     * still compiles; keep this order, which bind follows.
     */
    public FragmentChooseLightTypeBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView imgClose,
            @NonNull ItemChooseLightTypeBinding layoutCloud, @NonNull ItemChooseLightTypeBinding layoutManufacturer,
            @NonNull ItemChooseLightTypeBinding layoutBluetooth, @NonNull AppCompatTextView tvUnsure,
            @NonNull AppCompatTextView tvScan) {
        this.rootLayout = rootLayout;
        this.imgClose = imgClose;
        this.layoutCloud = layoutCloud;
        this.layoutManufacturer = layoutManufacturer;
        this.layoutBluetooth = layoutBluetooth;
        this.tvUnsure = tvUnsure;
        this.tvScan = tvScan;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentChooseLightTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseLightTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the layout root rather than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_choose_light_type, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseLightTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgClose;
            AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.layoutCloud;
            // Found as a plain View because it is the root of an included layout; its own children
            // are bound by the nested bind call below.
            View layoutCloud = ViewBindings.findChildViewById(rootView, id);
            if (layoutCloud == null) {
                break missingId;
            }
            // Runs before layoutManufacturer is searched, so this nested bind happens even if a
            // later lookup fails and the method throws.
            ItemChooseLightTypeBinding binding_layoutCloud = ItemChooseLightTypeBinding.bind(layoutCloud);

            id = R.id.layoutManufacturer;
            View layoutManufacturer = ViewBindings.findChildViewById(rootView, id);
            if (layoutManufacturer == null) {
                break missingId;
            }
            ItemChooseLightTypeBinding binding_layoutManufacturer = ItemChooseLightTypeBinding.bind(layoutManufacturer);

            id = R.id.layoutBluetooth;
            View layoutBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (layoutBluetooth == null) {
                break missingId;
            }
            ItemChooseLightTypeBinding binding_layoutBluetooth = ItemChooseLightTypeBinding.bind(layoutBluetooth);

            id = R.id.tvUnsure;
            // A view under this id must be an AppCompatTextView or a subclass, or the assignment
            // throws ClassCastException.
            AppCompatTextView tvUnsure = ViewBindings.findChildViewById(rootView, id);
            if (tvUnsure == null) {
                break missingId;
            }

            id = R.id.tvScan;
            AppCompatTextView tvScan = ViewBindings.findChildViewById(rootView, id);
            if (tvScan == null) {
                break missingId;
            }

            // Reached only after all six lookups and the three nested binds complete.
            return new FragmentChooseLightTypeBinding((ConstraintLayout) rootView, imgClose, binding_layoutCloud, binding_layoutManufacturer, binding_layoutBluetooth, tvUnsure, tvScan);
        }
        // Example: if imgClose and layoutCloud are found but layoutManufacturer is not, id holds
        // R.id.layoutManufacturer and the cloud section has already been bound.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

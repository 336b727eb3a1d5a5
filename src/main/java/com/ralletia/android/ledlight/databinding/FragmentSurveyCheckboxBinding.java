/*
 * Gives typed access to the views of R.layout.fragment_survey_checkbox: an AppCompat back image, a
 * RecyclerView and two texts under a ConstraintLayout root. bind looks up four child ids, written
 * as numeric literals, and throws NullPointerException at the first one missing, naming it by
 * resource name. inflate builds the tree and calls bind.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ralletia.android.ledlight.R;

public final class FragmentSurveyCheckboxBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final TextView textView2;

  public FragmentSurveyCheckboxBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatImageView imgBack, @NonNull final RecyclerView recyclerView,
      @NonNull final AppCompatTextView textView1, @NonNull final TextView textView2) {
    this.rootLayout = rootLayout;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSurveyCheckboxBinding bind(@NonNull final View rootView) {
    // Every listed child view is required; the first missing one is reported by resource name.
    int id;
    String missingId;
    // id and the lookup use the same literal, so the error names the id that actually failed.
    id = 2131362142;
    // The cast fixes the type; a different class of view at this id throws ClassCastException.
    final AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362142);
    if (imgBack == null) {
      // Each check throws at once, so views after a missing one are never looked up.
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131362361;
    final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362361);
    if (recyclerView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131362616;
    // textView1 must be an AppCompatTextView, while textView2 below only needs to be a TextView.
    final AppCompatTextView textView1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362616);
    if (textView1 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = 2131362629;
    final TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131362629);
    if (textView2 == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The arguments must follow the constructor order: imgBack, recyclerView, textView1,
    // textView2.
    return new FragmentSurveyCheckboxBinding((ConstraintLayout) rootView, imgBack, recyclerView, textView1, textView2);

  }

  @NonNull
  public static FragmentSurveyCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_survey_checkbox, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds R.layout.fragment_survey, holding all its views with the ConstraintLayout root: a search
 * EditText, an AppCompat back image, a RecyclerView, and two text views, one AppCompat and one
 * plain. inflate builds the tree and passes the root to bind. bind resolves five ids in order and
 * throws NullPointerException with the resource name of the first missing view.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentSurveyBinding implements ViewBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * textView1 is typed AppCompatTextView while textView2 is a plain TextView, so the view at
   * R.id.textView1 must be the AppCompat class or a subclass.
   */
  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final TextView textView2;

  public FragmentSurveyBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final EditText edtSearch, @NonNull final AppCompatImageView imgBack,
      @NonNull final RecyclerView recyclerView, @NonNull final AppCompatTextView textView1,
      @NonNull final TextView textView2) {
    this.rootLayout = rootLayout;
    this.edtSearch = edtSearch;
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
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root stays detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the inflated root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_survey, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it at the failing id; if only textView2
    // is missing, the message names R.id.textView2.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all five views are found; the root must be a ConstraintLayout for the
      // cast.
      return new FragmentSurveyBinding((ConstraintLayout) rootView, edtSearch, imgBack, recyclerView, textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

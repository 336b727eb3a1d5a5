/*
 * Binds the item_survey_checkbox layout: a LinearLayout root holding AppCompatTextViews with ids
 * label and description. inflate builds the tree and hands it to bind, which resolves both text
 * views and stores them with the root in final fields.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ItemSurveyCheckboxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView description;

  /**
   * label and description are both AppCompatTextView. Keep their order, because swapping them
   * still compiles without complaint.
   */
  public ItemSurveyCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView description) {
    this.rootView = rootView;
    this.label = label;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the branch below does the attaching; a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_survey_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // label is checked first, so if both are missing the exception names label. A view of another
    // class under either id throws ClassCastException at its assignment.
    missingId: {
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and must be one for the binding to be built.
      return new ItemSurveyCheckboxBinding((LinearLayout) rootView, label, description);
    }
    // Resolves the id left by the failed lookup into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * inflate loads R.layout.fragment_dialog_brand_input, and bind checks for btnDone and then
 * edtBrand, throwing on the first one that is absent. Both the constructor and rootView are
 * private, so instances come only from bind or inflate, and the root is read through getRoot.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

/**
 * Holds the views of the brand entry dialog: the brand field and its Done button.
 */
public final class FragmentDialogBrandInputBinding implements ViewBinding {
  /**
   * Private, so callers reach the LinearLayout root only as a plain View through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatEditText edtBrand;

  /**
   * Private, so bind is the only way to build an instance, and both children are always found
   * before one exists.
   */
  private FragmentDialogBrandInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull AppCompatEditText edtBrand) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.edtBrand = edtBrand;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBrandInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBrandInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it directly. parent supplies layout
    // params only.
    View root = inflater.inflate(R.layout.fragment_dialog_brand_input, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBrandInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edtBrand;
      AppCompatEditText edtBrand = ViewBindings.findChildViewById(rootView, id);
      if (edtBrand == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. btnDone and edtBrand must be
      // AppCompatButton and AppCompatEditText respectively.
      return new FragmentDialogBrandInputBinding((LinearLayout) rootView, btnDone, edtBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

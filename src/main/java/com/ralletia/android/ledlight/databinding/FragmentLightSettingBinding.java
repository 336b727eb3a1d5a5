/*
 * Gives final-field access to the fragment_light_setting layout's views, each looked up once. The
 * inflate overloads create the layout and pass its root to bind, which also works on a tree the
 * caller already has. bind finds seven children by id in order and throws naming the first missing
 * one. Otherwise it returns an instance whose root also fills viewRoot.
 */
package com.ralletia.android.ledlight.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentLightSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Equals rootView: bind passes the root for both, with no id lookup.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final EditText edtLightName;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final AppCompatButton btnRemoveLight;

  @NonNull
  public final ImageView imgLightStatus;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Private; instances come only from bind, after all seven views were found.
   */
  private FragmentLightSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout viewRoot, @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull EditText edtLightName, @NonNull TextView tvArea, @NonNull AppCompatButton btnRemoveLight, @NonNull ImageView imgLightStatus, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.viewRoot = viewRoot;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.edtLightName = edtLightName;
    this.tvArea = tvArea;
    this.btnRemoveLight = btnRemoveLight;
    this.imgLightStatus = imgLightStatus;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root, which bind needs;
    // adding to the parent is done below.
    View root = inflater.inflate(R.layout.fragment_light_setting, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FragmentLightSettingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, leaving id set to the view that was not found.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.edtLightName;
      EditText edtLightName = ViewBindings.findChildViewById(rootView, id);
      if (edtLightName == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.btnRemoveLight;
      // A view with this id but another class throws ClassCastException at this assignment, not
      // the missing-view error.
      AppCompatButton btnRemoveLight = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveLight == null) {
        break missingId;
      }

      id = R.id.imgLightStatus;
      ImageView imgLightStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgLightStatus == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The root cast throws if the layout's top view is not a ConstraintLayout.
      return new FragmentLightSettingBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvCancel, tvSave, edtLightName, tvArea, btnRemoveLight, imgLightStatus, tvRoomName);
    }
    // Gives the id's package:id/name form, so an absent tvRoomName is reported ending in
    // :id/tvRoomName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

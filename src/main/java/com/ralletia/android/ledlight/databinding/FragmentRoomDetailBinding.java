/*
 * Wraps the room-detail layout in a binding that resolves its twelve required child views once and
 * keeps them in final fields. inflate builds the view tree and delegates to bind. bind checks the
 * views in a fixed order, throws an exception naming the first one that is absent, and otherwise
 * calls the private constructor with the root and the twelve views. rvLights has no lookup of its
 * own: the constructor points it at the same RecyclerView as recyclerViewLight, so both names
 * reach one list.
 */
package com.ralletia.android.ledlight.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentRoomDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgRoomIcon;

  @NonNull
  public final ImageView imgScene;

  @NonNull
  public final SwitchCompat switchOnOff;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvSceneName;

  @NonNull
  public final TextView tvSceneEmpty;

  @NonNull
  public final TextView tvAddLights;

  @NonNull
  public final View viewScene;

  @NonNull
  public final RecyclerView recyclerViewLight;

  @NonNull
  public final RecyclerView recyclerViewScene;

  /**
   * Second name for recyclerViewLight, with no parameter of its own. Configuring either name
   * configures the same view.
   */
  @NonNull
  public final RecyclerView rvLights;

  /**
   * Takes thirteen views but fills fourteen fields, because rvLights is derived from
   * recyclerViewLight at the end.
   */
  private FragmentRoomDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack, @NonNull ImageView imgEdit, @NonNull ImageView imgRoomIcon, @NonNull ImageView imgScene, @NonNull SwitchCompat switchOnOff, @NonNull TextView tvRoomName, @NonNull TextView tvSceneName, @NonNull TextView tvSceneEmpty, @NonNull TextView tvAddLights, @NonNull View viewScene, @NonNull RecyclerView recyclerViewLight, @NonNull RecyclerView recyclerViewScene) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgEdit = imgEdit;
    this.imgRoomIcon = imgRoomIcon;
    this.imgScene = imgScene;
    this.switchOnOff = switchOnOff;
    this.tvRoomName = tvRoomName;
    this.tvSceneName = tvSceneName;
    this.tvSceneEmpty = tvSceneEmpty;
    this.tvAddLights = tvAddLights;
    this.viewScene = viewScene;
    this.recyclerViewLight = recyclerViewLight;
    this.recyclerViewScene = recyclerViewScene;
    // Copying from recyclerViewLight makes rvLights non-null whenever recyclerViewLight is, and
    // bind ensures that before it calls this constructor.
    this.rvLights = recyclerViewLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is left without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only contributes layout params. The addView
    // call then attaches the root, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_room_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FragmentRoomDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being tried, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgRoomIcon;
      ImageView imgRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomIcon == null) {
        break missingId;
      }

      id = R.id.imgScene;
      ImageView imgScene = ViewBindings.findChildViewById(rootView, id);
      if (imgScene == null) {
        break missingId;
      }

      id = R.id.switchOnOff;
      // The type comes from the assignment: a view with this ID that is not a SwitchCompat throws
      // ClassCastException instead of being reported as missing.
      SwitchCompat switchOnOff = ViewBindings.findChildViewById(rootView, id);
      if (switchOnOff == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvSceneName;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      id = R.id.tvSceneEmpty;
      TextView tvSceneEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneEmpty == null) {
        break missingId;
      }

      id = R.id.tvAddLights;
      TextView tvAddLights = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLights == null) {
        break missingId;
      }

      id = R.id.viewScene;
      View viewScene = ViewBindings.findChildViewById(rootView, id);
      if (viewScene == null) {
        break missingId;
      }

      id = R.id.recyclerViewLight;
      RecyclerView recyclerViewLight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLight == null) {
        break missingId;
      }

      id = R.id.recyclerViewScene;
      RecyclerView recyclerViewScene = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScene == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout, or the cast throws.
      return new FragmentRoomDetailBinding((ConstraintLayout) rootView, imgBack, imgEdit, imgRoomIcon, imgScene, switchOnOff, tvRoomName, tvSceneName, tvSceneEmpty, tvAddLights, viewScene, recyclerViewLight, recyclerViewScene);
    }
    // Resolves the failed ID to a name such as com.ralletia.android.ledlight:id/recyclerViewScene
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

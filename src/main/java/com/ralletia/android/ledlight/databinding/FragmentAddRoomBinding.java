/*
 * Gives typed access to the views of the fragment_add_room layout, resolving each id once instead
 * of at every use. Both inflate overloads inflate that layout and pass its root to bind, which
 * callers may also use directly on a tree they already have. bind looks up ten required children
 * in a fixed order and throws at the first absent one. When all are found it returns an instance
 * whose eleven public fields stay fixed for its life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentAddRoomBinding implements ViewBinding {
  /**
   * The tree's root, handed back by getRoot; bind stores the very view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLight;

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvAddOrRemove;

  @NonNull
  public final TextView tvDeleteArea;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewRoomIcon;

  /**
   * Not found by id: bind passes the root here as well, so viewRoot and getRoot() are one and the
   * same object.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Private, so every instance comes from bind and has passed all ten null checks.
   */
  private FragmentAddRoomBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvLight, @NonNull ImageView imvIcon, @NonNull EditText edtName, @NonNull TextView tvTitle, @NonNull TextView tvSave, @NonNull TextView tvCancel, @NonNull TextView tvAddOrRemove, @NonNull TextView tvDeleteArea, @NonNull View viewLine, @NonNull View viewRoomIcon, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.rvLight = rvLight;
    this.imvIcon = imvIcon;
    this.edtName = edtName;
    this.tvTitle = tvTitle;
    this.tvSave = tvSave;
    this.tvCancel = tvCancel;
    this.tvAddOrRemove = tvAddOrRemove;
    this.tvDeleteArea = tvDeleteArea;
    this.viewLine = viewLine;
    this.viewRoomIcon = viewRoomIcon;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so a given parent only supplies layout params; adding the
    // view is done below so bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_add_room, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FragmentAddRoomBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.rvLight;
      RecyclerView rvLight = ViewBindings.findChildViewById(rootView, id);
      if (rvLight == null) {
        break missingId;
      }

      id = R.id.imvIcon;
      ImageView imvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvAddOrRemove;
      TextView tvAddOrRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrRemove == null) {
        break missingId;
      }

      id = R.id.tvDeleteArea;
      TextView tvDeleteArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteArea == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewRoomIcon;
      View viewRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout; the same root
      // fills both rootView and viewRoot.
      return new FragmentAddRoomBinding((ConstraintLayout) rootView, rvLight, imvIcon, edtName, tvTitle, tvSave, tvCancel, tvAddOrRemove, tvDeleteArea, viewLine, viewRoomIcon, (ConstraintLayout) rootView);
    }
    // getResourceName yields the package:type/entry form, so a missing tvSave is reported ending
    // in :id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

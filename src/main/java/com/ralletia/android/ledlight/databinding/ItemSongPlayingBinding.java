/*
 * Binds the item_song_playing layout, whose root is a ConstraintLayout holding two TextViews.
 * inflate builds the tree and passes its root to bind. bind looks up tvSongName and then tvSinger,
 * and throws a NullPointerException naming whichever is absent first. Otherwise it returns an
 * instance holding both TextViews and the root.
 */
package com.ralletia.android.ledlight.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class ItemSongPlayingBinding implements ViewBinding {
  /**
   * Returned by getRoot unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSinger;

  private ItemSongPlayingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSongName, @NonNull TextView tvSinger) {
    this.rootView = rootView;
    this.tvSongName = tvSongName;
    this.tvSinger = tvSinger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here; addView below attaches only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_song_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ItemSongPlayingBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id survives the break.
    int id;
    missingId: {
      id = R.id.tvSongName;
      // Null means no view with this id lies below rootView, so tvSinger is then never looked up.
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tvSinger;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a ConstraintLayout for the cast.
      return new ItemSongPlayingBinding((ConstraintLayout) rootView, tvSongName, tvSinger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.fragment_routine_create, exposing an EditText, a clear image, two RecyclerViews,
 * three texts, a FrameLayout and a nested ConstraintLayout alongside the root. bind looks up those
 * nine ids in the order of the constructor parameters and stops at the first missing one with a
 * NullPointerException naming it. The constructor also publishes recyclerView2 under two more
 * names, recyclerViewTime and timeList, so three fields share one RecyclerView. inflate builds the
 * tree and delegates to bind.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

public final class FragmentRoutineCreateBinding implements ViewBinding {
  /**
   * A separate ConstraintLayout found by R.id.contentLayout, distinct from rootLayout, which is
   * the inflated root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgClearText;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final EditText edtName;

  /**
   * recyclerView1 and recyclerView2 have the same type, so only the order of arguments keeps them
   * apart in the constructor.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Same object as recyclerView2, so setting an adapter through either name changes the one view
   * both refer to.
   */
  @NonNull
  public final RecyclerView recyclerViewTime;

  /**
   * A third name for recyclerView2, also set in the constructor rather than looked up.
   */
  @NonNull
  public final RecyclerView timeList;

  public FragmentRoutineCreateBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final EditText edtName, @NonNull final ImageView imgClearText,
      @NonNull final RecyclerView recyclerView1, @NonNull final RecyclerView recyclerView2,
      @NonNull final TextView tvCancel, @NonNull final TextView tvDone,
      @NonNull final TextView tvNext, @NonNull final FrameLayout frameLayout,
      @NonNull final ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.edtName = edtName;
    this.imgClearText = imgClearText;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvNext = tvNext;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    // These two assignments add no lookup of their own, so binding needs only R.id.recyclerView2
    // to be present for all three names.
    this.recyclerViewTime = recyclerView2;
    this.timeList = recyclerView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRoutineCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutineCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the result is the layout's root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_routine_create, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutineCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw below with id holding the failing id. If edtName
    // through recyclerView2 resolve but tvCancel does not, the message names tvCancel.
    missingId: {
      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.imgClearText;
      ImageView imgClearText = ViewBindings.findChildViewById(rootView, id);
      if (imgClearText == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The ten arguments follow the constructor order; tvCancel, tvDone and tvNext share a type,
      // so a swap here would still compile.
      return new FragmentRoutineCreateBinding((ConstraintLayout) rootView, edtName, imgClearText, recyclerView1, recyclerView2, tvCancel, tvDone, tvNext, frameLayout, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the routine preview layout, whose lookups and fields do not match one to one. bind
 * resolves twenty-two IDs in a fixed order and throws, naming the first one absent, before
 * anything is built. It then passes the root, eighteen of the found views, and the root again as
 * viewRoot to the public constructor. The constructor copies those into fields, fetches the
 * toolbar from the root, and fills three more fields as second names for views it already holds.
 * inflate builds the tree from its layout resource and delegates to bind.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralletia.android.ledlight.R;

/**
 * Binding for the routine preview screen. RoutinePreviewBindingFactory's lookups fix the
 * constructor's order; the toolbar they check is not passed, so it is found here.
 */
public final class FragmentRoutinePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView imgClearText;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final RecyclerView recyclerViewLight;

  @NonNull
  public final RecyclerView recyclerViewScenario;

  @NonNull
  public final TextView tvAddOrRemove;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDaysRepeat;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvRoutineName;

  @NonNull
  public final TextView tvScenario;

  /**
   * Holds the view whose ID is tvSubtitle, because bind passes that lookup into this parameter.
   */
  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the view found under ID viewAds.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View viewLine;

  /**
   * Through bind this is the root itself, so it and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final LinearLayout viewTime;

  /**
   * Not a constructor argument; the constructor fills it by searching the root.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Second name for edtName, set from the same argument.
   */
  @NonNull
  public final EditText etRoutineName;

  /**
   * Second name for recyclerViewLight, as is recyclerView below.
   */
  @NonNull
  public final RecyclerView edtLightSceList;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Public, so it can be called outside bind. The arguments are stored as given, in this parameter
   * order.
   */
  public FragmentRoutinePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtName,
      @NonNull ImageView imgClearText, @NonNull ImageView imgNext,
      @NonNull RecyclerView recyclerViewLight, @NonNull RecyclerView recyclerViewScenario,
      @NonNull TextView tvAddOrRemove, @NonNull TextView tvBack, @NonNull TextView tvCancel,
      @NonNull TextView tvDaysRepeat, @NonNull TextView tvDelete, @NonNull TextView tvDone,
      @NonNull TextView tvRoutineName, @NonNull TextView tvScenario, @NonNull TextView tvTest,
      @NonNull TextView tvTime, @NonNull FrameLayout adContainer, @NonNull View viewLine,
      @NonNull ConstraintLayout viewRoot, @NonNull LinearLayout viewTime) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.imgClearText = imgClearText;
    this.imgNext = imgNext;
    this.recyclerViewLight = recyclerViewLight;
    this.recyclerViewScenario = recyclerViewScenario;
    this.tvAddOrRemove = tvAddOrRemove;
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
    this.tvDaysRepeat = tvDaysRepeat;
    this.tvDelete = tvDelete;
    this.tvDone = tvDone;
    this.tvRoutineName = tvRoutineName;
    this.tvScenario = tvScenario;
    this.tvTest = tvTest;
    this.tvTime = tvTime;
    this.adContainer = adContainer;
    this.viewLine = viewLine;
    this.viewRoot = viewRoot;
    this.viewTime = viewTime;
    // findViewById searches the root and its descendants. When the binding is built through bind,
    // the toolbar lookup there has already confirmed that this ID exists in the tree.
    this.toolbar = rootView.findViewById(R.id.toolbar);
    // These three assignments only add names: working through etRoutineName acts on edtName's
    // view, and working through edtLightSceList or recyclerView acts on recyclerViewLight's view.
    this.etRoutineName = edtName;
    this.edtLightSceList = recyclerViewLight;
    this.recyclerView = recyclerViewLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutinePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutinePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to addView, so a parent passed here only supplies layout
    // params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_routine_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutinePreviewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the code after the labelled block can report exactly
    // which ID was not found.
    int id;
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

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.recyclerViewLight;
      RecyclerView recyclerViewLight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLight == null) {
        break missingId;
      }

      id = R.id.recyclerViewScenario;
      RecyclerView recyclerViewScenario = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScenario == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The platform android.widget.Toolbar type comes from the assignment. A view with this ID of
      // another class throws ClassCastException instead of taking the null branch.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddOrRemove;
      TextView tvAddOrRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrRemove == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDaysRepeat;
      TextView tvDaysRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysRepeat == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvRoutineName;
      TextView tvRoutineName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutineName == null) {
        break missingId;
      }

      id = R.id.tvScenario;
      TextView tvScenario = ViewBindings.findChildViewById(rootView, id);
      if (tvScenario == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      // The view with ID tvSubtitle becomes the tvTest argument, so renaming either side means
      // keeping the other in step.
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitleBar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.viewAds;
      // ID viewAds supplies the adContainer argument.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewTime;
      LinearLayout viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      // This is not a child lookup: it is the root cast to ConstraintLayout, which also requires
      // the layout's top element to be one.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // The argument order must follow the constructor's parameter list. Many neighbouring
      // parameters share the TextView type, so a swap would still compile but would bind the wrong
      // views.
      return new FragmentRoutinePreviewBinding((ConstraintLayout) rootView, edtName, imgClearText, imgNext,
          recyclerViewLight, recyclerViewScenario, tvAddOrRemove, tvBack, tvCancel, tvDaysRepeat, tvDelete,
          tvDone, tvRoutineName, tvScenario, tvTest, tvTime, adContainer, viewLine, viewRoot, viewTime);
    }
    // Gives the failed ID's full name, for example com.ralletia.android.ledlight:id/tvTitleBar,
    // which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the code-verification layout into typed view references. inflate loads
 * R.layout.fragment_code_verify and hands the root to bind, which looks up each required child by
 * ID and passes the views it found to the constructor. The finished object exposes the
 * ConstraintLayout root through getRoot and the button, edit field, back image and text views
 * through public final fields. bind requires ten children but keeps only seven of them, so
 * inputContainer, inputContainerText and titleText must exist in the layout even though no field
 * holds them.
 */
package com.ralletia.android.ledlight.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralletia.android.ledlight.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class FragmentCodeVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView hintText;

  /**
   * This constructor is public, so code can build a binding from views it already holds. It only
   * stores the references and checks nothing, so bind is the path that makes sure every view was
   * actually found.
   */
  public FragmentCodeVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnContinue,
      @NonNull EditText edtCode, @NonNull ImageView imgBack, @NonNull TextView messageText,
      @NonNull TextView tvPaste, @NonNull TextView tvResend, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtCode = edtCode;
    this.imgBack = imgBack;
    this.messageText = messageText;
    this.tvPaste = tvPaste;
    this.tvResend = tvResend;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeVerifyBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block works as a single failure exit. Each failed lookup breaks out with id
    // still holding the ID that was tried. A full set of lookups returns from inside the block, so
    // the code after it runs only on failure.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtCode;
      EditText edtCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // inputContainer, inputContainerText and titleText are checked for presence only. The found
      // views are thrown away, yet a missing one still makes bind fail.
      id = R.id.inputContainer;
      LinearLayout inputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.inputContainerText;
      TextView inputContainerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputContainerText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvPaste;
      TextView tvPaste = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new FragmentCodeVerifyBinding((ConstraintLayout) rootView, btnContinue, edtCode, imgBack,
          messageText, tvPaste, tvResend, hintText);
    }
    // getResourceName returns the full package:type/entry form of the ID, so the message names the
    // exact layout ID that was absent. The method throws instead of returning a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the new root.
    // Attaching is then done by hand so that bind always receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_code_verify, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Ties the views of R.layout.activity_line to typed final fields. inflate builds the layout,
 * optionally adds it to a parent and hands the root to bind. bind resolves six ids under that root
 * and either returns a binding holding all of them or throws a NullPointerException. The fields
 * are set once in the private constructor, so a binding always reflects the one tree it was bound
 * from, and another tree needs another bind call.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

/**
 * Holds the views of R.layout.activity_line: the custom line input and its test button, the three
 * preset line buttons in btngroup, and the language and customer-service buttons.
 */
public final class ActivityLineBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btngroup;

  @NonNull
  public final Button cusBtn;

  @NonNull
  public final EditText ipAddres;

  @NonNull
  public final ImageView laday;

  @NonNull
  public final ConstraintLayout languageBtn;

  @NonNull
  public final ImageView languagePic;

  private ActivityLineBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btngroup,
      @NonNull Button cusBtn, @NonNull EditText ipAddres, @NonNull ImageView laday,
      @NonNull ConstraintLayout languageBtn, @NonNull ImageView languagePic) {
    this.rootView = rootView;
    this.btngroup = btngroup;
    this.cusBtn = cusBtn;
    this.ipAddres = ipAddres;
    this.laday = laday;
    this.languageBtn = languageBtn;
    this.languagePic = languagePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching. The root then has no parent to build its layout
   * params from.
   */
  @NonNull
  public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, this fails at parent.addView with a
   * NullPointerException. The parent still goes to the inflater, so the root's layout attributes
   * are read against it even when it is not attached.
   */
  @NonNull
  public static ActivityLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached only on request.
    View root = inflater.inflate(R.layout.activity_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Labelled block. Each break leaves id set to the view just looked up, for the code after the
    // block to use, and only a complete set of six reaches the return.
    missingId: {
      id = R.id.btngroup;
      LinearLayout btngroup = ViewBindings.findChildViewById(rootView, id);
      if (btngroup == null) {
        break missingId;
      }

      id = R.id.cusBtn;
      Button cusBtn = ViewBindings.findChildViewById(rootView, id);
      if (cusBtn == null) {
        break missingId;
      }

      id = R.id.ip_addres;
      EditText ipAddres = ViewBindings.findChildViewById(rootView, id);
      if (ipAddres == null) {
        break missingId;
      }

      id = R.id.laday;
      ImageView laday = ViewBindings.findChildViewById(rootView, id);
      if (laday == null) {
        break missingId;
      }

      id = R.id.languageBtn;
      ConstraintLayout languageBtn = ViewBindings.findChildViewById(rootView, id);
      if (languageBtn == null) {
        break missingId;
      }

      id = R.id.languagePic;
      ImageView languagePic = ViewBindings.findChildViewById(rootView, id);
      if (languagePic == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view, which is what lets every field be
      // NonNull.
      return new ActivityLineBinding((ConstraintLayout) rootView, btngroup, cusBtn, ipAddres, laday,
          languageBtn, languagePic);
    }
    // id holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message identifies the id
    // exactly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

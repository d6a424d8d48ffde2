/*
 * Binds the change_table layout to two text views, a LinearLayout and a RecyclerView, plus
 * changeBg, which is the root itself. inflate and bind work as in the other bindings, except that
 * changeBg is assigned from the root instead of being looked up.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

public final class ChangeTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView changeBac;

  /**
   * Refers to the same object as rootView; bind takes it from the root, not from a child search.
   */
  @NonNull
  public final ConstraintLayout changeBg;

  @NonNull
  public final AppCompatTextView changeDr;

  @NonNull
  public final LinearLayout changell;

  /**
   * Only the reference is held; nothing in this class configures the list.
   */
  @NonNull
  public final RecyclerView changerv;

  private ChangeTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView changeBac, @NonNull ConstraintLayout changeBg,
      @NonNull AppCompatTextView changeDr, @NonNull LinearLayout changell,
      @NonNull RecyclerView changerv) {
    this.rootView = rootView;
    this.changeBac = changeBac;
    this.changeBg = changeBg;
    this.changeDr = changeDr;
    this.changell = changell;
    this.changerv = changerv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.changeBac;
      AppCompatTextView changeBac = ViewBindings.findChildViewById(rootView, id);
      if (changeBac == null) {
        break missingId;
      }

      // No lookup is made, because findChildViewById searches only below the root and would not
      // match it. This step cannot fail, so id is left unchanged, and a later miss still reports
      // its own id.
      ConstraintLayout changeBg = (ConstraintLayout) rootView;

      id = R.id.changeDr;
      AppCompatTextView changeDr = ViewBindings.findChildViewById(rootView, id);
      if (changeDr == null) {
        break missingId;
      }

      id = R.id.changell;
      LinearLayout changell = ViewBindings.findChildViewById(rootView, id);
      if (changell == null) {
        break missingId;
      }

      id = R.id.changerv;
      RecyclerView changerv = ViewBindings.findChildViewById(rootView, id);
      if (changerv == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as changeBg.
      return new ChangeTableBinding((ConstraintLayout) rootView, changeBac, changeBg, changeDr,
          changell, changerv);
    }
    // Reports the id of the first failed lookup among changeBac, changeDr, changell and changerv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

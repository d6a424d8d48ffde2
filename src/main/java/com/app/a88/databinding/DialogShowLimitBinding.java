/*
 * Collects the thirteen child views of the dialog_show_limit layout, mostly AppCompatTextView
 * fields plus a close image, an AppCompatImageView and two plain Views, into one immutable object.
 * Callers obtain it through inflate, which inflates the layout and calls bind, or through bind on
 * a root they already hold. bind tries each id in field order and returns the binding only when
 * all thirteen exist. Otherwise it throws a NullPointerException with the resource name of the
 * first one missing. After construction the object never changes and only hands out these view
 * references and the root.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

/**
 * Every public field is final and non-null once bind succeeds, so callers can read any view
 * without a null check.
 */
public final class DialogShowLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View Header;

  @NonNull
  public final AppCompatTextView bankerPlayer;

  @NonNull
  public final AppCompatTextView bankerpair;

  @NonNull
  public final AppCompatTextView bear8;

  @NonNull
  public final AppCompatTextView bigTiger;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View dialogContext;

  @NonNull
  public final AppCompatTextView dragon7;

  @NonNull
  public final AppCompatTextView playerpair;

  @NonNull
  public final AppCompatImageView pwdicon;

  @NonNull
  public final AppCompatTextView smallTiger;

  @NonNull
  public final AppCompatTextView super6;

  @NonNull
  public final AppCompatTextView tie;

  /**
   * The private constructor takes the root plus thirteen views in the exact order in which bind
   * finds them; adding a view means updating the field, this signature, the lookup and the call in
   * bind together.
   */
  private DialogShowLimitBinding(@NonNull ConstraintLayout rootView, @NonNull View Header,
      @NonNull AppCompatTextView bankerPlayer, @NonNull AppCompatTextView bankerpair,
      @NonNull AppCompatTextView bear8, @NonNull AppCompatTextView bigTiger,
      @NonNull ImageView closeBtn, @NonNull View dialogContext, @NonNull AppCompatTextView dragon7,
      @NonNull AppCompatTextView playerpair, @NonNull AppCompatImageView pwdicon,
      @NonNull AppCompatTextView smallTiger, @NonNull AppCompatTextView super6,
      @NonNull AppCompatTextView tie) {
    this.rootView = rootView;
    this.Header = Header;
    this.bankerPlayer = bankerPlayer;
    this.bankerpair = bankerpair;
    this.bear8 = bear8;
    this.bigTiger = bigTiger;
    this.closeBtn = closeBtn;
    this.dialogContext = dialogContext;
    this.dragon7 = dragon7;
    this.playerpair = playerpair;
    this.pwdicon = pwdicon;
    this.smallTiger = smallTiger;
    this.super6 = super6;
    this.tie = tie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and attachment off, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false here; whether the root joins parent is decided by the flag on
    // the next lines.
    View root = inflater.inflate(R.layout.dialog_show_limit, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a true flag with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowLimitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Because id is overwritten before every lookup, the error always names the id whose lookup
    // just failed. For example, if Header through pwdicon resolve and smallTiger does not, the
    // message names smallTiger and super6 and tie are never checked.
    missingId: {
      // Header is typed as a plain View, so any view class with this id passes the lookup.
      id = R.id.Header;
      View Header = ViewBindings.findChildViewById(rootView, id);
      if (Header == null) {
        break missingId;
      }

      id = R.id.bankerPlayer;
      AppCompatTextView bankerPlayer = ViewBindings.findChildViewById(rootView, id);
      if (bankerPlayer == null) {
        break missingId;
      }

      id = R.id.bankerpair;
      AppCompatTextView bankerpair = ViewBindings.findChildViewById(rootView, id);
      if (bankerpair == null) {
        break missingId;
      }

      id = R.id.bear8;
      AppCompatTextView bear8 = ViewBindings.findChildViewById(rootView, id);
      if (bear8 == null) {
        break missingId;
      }

      id = R.id.bigTiger;
      AppCompatTextView bigTiger = ViewBindings.findChildViewById(rootView, id);
      if (bigTiger == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_context;
      View dialogContext = ViewBindings.findChildViewById(rootView, id);
      if (dialogContext == null) {
        break missingId;
      }

      id = R.id.dragon7;
      AppCompatTextView dragon7 = ViewBindings.findChildViewById(rootView, id);
      if (dragon7 == null) {
        break missingId;
      }

      id = R.id.playerpair;
      AppCompatTextView playerpair = ViewBindings.findChildViewById(rootView, id);
      if (playerpair == null) {
        break missingId;
      }

      id = R.id.pwdicon;
      // pwdicon must be an AppCompatImageView, while closeBtn above only needs to be an ImageView;
      // a class mismatch throws a ClassCastException, not the missing-view error.
      AppCompatImageView pwdicon = ViewBindings.findChildViewById(rootView, id);
      if (pwdicon == null) {
        break missingId;
      }

      id = R.id.smallTiger;
      AppCompatTextView smallTiger = ViewBindings.findChildViewById(rootView, id);
      if (smallTiger == null) {
        break missingId;
      }

      id = R.id.super6;
      AppCompatTextView super6 = ViewBindings.findChildViewById(rootView, id);
      if (super6 == null) {
        break missingId;
      }

      id = R.id.tie;
      AppCompatTextView tie = ViewBindings.findChildViewById(rootView, id);
      if (tie == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so only a layout whose top view is a
      // ConstraintLayout can be bound.
      return new DialogShowLimitBinding((ConstraintLayout) rootView, Header, bankerPlayer,
          bankerpair, bear8, bigTiger, closeBtn, dialogContext, dragon7, playerpair, pwdicon,
          smallTiger, super6, tie);
    }
    // The id is converted back to its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only by a break out of the labeled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

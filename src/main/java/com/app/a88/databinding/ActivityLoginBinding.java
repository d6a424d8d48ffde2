/*
 * Holds typed references to the views of the activity_login layout so callers reach them without
 * their own findViewById calls. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order and passes them all to the
 * private constructor. A binding therefore either has every view set to a non-null reference or is
 * never created at all.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot. bind casts the root to ConstraintLayout, so a
   * layout with a different top element fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final AppCompatImageView laday;

  @NonNull
  public final AppCompatTextView loginBtn;

  @NonNull
  public final AppCompatImageView loginLogo;

  @NonNull
  public final AppCompatEditText passwordEt;

  @NonNull
  public final ImageView reloadBtn;

  @NonNull
  public final AppCompatEditText usernameEt;

  @NonNull
  public final ImageView verificationPic;

  @NonNull
  public final AppCompatTextView worng;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back,
      @NonNull EditText codeEt, @NonNull AppCompatImageView laday,
      @NonNull AppCompatTextView loginBtn, @NonNull AppCompatImageView loginLogo,
      @NonNull AppCompatEditText passwordEt, @NonNull ImageView reloadBtn,
      @NonNull AppCompatEditText usernameEt, @NonNull ImageView verificationPic,
      @NonNull AppCompatTextView worng) {
    this.rootView = rootView;
    this.back = back;
    this.codeEt = codeEt;
    this.laday = laday;
    this.loginBtn = loginBtn;
    this.loginLogo = loginLogo;
    this.passwordEt = passwordEt;
    this.reloadBtn = reloadBtn;
    this.usernameEt = usernameEt;
    this.verificationPic = verificationPic;
    this.worng = worng;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML get no LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies LayoutParams for the root. Attaching is
    // done by hand below, so bind always receives the layout root and not the parent that an
    // attaching inflate would return. Passing true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. When a lookup returns null, the break leaves the block with id
    // still naming that view, and the message below reports it. Only the first missing id is
    // reported; later ones are never checked.
    missingId: {
      id = R.id.back;
      // findChildViewById searches below the root, not the root itself. Its result is cast to the
      // declared type, so a view with this id but another class throws ClassCastException on this
      // line.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.codeEt;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.laday;
      AppCompatImageView laday = ViewBindings.findChildViewById(rootView, id);
      if (laday == null) {
        break missingId;
      }

      id = R.id.login_Btn;
      AppCompatTextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginLogo;
      AppCompatImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      AppCompatEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.reloadBtn;
      ImageView reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.usernameEt;
      AppCompatEditText usernameEt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      id = R.id.verificationPic;
      ImageView verificationPic = ViewBindings.findChildViewById(rootView, id);
      if (verificationPic == null) {
        break missingId;
      }

      id = R.id.worng;
      AppCompatTextView worng = ViewBindings.findChildViewById(rootView, id);
      if (worng == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, back, codeEt, laday, loginBtn,
          loginLogo, passwordEt, reloadBtn, usernameEt, verificationPic, worng);
    }
    // getResourceName turns the numeric id into its full resource name, so the failure names the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

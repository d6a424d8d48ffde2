/*
 * Binds the menu layout, exposing twelve children: six ConstraintLayout containers and six
 * ImageView icons. inflate builds the tree from R.layout.menu and hands it to bind. bind resolves
 * all twelve ids in a fixed order and either returns a complete binding or throws, naming the
 * first id it could not find. Because every field is final and non-null, a caller holding a
 * MenuBinding can reach any entry without further checks.
 */
package com.app.a88.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.a88.R;

public final class MenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout changepwd;

  @NonNull
  public final ConstraintLayout logout;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final ConstraintLayout record;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final ConstraintLayout rule;

  @NonNull
  public final ImageView ruleIcon;

  @NonNull
  public final ImageView serverIcon;

  @NonNull
  public final ConstraintLayout servicer;

  @NonNull
  public final ConstraintLayout setting;

  @NonNull
  public final ImageView settingIcon;

  private MenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout changepwd,
      @NonNull ConstraintLayout logout, @NonNull ImageView logoutIcon,
      @NonNull ImageView passwordIcon, @NonNull ConstraintLayout record,
      @NonNull ImageView recordIcon, @NonNull ConstraintLayout rule, @NonNull ImageView ruleIcon,
      @NonNull ImageView serverIcon, @NonNull ConstraintLayout servicer,
      @NonNull ConstraintLayout setting, @NonNull ImageView settingIcon) {
    this.rootView = rootView;
    this.changepwd = changepwd;
    this.logout = logout;
    this.logoutIcon = logoutIcon;
    this.passwordIcon = passwordIcon;
    this.record = record;
    this.recordIcon = recordIcon;
    this.rule = rule;
    this.ruleIcon = ruleIcon;
    this.serverIcon = serverIcon;
    this.servicer = servicer;
    this.setting = setting;
    this.settingIcon = settingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params apply. The
    // addView below is the only point where the root joins the parent, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookup order decides which id is reported when several are absent. With both logout and
    // rule missing, the break happens at R.id.logout and rule is never searched.
    missingId: {
      id = R.id.changepwd;
      ConstraintLayout changepwd = ViewBindings.findChildViewById(rootView, id);
      if (changepwd == null) {
        break missingId;
      }

      id = R.id.logout;
      ConstraintLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // Layout ids written with underscores, such as logout_icon, are held in camelCase fields
      // like logoutIcon. The link between them is these explicit R.id references, not any string
      // matching.
      id = R.id.logout_icon;
      ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.password_icon;
      ImageView passwordIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.record;
      ConstraintLayout record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.record_icon;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.rule;
      ConstraintLayout rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.rule_icon;
      ImageView ruleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ruleIcon == null) {
        break missingId;
      }

      id = R.id.server_icon;
      ImageView serverIcon = ViewBindings.findChildViewById(rootView, id);
      if (serverIcon == null) {
        break missingId;
      }

      id = R.id.servicer;
      ConstraintLayout servicer = ViewBindings.findChildViewById(rootView, id);
      if (servicer == null) {
        break missingId;
      }

      id = R.id.setting;
      ConstraintLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The root is cast to
      // ConstraintLayout, which throws if the layout's top element is another type.
      return new MenuBinding((ConstraintLayout) rootView, changepwd, logout, logoutIcon,
          passwordIcon, record, recordIcon, rule, ruleIcon, serverIcon, servicer, setting,
          settingIcon);
    }
    // Runs only after a break, when id still holds the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

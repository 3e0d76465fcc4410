/*
 * Holds direct references to the views of the select_account_fragment layout so callers need not
 * look them up themselves. The inflate methods inflate that layout and hand its root to bind. bind
 * looks up ten child views by id and constructs the binding only when every one is found;
 * otherwise it throws, naming the first missing id. The root must be a ConstraintLayout, since
 * bind casts it. All fields are final and set once in the private constructor, so instances come
 * only from inflate or bind.
 */
package cz.dorvezo.gui.softphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.dorvezo.gui.softphone.R;

@SuppressWarnings("unchecked")
public final class SelectAccountFragmentBinding implements ViewBinding {
  /**
   * Root given to bind and returned by getRoot; it is private, so callers reach it only through
   * that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, non-null after construction, because bind throws before
   * calling the constructor if any lookup returns null.
   */
  @NonNull
  public final LinearLayout accountsManage;

  @NonNull
  public final TextView customActionButton;

  @NonNull
  public final RelativeLayout dndContainer;

  @NonNull
  public final TextView dndDesView;

  @NonNull
  public final LinearLayout dndInternal;

  @NonNull
  public final TextView dndLabel;

  @NonNull
  public final SwitchCompat dndSwitch;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView someDisabled;

  @NonNull
  public final TextView title;

  /**
   * Private so the null checks in bind cannot be bypassed; arguments arrive in the same order as
   * the fields.
   */
  private SelectAccountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountsManage, @NonNull TextView customActionButton,
      @NonNull RelativeLayout dndContainer, @NonNull TextView dndDesView,
      @NonNull LinearLayout dndInternal, @NonNull TextView dndLabel,
      @NonNull SwitchCompat dndSwitch, @NonNull ListView listView, @NonNull TextView someDisabled,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.accountsManage = accountsManage;
    this.customActionButton = customActionButton;
    this.dndContainer = dndContainer;
    this.dndDesView = dndDesView;
    this.dndInternal = dndInternal;
    this.dndLabel = dndLabel;
    this.dndSwitch = dndSwitch;
    this.listView = listView;
    this.someDisabled = someDisabled;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the parent supply layout parameters
    // while attachment is decided by attachToParent; parent must be non-null when that flag is
    // true.
    View root = inflater.inflate(R.layout.select_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAccountFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so code after the block
    // runs only for a missing view. Lookups run in field order: with both dnd_label and title
    // missing, the error names dnd_label.
    missingId: {
      id = R.id.accounts_manage;
      LinearLayout accountsManage = ViewBindings.findChildViewById(rootView, id);
      if (accountsManage == null) {
        break missingId;
      }

      id = R.id.custom_action_button;
      TextView customActionButton = ViewBindings.findChildViewById(rootView, id);
      if (customActionButton == null) {
        break missingId;
      }

      id = R.id.dnd_container;
      RelativeLayout dndContainer = ViewBindings.findChildViewById(rootView, id);
      if (dndContainer == null) {
        break missingId;
      }

      id = R.id.dnd_des_view;
      TextView dndDesView = ViewBindings.findChildViewById(rootView, id);
      if (dndDesView == null) {
        break missingId;
      }

      id = R.id.dnd_internal;
      LinearLayout dndInternal = ViewBindings.findChildViewById(rootView, id);
      if (dndInternal == null) {
        break missingId;
      }

      id = R.id.dnd_label;
      TextView dndLabel = ViewBindings.findChildViewById(rootView, id);
      if (dndLabel == null) {
        break missingId;
      }

      id = R.id.dnd_switch;
      SwitchCompat dndSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dndSwitch == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.some_disabled;
      TextView someDisabled = ViewBindings.findChildViewById(rootView, id);
      if (someDisabled == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // all ten children were found.
      return new SelectAccountFragmentBinding((ConstraintLayout) rootView, accountsManage,
          customActionButton, dndContainer, dndDesView, dndInternal, dndLabel, dndSwitch, listView,
          someDisabled, title);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

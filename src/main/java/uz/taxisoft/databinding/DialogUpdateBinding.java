/*
 * Binds the dialog_update layout: a RelativeLayout root and three text views stored as final
 * fields. inflate creates the tree, optionally attaches it to a parent, and calls bind. bind looks
 * up each text view by id and returns an instance only if all three are present; otherwise it
 * throws naming the first absent id.
 */
package uz.taxisoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.taxisoft.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvUpdate;

  @NonNull
  public final AppCompatTextView tvUpdateDescription;

  @NonNull
  public final AppCompatTextView tvUpdateTitle;

  /**
   * Reached only from bind, after the three lookups have each been checked against null.
   */
  private DialogUpdateBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView tvUpdate,
      @NonNull AppCompatTextView tvUpdateDescription, @NonNull AppCompatTextView tvUpdateTitle) {
    this.rootView = rootView;
    this.tvUpdate = tvUpdate;
    this.tvUpdateDescription = tvUpdateDescription;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. parent only contributes layout params, and
    // attachment happens just below.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // This branch needs a non-null parent; a null parent with attachToParent true fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The button-like tv_update is checked first, then description, then title, and the first
      // missing one in this order is reported.
      id = R.id.tv_update;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_description;
      AppCompatTextView tvUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDescription == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      AppCompatTextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout causes a ClassCastException here.
      return new DialogUpdateBinding((RelativeLayout) rootView, tvUpdate, tvUpdateDescription,
          tvUpdateTitle);
    }
    // Example: with tv_update_title alone missing, two lookups succeed and id keeps
    // tv_update_title's value, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

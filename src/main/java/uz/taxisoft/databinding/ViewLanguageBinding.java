/*
 * Inflates or wraps the language layout and holds typed references to its three child
 * LinearLayouts, each found once by id so callers never search the tree again. Both inflate
 * overloads end in bind, which checks every required child and throws if one is absent, so any
 * binding it returns holds only non-null views.
 */
package uz.taxisoft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.taxisoft.R;

public final class ViewLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final LinearLayout llRu;

  @NonNull
  public final LinearLayout llUz;

  private ViewLanguageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llQr,
      @NonNull LinearLayout llRu, @NonNull LinearLayout llUz) {
    this.rootView = rootView;
    this.llQr = llQr;
    this.llRu = llRu;
    this.llUz = llUz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not turned into layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit it; attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in place for the error message.
    int id;
    // Lookups run in this fixed order, so when several children are absent the exception names the
    // first one checked, ll_qr before ll_ru.
    missingId: {
      id = R.id.ll_qr;
      LinearLayout llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

      id = R.id.ll_ru;
      LinearLayout llRu = ViewBindings.findChildViewById(rootView, id);
      if (llRu == null) {
        break missingId;
      }

      id = R.id.ll_uz;
      LinearLayout llUz = ViewBindings.findChildViewById(rootView, id);
      if (llUz == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ViewLanguageBinding((LinearLayout) rootView, llQr, llRu, llUz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a view tree inflated from layout_common_prompt in an object whose final fields hold its
 * nine child views: two buttons, an EditText, two ImageViews, an inner RelativeLayout, two
 * TextViews and a plain View. Both inflate overloads build the tree and pass its root to bind.
 * Callers that already hold an inflated tree call bind directly. bind resolves each child by id
 * and calls the private constructor only when every one is found, so a returned binding never has
 * a null field.
 */
package com.evnevan.yxvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevan.yxvideo.app.R;

public final class LayoutCommonPromptBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the root to RelativeLayout, so a layout
   * whose outer element is some other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final View emptyView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind only gets here after all nine
   * lookups returned non-null views.
   */
  private LayoutCommonPromptBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull View emptyView, @NonNull EditText etContent,
      @NonNull ImageView ivClose, @NonNull ImageView ivImage, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.emptyView = emptyView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Having no parent, the inflater cannot build LayoutParams for the root from the XML
   * layout_width and layout_height, so the root carries none until it is added to a container.
   */
  @NonNull
  public static LayoutCommonPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies LayoutParams for the root, and
    // inflate returns the parent rather than the new root when it attaches, which would hand bind
    // the wrong view.
    View root = inflater.inflate(R.layout.layout_common_prompt, parent, false);
    if (attachToParent) {
      // This branch dereferences parent even though it is marked @Nullable, so a caller passing
      // attachToParent as true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonPromptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order written. If btn_confirm and tv_title were both absent, the
    // btn_confirm check breaks first, id still holds R.id.btn_confirm, and only that id is
    // reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups broke out of the block.
      return new LayoutCommonPromptBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          emptyView, etContent, ivClose, ivImage, rlContent, tvContent, tvTitle);
    }
    // getResourceName gives the "package:type/entry" form, for example "<package>:id/btn_confirm",
    // so the message names the layout id instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the download_confirm_dialog layout, whose root is a
 * LinearLayout. inflate creates the layout detached, adds it to a parent only on request, and
 * hands the root to bind. bind finds twelve children by id in a fixed order and builds the holder
 * only if all of them exist. The root is also exposed as downloadConfirmRoot, taken directly from
 * the view passed to bind rather than found by a lookup. A missing id ends bind with a
 * NullPointerException that names it.
 */
package com.tordevik.oldcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordevik.oldcamera.R;

public final class DownloadConfirmDialogBinding implements ViewBinding {
  /**
   * bind sets rootView and downloadConfirmRoot from the same object, so either field gives the
   * root LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView downloadConfirmClose;

  @NonNull
  public final Button downloadConfirmConfirm;

  @NonNull
  public final LinearLayout downloadConfirmContent;

  @NonNull
  public final FrameLayout downloadConfirmHolder;

  @NonNull
  public final ProgressBar downloadConfirmProgressBar;

  /**
   * Found under download_confirm_reloadButton. The field name joins the parts of that id in camel
   * case.
   */
  @NonNull
  public final Button downloadConfirmReloadButton;

  @NonNull
  public final LinearLayout downloadConfirmRoot;

  @NonNull
  public final TextView webAppBelong;

  @NonNull
  public final TextView webAppDes;

  @NonNull
  public final ImageView webAppIcon;

  @NonNull
  public final TextView webAppName;

  @NonNull
  public final TextView webAppSize;

  /**
   * Stores each argument without checks. bind passes the root twice, once as rootView and once as
   * downloadConfirmRoot.
   */
  public DownloadConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull ImageView downloadConfirmClose, @NonNull Button downloadConfirmConfirm,
      @NonNull LinearLayout downloadConfirmContent, @NonNull FrameLayout downloadConfirmHolder,
      @NonNull ProgressBar downloadConfirmProgressBar,
      @NonNull Button downloadConfirmReloadButton, @NonNull LinearLayout downloadConfirmRoot,
      @NonNull TextView webAppBelong, @NonNull TextView webAppDes,
      @NonNull ImageView webAppIcon, @NonNull TextView webAppName,
      @NonNull TextView webAppSize) {
    this.rootView = rootView;
    this.appName = appName;
    this.downloadConfirmClose = downloadConfirmClose;
    this.downloadConfirmConfirm = downloadConfirmConfirm;
    this.downloadConfirmContent = downloadConfirmContent;
    this.downloadConfirmHolder = downloadConfirmHolder;
    this.downloadConfirmProgressBar = downloadConfirmProgressBar;
    this.downloadConfirmReloadButton = downloadConfirmReloadButton;
    this.downloadConfirmRoot = downloadConfirmRoot;
    this.webAppBelong = webAppBelong;
    this.webAppDes = webAppDes;
    this.webAppIcon = webAppIcon;
    this.webAppName = webAppName;
    this.webAppSize = webAppSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to apply to, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, and parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.download_confirm_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException. The root is added before bind,
    // so it stays attached if bind fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadConfirmDialogBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.appName;
      // findViewById casts to TextView here, so a view of another class under appName throws
      // ClassCastException rather than giving null.
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.download_confirm_close;
      ImageView downloadConfirmClose = rootView.findViewById(id);
      if (downloadConfirmClose == null) {
        break missingId;
      }

      id = R.id.download_confirm_confirm;
      Button downloadConfirmConfirm = rootView.findViewById(id);
      if (downloadConfirmConfirm == null) {
        break missingId;
      }

      id = R.id.download_confirm_content;
      LinearLayout downloadConfirmContent = rootView.findViewById(id);
      if (downloadConfirmContent == null) {
        break missingId;
      }

      id = R.id.download_confirm_holder;
      FrameLayout downloadConfirmHolder = rootView.findViewById(id);
      if (downloadConfirmHolder == null) {
        break missingId;
      }

      id = R.id.download_confirm_progress_bar;
      ProgressBar downloadConfirmProgressBar = rootView.findViewById(id);
      if (downloadConfirmProgressBar == null) {
        break missingId;
      }

      id = R.id.download_confirm_reloadButton;
      Button downloadConfirmReloadButton = rootView.findViewById(id);
      if (downloadConfirmReloadButton == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root passed to bind is cast to LinearLayout
      // directly. A root of another class throws ClassCastException at this step, before the
      // web_app lookups run.
      LinearLayout downloadConfirmRoot = (LinearLayout) rootView;

      id = R.id.web_app_belong;
      TextView webAppBelong = rootView.findViewById(id);
      if (webAppBelong == null) {
        break missingId;
      }

      id = R.id.web_app_des;
      TextView webAppDes = rootView.findViewById(id);
      if (webAppDes == null) {
        break missingId;
      }

      id = R.id.web_app_icon;
      ImageView webAppIcon = rootView.findViewById(id);
      if (webAppIcon == null) {
        break missingId;
      }

      id = R.id.web_app_name;
      TextView webAppName = rootView.findViewById(id);
      if (webAppName == null) {
        break missingId;
      }

      id = R.id.web_app_size;
      TextView webAppSize = rootView.findViewById(id);
      if (webAppSize == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. rootView is cast again and passed alongside
      // downloadConfirmRoot, which is the same object.
      return new DownloadConfirmDialogBinding((LinearLayout) rootView, appName, downloadConfirmClose,
          downloadConfirmConfirm, downloadConfirmContent, downloadConfirmHolder,
          downloadConfirmProgressBar, downloadConfirmReloadButton, downloadConfirmRoot, webAppBelong,
          webAppDes, webAppIcon, webAppName, webAppSize);
    }
    // For example, a missing web_app_size gives a message ending in id/web_app_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

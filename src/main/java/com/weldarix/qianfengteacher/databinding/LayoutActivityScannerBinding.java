/*
 * Gives typed access to a RelativeLayout root and four children inside it, including a
 * ScannerView, a SurfaceView and a Toolbar. inflate builds the tree from the layout resource and
 * hands its root to bind, and bind may also wrap an existing view. Each child is resolved once by
 * id, and a binding is returned only when all four exist.
 */
package com.weldarix.qianfengteacher.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.utils.qrcode.view.ScannerView;

public final class LayoutActivityScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView openXiangce;

  @NonNull
  public final ScannerView scanView;

  @NonNull
  public final SurfaceView surface;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private, reached only from bind once every lookup has returned a non-null view.
   */
  private LayoutActivityScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView openXiangce, @NonNull ScannerView scanView,
      @NonNull SurfaceView surface, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.openXiangce = openXiangce;
    this.scanView = scanView;
    this.surface = surface;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent just lends layout params. addView below then attaches it,
    // and throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityScannerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.open_xiangce;
      RoundImageView openXiangce = rootView.findViewById(id);
      if (openXiangce == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ScannerView scanView = rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      // Checked after scan_view, so if both are absent the message names scan_view.
      id = R.id.surface;
      SurfaceView surface = rootView.findViewById(id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutActivityScannerBinding((RelativeLayout) rootView, openXiangce, scanView,
          surface, toolBar);
    }
    // getResourceName turns the failed id into a name like package:id/tool_bar for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Abstract binding that exposes the about-me layout's app-name TextView as a field and offers
 * static ways to get an instance. Each inflate variant inflates R.layout.activity_about_me through
 * ViewDataBinding.inflateInternal, using the default component unless one is passed in; bind
 * attaches to a view already inflated from that layout.
 */
package com.quavinor.lullaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavinor.lullaby.R;

/**
 * Binding for R.layout.activity_about_me: the app name and version text.
 */
public abstract class ActivityAboutMeBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutAppName;

  /**
   * A subclass passes the view found for the about_app_name id; _localFieldCount is the number of
   * observed fields, 0 from the Impl.
   */
  protected ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAppName = aboutAppName;
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutMeBinding>inflateInternal(inflater, R.layout.activity_about_me, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutMeBinding>inflateInternal(inflater, R.layout.activity_about_me, null, false, component);
  }

  public static ActivityAboutMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_about_me, since the lookup is made by
    // that layout id.
    return (ActivityAboutMeBinding)bind(component, view, R.layout.activity_about_me);
  }
}

/*
 * Holds the views of the fragment_guardar layout and the event handler that the layout's
 * expressions read. Each static inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.fragment_guardar, and that call builds the concrete binding. The overloads that take no
 * component pass DataBindingUtil's default one. Callers reach the views through the public final
 * fields. Until setEventHandler is called, getEventHandler returns null.
 */
package mx.com.beltalio.petcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mx.com.beltalio.petcam.R;
import mx.com.beltalio.petcam.fragments.guardarFragment.GuardarFragmentEventHandler;

/**
 * Binding for fragment_guardar. Clicks on the share and save buttons go to eventHandler.
 */
public abstract class FragmentGuardarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCompartirGeneral;

  @NonNull
  public final ImageButton btnGuardar;

  @NonNull
  public final ImageView img;

  @Bindable
  protected GuardarFragmentEventHandler mEventHandler;

  protected FragmentGuardarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCompartirGeneral, ImageButton btnGuardar, ImageView img) {
    // The local field count goes to ViewDataBinding unchanged, and the three views are stored once
    // in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCompartirGeneral = btnCompartirGeneral;
    this.btnGuardar = btnGuardar;
    this.img = img;
  }

  public abstract void setEventHandler(@Nullable GuardarFragmentEventHandler eventHandler);

  @Nullable
  public GuardarFragmentEventHandler getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static FragmentGuardarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuardarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot true the new
    // view is added to root.
    return ViewDataBinding.<FragmentGuardarBinding>inflateInternal(inflater, R.layout.fragment_guardar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuardarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuardarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentGuardarBinding>inflateInternal(inflater, R.layout.fragment_guardar, null, false, component);
  }

  public static FragmentGuardarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuardarBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind finds the binding for a view already inflated from this
    // layout; the cast holds because the layout id fixes the binding type.
    return (FragmentGuardarBinding)bind(component, view, R.layout.fragment_guardar);
  }
}

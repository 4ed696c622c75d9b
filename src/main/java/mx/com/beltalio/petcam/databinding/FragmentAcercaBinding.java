/*
 * Typed API for fragment_acerca views. It exposes btnComprar and btnRestore and holds the
 * eventHandler variable, while FragmentAcercaBindingImpl supplies setEventHandler and the click
 * wiring. The inflate and bind overloads end in ViewDataBinding calls with
 * R.layout.fragment_acerca, which the mapper answers with FragmentAcercaBindingImpl after it
 * checks the root tag.
 */
package mx.com.beltalio.petcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mx.com.beltalio.petcam.R;
import mx.com.beltalio.petcam.fragments.acercaFragment.AcercaFragmentEventHandler;

/**
 * Binding for fragment_acerca. Clicks on the link, the logo and the two purchase buttons go to
 * eventHandler.
 */
public abstract class FragmentAcercaBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComprar;

  @NonNull
  public final Button btnRestore;

  /**
   * Null until setEventHandler is called, and it can be set back to null; it is read when a click
   * happens, not copied into any view.
   */
  @Bindable
  protected AcercaFragmentEventHandler mEventHandler;

  /**
   * The two buttons arrive already cast from binder slots 3 and 4 of FragmentAcercaBindingImpl.
   */
  protected FragmentAcercaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComprar, Button btnRestore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComprar = btnComprar;
    this.btnRestore = btnRestore;
  }

  /**
   * FragmentAcercaBindingImpl stores the value and notifies observers under id 2, which is
   * "eventHandler" in DataBinderMapperImpl's table.
   */
  public abstract void setEventHandler(@Nullable AcercaFragmentEventHandler eventHandler);

  @Nullable
  public AcercaFragmentEventHandler getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static FragmentAcercaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAcercaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAcercaBinding>inflateInternal(inflater, R.layout.fragment_acerca, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAcercaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAcercaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<FragmentAcercaBinding>inflateInternal(inflater, R.layout.fragment_acerca, null, false, component);
  }

  public static FragmentAcercaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAcercaBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws unless the view's tag is "layout/fragment_acerca_0".
    return (FragmentAcercaBinding)bind(component, view, R.layout.fragment_acerca);
  }
}

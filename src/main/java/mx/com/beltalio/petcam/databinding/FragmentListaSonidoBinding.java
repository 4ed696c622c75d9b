/*
 * Exposes the RecyclerView of the fragment_lista_sonido layout and offers static ways to inflate
 * that layout or to bind a view that is already inflated. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_lista_sonido, and uses
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package mx.com.beltalio.petcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.beltalio.petcam.R;

public abstract class FragmentListaSonidoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lstSonidos;

  protected FragmentListaSonidoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView lstSonidos) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here from the view the subclass took out of the layout, so it stays the same for
    // the binding's whole lifetime.
    this.lstSonidos = lstSonidos;
  }

  @NonNull
  public static FragmentListaSonidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListaSonidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListaSonidoBinding>inflateInternal(inflater, R.layout.fragment_lista_sonido, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListaSonidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListaSonidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a view that is not added to any container; the
    // caller has to place getRoot() itself.
    return ViewDataBinding.<FragmentListaSonidoBinding>inflateInternal(inflater, R.layout.fragment_lista_sonido, null, false, component);
  }

  public static FragmentListaSonidoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListaSonidoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentListaSonidoBinding)bind(component, view, R.layout.fragment_lista_sonido);
  }
}

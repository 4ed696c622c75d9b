/*
 * Typed API for fragment_filtro views. It exposes the GLSurfaceView as image and the RecyclerView
 * as carrusel, and has no variables to set. The inflate and bind overloads end in ViewDataBinding
 * calls with R.layout.fragment_filtro, which the mapper answers with FragmentFiltroBindingImpl
 * after it checks the root tag.
 */
package mx.com.beltalio.petcam.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.beltalio.petcam.R;

/**
 * Binding for fragment_filtro. It exposes the GL preview and the filter carousel and declares no
 * variables.
 */
public abstract class FragmentFiltroBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView carrusel;

  @NonNull
  public final GLSurfaceView image;

  /**
   * Parameters come carrusel first, then image, while FragmentFiltroBindingImpl holds them in
   * slots 2 and 1.
   */
  protected FragmentFiltroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView carrusel, GLSurfaceView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carrusel = carrusel;
    this.image = image;
  }

  @NonNull
  public static FragmentFiltroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiltroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFiltroBinding>inflateInternal(inflater, R.layout.fragment_filtro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFiltroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiltroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller adds the root to its container.
    return ViewDataBinding.<FragmentFiltroBinding>inflateInternal(inflater, R.layout.fragment_filtro, null, false, component);
  }

  public static FragmentFiltroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFiltroBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws unless the view's tag is "layout/fragment_filtro_0".
    return (FragmentFiltroBinding)bind(component, view, R.layout.fragment_filtro);
  }
}

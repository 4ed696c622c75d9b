/*
 * Typed API for fragment_camara views. It exposes adView, the CameraView preview, the overlay and
 * lblNombreSonido, and holds the eventHandler variable. FragmentCamaraBindingImpl fills these
 * fields from its slots 5 to 8 and implements setEventHandler. The inflate and bind overloads end
 * in ViewDataBinding calls with R.layout.fragment_camara, which the mapper answers with
 * FragmentCamaraBindingImpl after it checks the root tag.
 */
package mx.com.beltalio.petcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.otaliastudios.cameraview.CameraView;

import mx.com.beltalio.petcam.R;
import mx.com.beltalio.petcam.fragments.camaraFragment.CamaraFragmentEventHandler;

/**
 * Binding for fragment_camara. Clicks on its four buttons go to eventHandler.
 */
public abstract class FragmentCamaraBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final CameraView camera;

  /**
   * Dark overlay over the preview, shown while a picture is taken.
   */
  @NonNull
  public final View layoutAtras;

  @NonNull
  public final TextView lblNombreSonido;

  /**
   * Null until setEventHandler runs; it is read only when one of the four buttons is clicked.
   */
  @Bindable
  protected CamaraFragmentEventHandler mEventHandler;

  /**
   * These four views are found by their ids, not by tags, and they keep those ids.
   */
  protected FragmentCamaraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, CameraView camera, View layoutAtras, TextView lblNombreSonido) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.camera = camera;
    this.layoutAtras = layoutAtras;
    this.lblNombreSonido = lblNombreSonido;
  }

  /**
   * FragmentCamaraBindingImpl stores the value and notifies observers under id 2; no view is
   * rebound.
   */
  public abstract void setEventHandler(@Nullable CamaraFragmentEventHandler eventHandler);

  @Nullable
  public CamaraFragmentEventHandler getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static FragmentCamaraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCamaraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCamaraBinding>inflateInternal(inflater, R.layout.fragment_camara, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCamaraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCamaraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to its container.
    return ViewDataBinding.<FragmentCamaraBinding>inflateInternal(inflater, R.layout.fragment_camara, null, false, component);
  }

  public static FragmentCamaraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCamaraBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws unless the view's tag is exactly "layout/fragment_camara_0".
    return (FragmentCamaraBinding)bind(component, view, R.layout.fragment_camara);
  }
}

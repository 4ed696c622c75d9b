/*
 * Base for the row_sonido binding: it exposes the preview button and the name label and stores a
 * SonidoRowViewModel and a SonidoRowEventHandler as bindable variables. Setting a variable goes
 * through the abstract setters so the concrete binding can record the change and request a rebind;
 * the getters return the stored fields. All inflate and bind variants use R.layout.row_sonido and
 * fall back to DataBindingUtil.getDefaultComponent().
 */
package mx.com.beltalio.petcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mx.com.beltalio.petcam.R;
import mx.com.beltalio.petcam.rows.sonidoRow.SonidoRowEventHandler;
import mx.com.beltalio.petcam.rows.sonidoRow.SonidoRowViewModel;

public abstract class RowSonidoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnPreview;

  @NonNull
  public final TextView lblNombreSonido;

  /**
   * Source of the name label and of the sound passed to the preview handler. When null, the label
   * text is null and a preview click does nothing.
   */
  @Bindable
  protected SonidoRowViewModel mObj;

  /**
   * Read when a click happens, not at bind time.
   */
  @Bindable
  protected SonidoRowEventHandler mEh;

  protected RowSonidoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnPreview, TextView lblNombreSonido) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPreview = btnPreview;
    this.lblNombreSonido = lblNombreSonido;
  }

  public abstract void setObj(@Nullable SonidoRowViewModel obj);

  @Nullable
  public SonidoRowViewModel getObj() {
    return mObj;
  }

  public abstract void setEh(@Nullable SonidoRowEventHandler eh);

  @Nullable
  public SonidoRowEventHandler getEh() {
    return mEh;
  }

  @NonNull
  public static RowSonidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSonidoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSonidoBinding>inflateInternal(inflater, R.layout.row_sonido, root, attachToRoot, component);
  }

  @NonNull
  public static RowSonidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSonidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout parameters of the inflated row's root element are not
    // applied.
    return ViewDataBinding.<RowSonidoBinding>inflateInternal(inflater, R.layout.row_sonido, null, false, component);
  }

  public static RowSonidoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSonidoBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSonidoBinding)bind(component, view, R.layout.row_sonido);
  }
}

/*
 * Base for the row_filtro binding: it exposes the row's rounded image and title text view and
 * holds two bindable variables, a FiltroRowViewModel and a FiltroRowEventHandler. The setters are
 * abstract so the concrete binding can mark the change and schedule a rebind; the getters return
 * the stored fields. All static inflate and bind methods use R.layout.row_filtro, and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

import com.makeramen.roundedimageview.RoundedImageView;

import mx.com.beltalio.petcam.R;
import mx.com.beltalio.petcam.rows.filtroRow.FiltroRowEventHandler;
import mx.com.beltalio.petcam.rows.filtroRow.FiltroRowViewModel;

public abstract class RowFiltroBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgFiltro;

  @NonNull
  public final TextView lblTituloFiltro;

  /**
   * Only the subclass setters write this field. It may be null; in that case the concrete binding
   * sets a null title and passes image value 0.
   */
  @Bindable
  protected FiltroRowViewModel mObj;

  /**
   * Read when the row is clicked, not at bind time, so a new handler takes effect on the next
   * click.
   */
  @Bindable
  protected FiltroRowEventHandler mEh;

  protected RowFiltroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgFiltro, TextView lblTituloFiltro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFiltro = imgFiltro;
    this.lblTituloFiltro = lblTituloFiltro;
  }

  public abstract void setObj(@Nullable FiltroRowViewModel obj);

  @Nullable
  public FiltroRowViewModel getObj() {
    return mObj;
  }

  public abstract void setEh(@Nullable FiltroRowEventHandler eh);

  @Nullable
  public FiltroRowEventHandler getEh() {
    return mEh;
  }

  @NonNull
  public static RowFiltroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFiltroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters for the inflated row and
    // does not add the row to itself.
    return ViewDataBinding.<RowFiltroBinding>inflateInternal(inflater, R.layout.row_filtro, root, attachToRoot, component);
  }

  @NonNull
  public static RowFiltroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFiltroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowFiltroBinding>inflateInternal(inflater, R.layout.row_filtro, null, false, component);
  }

  public static RowFiltroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFiltroBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowFiltroBinding)bind(component, view, R.layout.row_filtro);
  }
}

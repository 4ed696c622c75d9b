/*
 * Turns a layout resource id into the binding class that wraps an inflated view of that layout,
 * for the eight layouts in LAYOUT_NAMES. The static block fills that table once. getDataBinder
 * uses it to reject ids it does not know and to check the root tag. getLayoutId scans it to turn a
 * tag back into an id. convertBrIdToString reads the separate BR_NAMES array.
 */
package mx.com.beltalio.petcam;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.beltalio.petcam.databinding.ActivityMainBindingImpl;
import mx.com.beltalio.petcam.databinding.FragmentAcercaBindingImpl;
import mx.com.beltalio.petcam.databinding.FragmentCamaraBindingImpl;
import mx.com.beltalio.petcam.databinding.FragmentFiltroBindingImpl;
import mx.com.beltalio.petcam.databinding.FragmentGuardarBindingImpl;
import mx.com.beltalio.petcam.databinding.FragmentListaSonidoBindingImpl;
import mx.com.beltalio.petcam.databinding.RowFiltroBindingImpl;
import mx.com.beltalio.petcam.databinding.RowSonidoBindingImpl;

/**
 * Maps each bound layout to its binding class. The root of each layout is tagged
 * layout/<name>_0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 8 matches the eight entries put below. SparseArray keeps its keys sorted, so the put
   * order in the static block does not matter.
   */
  private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<String>(8);

  // Variable ids as the binding classes number them.
  private static final String[] BR_NAMES = {"_all", "eh", "eventHandler", "obj"};

  static {
    LAYOUT_NAMES.put(R.layout.activity_main, "activity_main");
    LAYOUT_NAMES.put(R.layout.fragment_acerca, "fragment_acerca");
    LAYOUT_NAMES.put(R.layout.fragment_camara, "fragment_camara");
    LAYOUT_NAMES.put(R.layout.fragment_filtro, "fragment_filtro");
    LAYOUT_NAMES.put(R.layout.fragment_guardar, "fragment_guardar");
    LAYOUT_NAMES.put(R.layout.fragment_lista_sonido, "fragment_lista_sonido");
    LAYOUT_NAMES.put(R.layout.row_filtro, "row_filtro");
    LAYOUT_NAMES.put(R.layout.row_sonido, "row_sonido");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A null name means the id is not one of these eight layouts; returning null instead of
    // throwing tells the caller this mapper does not handle it.
    String name = LAYOUT_NAMES.get(layoutId);
    if (name == null) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // For example, R.layout.fragment_camara needs the root tag to be exactly
    // "layout/fragment_camara_0"; any other tag means the view came from another layout and is
    // refused.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.activity_main) {
      return new ActivityMainBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_acerca) {
      return new FragmentAcercaBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_camara) {
      return new FragmentCamaraBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_filtro) {
      return new FragmentFiltroBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_guardar) {
      return new FragmentGuardarBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_lista_sonido) {
      return new FragmentListaSonidoBindingImpl(component, view);
    }
    if (layoutId == R.layout.row_filtro) {
      return new RowFiltroBindingImpl(component, view);
    }
    // Reached only after the lookup succeeded and the seven checks above failed, so with the
    // current table the id is row_sonido; a layout added to LAYOUT_NAMES needs its own branch
    // above or it also lands here.
    return new RowSonidoBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Linear scan that rebuilds each tag; a null or unknown tag matches nothing and yields 0,
    // which is never a valid resource id.
    for (int i = 0; i < LAYOUT_NAMES.size(); i++) {
      if (("layout/" + LAYOUT_NAMES.valueAt(i) + "_0").equals(tag)) {
        return LAYOUT_NAMES.keyAt(i);
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 2 gives "eventHandler", the id the bindings pass to setVariable and
    // notifyPropertyChanged; negative or too large ids give null.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}

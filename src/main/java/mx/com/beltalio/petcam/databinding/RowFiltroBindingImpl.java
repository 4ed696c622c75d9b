/*
 * Binds a filter row: the title text follows the view model's nombre LiveData, the rounded image
 * follows its imagen LiveData, and a click anywhere on the row calls the handler with the view
 * model. Changes reach mDirtyFlags from three places: the setters, invalidateAll, and
 * onFieldChange when an observed LiveData emits. executeBindings then reads the flags and uses
 * masks to redo only the affected parts, and it re-registers a LiveData observer whenever that
 * observer's path is dirty. The handler is looked up at click time, so its flag starts no view
 * work.
 */
package mx.com.beltalio.petcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowFiltroBindingImpl extends RowFiltroBinding implements mx.com.beltalio.petcam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Without an id map, mapBindings finds every view through its layout tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public RowFiltroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowFiltroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observer slots used by updateLiveDataRegistration: slot 0 for
        // obj.nombre and slot 1 for obj.imagen.
        super(bindingComponent, root, 2
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imgFiltro.setTag(null);
        this.lblTituloFiltro.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new mx.com.beltalio.petcam.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask executeBindings tests, so one pass after this
                // redoes the text, the image and the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: obj, 1: eh
        if (3 == variableId) {
            setObj((mx.com.beltalio.petcam.rows.filtroRow.FiltroRowViewModel) variable);
        }
        else if (1 == variableId) {
            setEh((mx.com.beltalio.petcam.rows.filtroRow.FiltroRowEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable mx.com.beltalio.petcam.rows.filtroRow.FiltroRowViewModel Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new view model makes both LiveData
            // values be read again and moves both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setEh(@Nullable mx.com.beltalio.petcam.rows.filtroRow.FiltroRowEventHandler Eh) {
        this.mEh = Eh;
        synchronized(this) {
            // Bit 0x8 is in none of the masks, so a new handler starts no view work; the click
            // relay reads mEh itself.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number matches the one passed to updateLiveDataRegistration, so slot 0 marks
        // the title dirty and slot 1 marks the image dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeObjNombre((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeObjImagen((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObjNombre(androidx.lifecycle.MutableLiveData<java.lang.String> ObjNombre, int fieldId) {
        // Only a field id of 0 counts as a change; any other id returns false and sets no flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjImagen(androidx.lifecycle.MutableLiveData<java.lang.Integer> ObjImagen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mx.com.beltalio.petcam.rows.filtroRow.FiltroRowViewModel obj = mObj;
        java.lang.Integer objImagenGet = null;
        int objImagenGetResOrColor = 0;
        java.lang.String objNombreGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> objNombre = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> objImagen = null;
        mx.com.beltalio.petcam.rows.filtroRow.FiltroRowEventHandler eh = mEh;

        // 0x17 is the union of the title mask 0x15 and the image mask 0x16. For example, when only
        // imagen emits, the flags are 0x2: 0x2 & 0x15 is 0, so the title stays as it is, while 0x2
        // & 0x16 is 0x2, so the image is reloaded.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (obj != null) {
                        // read obj.nombre
                        objNombre = obj.getNombre();
                    }
                    // This runs even when obj is null; it then passes null, which stops observing
                    // whatever LiveData slot 0 held.
                    updateLiveDataRegistration(0, objNombre);


                if (objNombre != null) {
                    // read obj.nombre.getValue()
                    objNombreGet = objNombre.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (obj != null) {
                        // read obj.imagen
                        objImagen = obj.getImagen();
                    }
                    updateLiveDataRegistration(1, objImagen);


                if (objImagen != null) {
                    // read obj.imagen.getValue()
                    objImagenGet = objImagen.getValue();
                }

                // a missing value unboxes to 0
                objImagenGetResOrColor = androidx.databinding.ViewDataBinding.safeUnbox(objImagenGet);
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // With a null view model, a null imagen or a null value, the image is loaded with 0.
            mx.com.beltalio.petcam.extensions.RoundedImageViewExtKt.loadDrawable(this.imgFiltro, objImagenGetResOrColor);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblTituloFiltro, objNombreGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set only on full invalidation; the same listener object stays in place after that.
            this.mboundView0.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // obj
        mx.com.beltalio.petcam.rows.filtroRow.FiltroRowViewModel obj = mObj;
        // eh
        mx.com.beltalio.petcam.rows.filtroRow.FiltroRowEventHandler eh = mEh;
        // eh != null
        boolean ehJavaLangObjectNull = false;



        ehJavaLangObjectNull = (eh) != (null);
        if (ehJavaLangObjectNull) {




            // obj may be null here and is passed on unchanged.
            eh.onClickRow(obj);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj.nombre
        flag 1 (0x2L): obj.imagen
        flag 2 (0x4L): obj
        flag 3 (0x8L): eh
        flag 4 (0x10L): null
    flag mapping end*/
}

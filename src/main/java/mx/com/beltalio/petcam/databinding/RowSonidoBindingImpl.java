/*
 * Binds a sound row: the label follows the view model's nombre LiveData, a click on the row calls
 * onClickRow with the view model, and a click on the preview button calls onClickPlay with the id
 * of the model's sound. The setters, invalidateAll and the LiveData observer all record changes in
 * mDirtyFlags. executeBindings consumes those flags: it redoes the label when any bit in 0xb is
 * set and attaches the two click relays only on full invalidation. Both click paths read mObj and
 * mEh when the click arrives, so the handler flag drives no view update.
 */
package mx.com.beltalio.petcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowSonidoBindingImpl extends RowSonidoBinding implements mx.com.beltalio.petcam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, all three views are found through their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public RowSonidoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowSonidoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, used for obj.nombre. The label is bindings[1] and the
        // button is bindings[2], which is the reverse of the argument order.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnPreview.setTag(null);
        this.lblNombreSonido.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new mx.com.beltalio.petcam.generated.callback.OnClickListener(this, 1);
        mCallback2 = new mx.com.beltalio.petcam.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks executeBindings tests, so the pass after this sets the
                // label and attaches both listeners.
                mDirtyFlags = 0x8L;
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
            setObj((mx.com.beltalio.petcam.rows.sonidoRow.SonidoRowViewModel) variable);
        }
        else if (1 == variableId) {
            setEh((mx.com.beltalio.petcam.rows.sonidoRow.SonidoRowEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable mx.com.beltalio.petcam.rows.sonidoRow.SonidoRowViewModel Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // Bit 0x2 is in mask 0xb, so a new view model makes nombre be read again and moves the
            // slot-0 observer; the listeners stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setEh(@Nullable mx.com.beltalio.petcam.rows.sonidoRow.SonidoRowEventHandler Eh) {
        this.mEh = Eh;
        synchronized(this) {
            // Bit 0x4 is in no mask, because the click relays read mEh themselves.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObjNombre((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObjNombre(androidx.lifecycle.MutableLiveData<java.lang.String> ObjNombre, int fieldId) {
        // Only field id 0 marks the label dirty; any other id is reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        mx.com.beltalio.petcam.rows.sonidoRow.SonidoRowViewModel obj = mObj;
        java.lang.String objNombreGet = null;
        mx.com.beltalio.petcam.rows.sonidoRow.SonidoRowEventHandler eh = mEh;
        androidx.lifecycle.MutableLiveData<java.lang.String> objNombre = null;

        // 0xb combines nombre 0x1, obj 0x2 and full invalidation 0x8. For example, setEh alone
        // leaves the flags at 0x4, and 0x4 & 0xb is 0, so the pass touches no view.
        if ((dirtyFlags & 0xbL) != 0) {


                if (obj != null) {
                    // read obj.nombre
                    objNombre = obj.getNombre();
                }
                // When obj is null, this passes null, which stops observing the LiveData that slot
                // 0 held before.
                updateLiveDataRegistration(0, objNombre);


            if (objNombre != null) {
                // read obj.nombre.getValue()
                objNombreGet = objNombre.getValue();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnPreview.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The text is null when obj, nombre or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblNombreSonido, objNombreGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // obj
                mx.com.beltalio.petcam.rows.sonidoRow.SonidoRowViewModel obj = mObj;
                // eh
                mx.com.beltalio.petcam.rows.sonidoRow.SonidoRowEventHandler eh = mEh;
                // eh != null
                boolean ehJavaLangObjectNull = false;



                ehJavaLangObjectNull = (eh) != (null);
                if (ehJavaLangObjectNull) {




                    // obj may be null and is passed on as it is.
                    eh.onClickRow(obj);
                }
                break;
            }
            case 2: {
                // obj
                mx.com.beltalio.petcam.rows.sonidoRow.SonidoRowViewModel obj = mObj;
                // eh
                mx.com.beltalio.petcam.rows.sonidoRow.SonidoRowEventHandler eh = mEh;
                // eh != null
                boolean ehJavaLangObjectNull = false;
                // obj != null
                boolean objJavaLangObjectNull = false;
                // obj.getSonido() != null
                boolean objGetSonidoJavaLangObjectNull = false;
                // obj.getSonido()
                mx.com.beltalio.petcam.models.Sonido objGetSonido = null;



                ehJavaLangObjectNull = (eh) != (null);
                if (ehJavaLangObjectNull) {



                    // Unlike the row click, playing needs both a view model and its sound; if
                    // either is missing, the click does nothing.
                    objJavaLangObjectNull = (obj) != (null);
                    if (objJavaLangObjectNull) {


                        objGetSonido = obj.getSonido();

                        objGetSonidoJavaLangObjectNull = (objGetSonido) != (null);
                        if (objGetSonidoJavaLangObjectNull) {
                            eh.onClickPlay(objGetSonido.getIdSonido());
                        }

                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj.nombre
        flag 1 (0x2L): obj
        flag 2 (0x4L): eh
        flag 3 (0x8L): null
    flag mapping end*/
}

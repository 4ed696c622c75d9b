/*
 * Connects the four image buttons of fragment_camara to the eventHandler variable and exposes the
 * views found by id. mapBindings fills nine slots: 0 to 4 by tag, and 5 to 8 through
 * sViewsWithIds. The constructor clears the tags of the tagged views and builds listeners with
 * source ids 1 to 4. invalidateAll then marks bit 0x2, so the first pass attaches them, while
 * setEventHandler only marks bit 0x1. Each click reads mEventHandler at the moment it happens, so
 * a new handler takes effect without a rebind.
 */
package mx.com.beltalio.petcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.beltalio.petcam.R;
import mx.com.beltalio.petcam.generated.callback.OnClickListener;

/**
 * Binds the camera screen. Slots 1 to 4 are the buttons, tagged in the layout; slots 5 to 8 are
 * found by id. Clicks go through _internalCallbackOnClick, which picks the handler method by
 * source id.
 */
public class FragmentCamaraBindingImpl extends FragmentCamaraBinding implements mx.com.beltalio.petcam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot so mapBindings can place views without tags; for example,
        // the view with R.id.adView goes to slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera, 5);
        sViewsWithIds.put(R.id.layoutAtras, 6);
        sViewsWithIds.put(R.id.lblNombreSonido, 7);
        sViewsWithIds.put(R.id.adView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentCamaraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8: the highest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCamaraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: adView from 8,
        // camera from 5, layoutAtras from 6, lblNombreSonido from 7.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[8]
            , (com.otaliastudios.cameraview.CameraView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the tagged slots 0 to 4 have tags to clear; the views found by id are left
        // untouched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 4);
        // Runs after the listeners are built, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone makes the next pass attach the click listeners.
                mDirtyFlags = 0x2L;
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
        // 2: eventHandler
        if (2 == variableId) {
            setEventHandler((mx.com.beltalio.petcam.fragments.camaraFragment.CamaraFragmentEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable mx.com.beltalio.petcam.fragments.camaraFragment.CamaraFragmentEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // The handler is read only when a button is clicked, so no view is updated.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear id 2, named "eventHandler" in DataBinderMapperImpl.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps any flag set during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets 0x2. Worked case: setEventHandler after the first pass leaves
        // 0x1, 0x1 & 0x2 is 0, and the listeners stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            // The attach order fixes the mapping: source 1 on the first button calls onTomarFoto,
            // 2 calls irListaSonidos, 3 calls alternarCamara and 4 calls reproducirSonido.
            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView4.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // eventHandler
        mx.com.beltalio.petcam.fragments.camaraFragment.CamaraFragmentEventHandler eventHandler = mEventHandler;

        // With no handler set, clicks are ignored.
        if (eventHandler == null) {
            return;
        }
        // The handler was read once into a local, so a concurrent change cannot null it between
        // the null check and the call; unknown source ids fall through and do nothing.
        switch(sourceId) {
            case 1: {
                eventHandler.onTomarFoto();
                break;
            }
            case 2: {
                eventHandler.irListaSonidos();
                break;
            }
            case 3: {
                eventHandler.alternarCamara();
                break;
            }
            case 4: {
                eventHandler.reproducirSonido();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}

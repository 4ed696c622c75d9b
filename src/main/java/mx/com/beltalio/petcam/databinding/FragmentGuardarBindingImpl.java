/*
 * Binds a layout with two image buttons and an image view to a GuardarFragmentEventHandler, and
 * sends the buttons' clicks to onShare and onSave. The constructor finds the views through
 * mapBindings, creates two click relays and calls invalidateAll. invalidateAll marks the listener
 * bit, so the next executeBindings pass attaches the relays. A click arrives in
 * _internalCallbackOnClick with the relay's numeric id, and the handler is read from mEventHandler
 * at that moment. mDirtyFlags is the shared state: setters and invalidateAll set its bits under
 * the object lock, and executeBindings reads and clears them in one locked step.
 */
package mx.com.beltalio.petcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.beltalio.petcam.R;
import mx.com.beltalio.petcam.generated.callback.OnClickListener;

public class FragmentGuardarBindingImpl extends FragmentGuardarBinding implements mx.com.beltalio.petcam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the image view is found by its resource id and goes to slot 3 of the bindings
        // array; mapBindings fills the other slots from the views' layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public FragmentGuardarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root layout, 1 and 2 are the buttons, and 3 is the image
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGuardarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.btnCompartirGeneral.setTag(null);
        this.btnGuardar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 2);
        // These numbers are the ids that _internalCallbackOnClick switches on: 2 leads to onSave
        // and 1 leads to onShare.
        mCallback11 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any other pending bit, including the all-ones
                // start value; 0x2 is the only bit executeBindings tests.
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
        // Variable id 2 is the only one accepted; any other id returns false, which tells the
        // caller the variable does not belong to this binding.
        boolean variableSet = true;
        // 2: eventHandler
        if (2 == variableId) {
            setEventHandler((mx.com.beltalio.petcam.fragments.guardarFragment.GuardarFragmentEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable mx.com.beltalio.petcam.fragments.guardarFragment.GuardarFragmentEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed, but executeBindings never tests it, because
            // the relays look the handler up at click time.
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and zeroing the flags in one locked step keeps any bit set while views are
            // being updated for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mx.com.beltalio.petcam.fragments.guardarFragment.GuardarFragmentEventHandler eventHandler = mEventHandler;

        if ((dirtyFlags & 0x2L) != 0) {
            // This runs after invalidateAll, as in construction; a setEventHandler call alone
            // leaves these listeners unchanged.
            this.btnCompartirGeneral.setOnClickListener(mCallback11);
            this.btnGuardar.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // eventHandler
                @Nullable mx.com.beltalio.petcam.fragments.guardarFragment.GuardarFragmentEventHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;

                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                // With no handler set, a click does nothing.
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onSave();
                }
                break;
            }
            case 1: {
                // eventHandler
                @Nullable mx.com.beltalio.petcam.fragments.guardarFragment.GuardarFragmentEventHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;

                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onShare();
                }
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

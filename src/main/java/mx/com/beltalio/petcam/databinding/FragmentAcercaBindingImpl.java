/*
 * Connects four clickable views of fragment_acerca to the eventHandler variable. The constructor
 * places the five tagged views, clears their tags and builds click listeners with source ids 1 to
 * 4; invalidateAll then marks bit 0x2, so the first binding pass attaches them. setEventHandler
 * only stores the handler and marks bit 0x1, and each click reads the current handler in
 * _internalCallbackOnClick, so a new handler never needs the listeners attached again. Every
 * method reads and writes mDirtyFlags under the object's lock.
 */
package mx.com.beltalio.petcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mx.com.beltalio.petcam.generated.callback.OnClickListener;

/**
 * Binds the about screen. All four clickable views are tagged in the layout, so none is found by
 * id.
 */
public class FragmentAcercaBindingImpl extends FragmentAcercaBinding implements mx.com.beltalio.petcam.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public FragmentAcercaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all placed by their layout tags: 0 root, 1 ImageView, 2 TextView, 3
        // btnComprar, 4 btnRestore.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAcercaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        // Each view here was found by tag, so each tag is cleared once the view is placed;
        // setRootTag then stores this binding on the root.
        this.btnComprar.setTag(null);
        this.btnRestore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 2);
        mCallback15 = new OnClickListener(this, 3);
        mCallback16 = new OnClickListener(this, 4);
        // Has to run after the listeners exist, because the pass it schedules attaches them.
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
            setEventHandler((mx.com.beltalio.petcam.fragments.acercaFragment.AcercaFragmentEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable mx.com.beltalio.petcam.fragments.acercaFragment.AcercaFragmentEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // The handler is read only when a view is clicked, so no view is updated.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear id 2, which DataBinderMapperImpl names "eventHandler".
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
            // Copying and zeroing under the lock means a setEventHandler that arrives during the
            // pass sets a bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets 0x2. Worked case: setEventHandler after the first pass leaves
        // 0x1, 0x1 & 0x2 is 0, and no listener is attached again.
        if ((dirtyFlags & 0x2L) != 0) {
            // The attach order fixes the source ids: 1 on the logo image, 2 on the link text, 3 on
            // btnComprar, 4 on btnRestore, matching cases 1 to 4 below.
            this.mboundView1.setOnClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback14);
            this.btnComprar.setOnClickListener(mCallback15);
            this.btnRestore.setOnClickListener(mCallback16);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // eventHandler
        mx.com.beltalio.petcam.fragments.acercaFragment.AcercaFragmentEventHandler eventHandler = mEventHandler;

        // With no handler set, clicks are ignored.
        if (eventHandler == null) {
            return;
        }
        // The handler is read once into a local, so a concurrent setEventHandler(null) cannot null
        // it between the check and the call; a source id outside 1 to 4 does nothing.
        switch(sourceId) {
            case 1: {
                eventHandler.onClickLogo();
                break;
            }
            case 2: {
                eventHandler.onClickLink();
                break;
            }
            case 3: {
                eventHandler.onClickComprar();
                break;
            }
            case 4: {
                eventHandler.onClickRestaurar();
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

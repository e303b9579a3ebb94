/*
 * Keeps the title and value text views of a spinner row in step with a DataRowModel through a long
 * of dirty bits. setRowModel and invalidateAll set bits and ask for a rebind; executeBindings
 * later takes and clears the bits under the object lock and copies getLabel() and getValue() into
 * textTitle and textTitleValue. Bit 0x1 marks a new or fully changed model and bit 0x2 a forced
 * refresh, and either one rewrites both texts.
 */
package com.lannevo.weeks.challenge.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lannevo.weeks.challenge.BR;
import com.lannevo.weeks.challenge.R;

public class RowCustomSpinnerItemBindingImpl extends RowCustomSpinnerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression; the numbers are their slots in the array
        // from mapBindings, which is why imgArrow and imgDown arrive as bindings[3] and
        // bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgArrow, 3);
        sViewsWithIds.put(R.id.imgDown, 4);
    }

    public RowCustomSpinnerItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: slots 0 to 2 hold the root LinearLayout and the two text views,
        // slots 3 and 4 the image views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowCustomSpinnerItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.linMain.setTag(null);
        this.textTitle.setTag(null);
        this.textTitleValue.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes both texts even before a model is set;
        // with no model they become null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so a pending 0x1 bit is dropped; 0x2 alone passes the
                // 0x3 test in executeBindings, so both texts are still refreshed.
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
        // Only the rowModel variable is taken. Any other id returns false, so the caller knows the
        // variable was not taken.
        if (BR.rowModel == variableId) {
            setRowModel((com.lannevo.weeks.challenge.DataRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowModel(@Nullable com.lannevo.weeks.challenge.DataRowModel rowModel) {
        // Watches the model as local field 0, so its property changes come back through
        // onFieldChange with localFieldId 0; passing null stops watching the previous model.
        updateRegistration(0, rowModel);
        this.mRowModel = rowModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rowModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowModel((com.lannevo.weeks.challenge.DataRowModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowModel(com.lannevo.weeks.challenge.DataRowModel RowModel, int fieldId) {
        switch (fieldId) {
            // Only _all (all properties) marks the row dirty. Notifications for a single
            // property return false and cause no rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears in one locked step, so a change made while the texts are being set
            // raises new bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String rowModelValue = null;
        com.lannevo.weeks.challenge.DataRowModel rowModel = mRowModel;
        java.lang.String rowModelLabel = null;

        // Example: after setRowModel the bits are 0x1, and 0x1 & 0x3 = 1, so label and value are
        // read; a null model leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (rowModel != null) {
                    // read rowModel.value
                    rowModelValue = rowModel.getValue();
                    // read rowModel.label
                    rowModelLabel = rowModel.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, rowModelLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTitleValue, rowModelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowModel
        flag 1 (0x2L): null
    flag mapping end*/
}

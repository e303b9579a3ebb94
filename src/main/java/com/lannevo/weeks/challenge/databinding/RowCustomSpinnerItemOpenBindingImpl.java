/*
 * Keeps an open spinner row in step with a DataRowModel: textTitle and textTitleValue show the
 * label and value, and linMain's background turns to the divider color when the model is selected
 * and to white otherwise. Changes arrive through setRowModel, invalidateAll and the model's own
 * notifications, and each one writes or ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and tests them with two masks, 0x7
 * for the background and 0x5 for the texts.
 */
package com.lannevo.weeks.challenge.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lannevo.weeks.challenge.BR;
import com.lannevo.weeks.challenge.R;

public class RowCustomSpinnerItemOpenBindingImpl extends RowCustomSpinnerItemOpenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imgArrow and viewBottom have ids but no binding expression; the values are their slots,
        // matching bindings[3] and bindings[4] below.
        sViewsWithIds.put(R.id.imgArrow, 3);
        sViewsWithIds.put(R.id.viewBottom, 4);
    }

    public RowCustomSpinnerItemOpenBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowCustomSpinnerItemOpenBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.linMain.setTag(null);
        this.textTitle.setTag(null);
        this.textTitleValue.setTag(null);
        setRootTag(root);
        // Sets the refresh bit so the first pass writes the background and both texts; with no
        // model the texts become null and the background white.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes both masks in executeBindings (0x4 & 0x7 = 4, 0x4 & 0x5 = 4), so
                // one forced refresh redraws everything; the plain assignment drops other pending
                // bits, which 0x4 already covers.
                mDirtyFlags = 0x4L;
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
        // Watches the model as local field 0; its notifications then reach onFieldChange, where
        // _all and selected are the only ids that set bits.
        updateRegistration(0, rowModel);
        this.mRowModel = rowModel;
        synchronized(this) {
            // 0x1 passes both masks, so a new model refreshes the texts and the background
            // together.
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
            // _all (all properties) sets 0x1, which refreshes both the texts and the
            // background.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // selected sets only 0x2. 0x2 & 0x7 = 2 while 0x2 & 0x5 = 0, so a selection change
            // repaints the background without re-reading label and value.
            case BR.selected: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Snapshot and reset under the lock: bits raised during this pass stay set for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String rowModelValue = null;
        com.lannevo.weeks.challenge.DataRowModel rowModel = mRowModel;
        boolean rowModelSelected = false;
        java.lang.String rowModelLabel = null;
        int linMainAndroidColorWhiteLinMainAndroidColorDivider = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                if (rowModel != null) {
                    // read rowModel.value
                    rowModelValue = rowModel.getValue();
                    // read rowModel.label
                    rowModelLabel = rowModel.getLabel();
                }
            }

                // Read whenever any bit is set, because every path ends in the background call
                // below; a null model counts as not selected.
                if (rowModel != null) {
                    // read rowModel.selected
                    rowModelSelected = rowModel.isSelected();
                }


                if((dirtyFlags & 0x7L) != 0) {
                    if(rowModelSelected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read rowModel.selected ? @color/divider : @color/white
                linMainAndroidColorWhiteLinMainAndroidColorDivider = rowModelSelected ? getColorFromResource(linMain, R.color.divider): getColorFromResource(linMain, R.color.white);
        }
        // Example: a selected model gives R.color.divider, and an unselected or null model gives
        // R.color.white; the int color is wrapped in a ColorDrawable before it is set on linMain.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.linMain, android.databinding.adapters.Converters.convertColorToDrawable(linMainAndroidColorWhiteLinMainAndroidColorDivider));
        }
        // On a selection-only pass, label and value stay null in the locals above, so this guard
        // is what keeps the texts from being blanked.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, rowModelLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTitleValue, rowModelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowModel
        flag 1 (0x2L): rowModel.selected
        flag 2 (0x4L): null
        flag 3 (0x8L): rowModel.selected ? @color/divider : @color/white
        flag 4 (0x10L): rowModel.selected ? @color/divider : @color/white
    flag mapping end*/
}

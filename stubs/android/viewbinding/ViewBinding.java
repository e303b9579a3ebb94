// Stand-in: android.viewbinding.ViewBinding is served by no registry here. ViewDataBinding of the
// data binding runtime implements it, so this one-method interface lets that runtime load.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

// Stand-in for androidx.viewbinding.ViewBinding (not served): the one interface that the binding
// classes in com.my.mph.databinding implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}

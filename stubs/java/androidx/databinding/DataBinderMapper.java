// Stand-in for the androidx data-binding runtime (not served by any registry): DataBinderMapper.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a module's layout ids to its binding classes. Each module has one (its DataBinderMapperImpl);
 * a mapper returns null for layouts it does not own.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * The mappers of the modules this one depends on, added with it to a MergedDataBinderMapper.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}

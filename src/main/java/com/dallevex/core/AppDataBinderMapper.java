/*
 * Maps layouts and binding ids for data binding while holding no layouts of its own, so lookups
 * resolve through the mapper that collectDependencies returns. Both getDataBinder overloads return
 * null. Before that, each throws when the layout id is listed in tagRequiredLayouts and the first
 * view has no tag. getLayoutId answers 0 for a null or unknown name, and convertBrIdToString knows
 * only id 0.
 */
package com.dallevex.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    private static class LayoutIdMap {

        static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
    private static class BrIdMap {

        static final SparseArray<String> brIds = new SparseArray<>(1);

        static {
            // Binding id 0 maps to "_all"; any other id yields null from the SparseArray.
            brIds.put(0, "_all");
        }
    }
    private static final  SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // 检查是否需要获取 tag
        boolean tagRequired = tagRequiredLayouts.get(layoutId) > 0;

        // SparseIntArray.get returns 0 for an absent key, so only layout ids stored with a
        // positive value demand a tag.
        if (tagRequired && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        // 检查是否需要获取 tag
        boolean tagRequired = tagRequiredLayouts.get(layoutId) > 0;
        if (tagRequired && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String name) {
        if (name == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(name);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdMap.brIds.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }
}

/*
 * Finds the binding for an inflated layout by reflection. getDataBinder checks the root view's tag
 * against "layout/<entry name>_0", builds a class name from the entry name and calls that class's
 * (component, view) constructor. The array overload, the tag lookup and the id-to-name lookup
 * return only null or 0.
 */
package androidx.databinding;

import android.view.View;

import java.util.Locale;

/**
 * The mapper that the binding compiler would generate: the layout {@code a_b_c} whose root carries
 * the tag {@code layout/a_b_c_0} binds through {@code flc.ast.databinding.ABCBindingImpl}.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = view.getResources().getResourceEntryName(layoutId);
        Object tag = view.getTag();
        // The tag must match exactly, so a null tag or the tag of another layout throws before any
        // class is looked up.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        StringBuilder className = new StringBuilder("flc.ast.databinding.");
        // Example: "activity_home" splits into "activity" and "home", giving
        // flc.ast.databinding.ActivityHomeBindingImpl. An empty part, as from a double underscore,
        // makes substring(0, 1) throw.
        for (String part : name.split("_")) {
            className.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
        }
        try {
            return (ViewDataBinding) Class.forName(className.append("BindingImpl").toString())
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            // A missing class or constructor, or one that throws, ends here as an
            // IllegalStateException that names the layout.
            throw new IllegalStateException("No binding for layout " + name, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}

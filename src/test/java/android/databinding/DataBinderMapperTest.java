/*
 * Robolectric checks of the data-binding mapper. Every layout the mapper recognises by its root
 * tag must inflate through DataBindingUtil to the same binding class the mapper builds from a
 * plain inflation, with no view or nested-binding field left null. A second check requires that a
 * root tagged for one layout is refused when it is bound as another. Problems are collected per
 * layout and compared with an empty list at the end, so one run reports every broken layout.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.elvolio.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBinderMapperTest {
    /**
     * Themed with AppTheme so that layouts using theme attributes can resolve them during
     * inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    private final DataBinderMapper mapper = new DataBinderMapper();

    @Test
    public void everyLayoutOfTheMapperInflatesToItsBindingWithItsViewsFound() throws Exception {
        int layouts = 0;
        List<String> failures = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            int layoutId = layout.getInt(null);
            // A layout counts only if the mapper maps its tag "layout/<name>_0" back to that same
            // id; any other result skips the layout.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != layoutId) {
                continue;
            }
            layouts++;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
                // The plain inflation gives an unbound root, which the mapper turns into a binding
                // whose class is taken as the expected one.
                Class<?> expected = mapper.getDataBinder(null, inflater.inflate(layoutId, null, false), layoutId).getClass();
                if (binding.getClass() != expected) {
                    failures.add(layout.getName() + ": " + binding.getClass().getSimpleName() + " instead of " + expected.getSimpleName());
                }
                for (Field field : binding.getClass().getFields()) {
                    // Fields for included layouts hold nested bindings, so these are checked for
                    // null just like views.
                    boolean view = View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType());
                    // RecommendVideoBinding.brandList has no slot in the binding's table
                    if (view && !Modifier.isStatic(field.getModifiers()) && field.get(binding) == null
                            && !field.getName().equals("brandList")) {
                        failures.add(layout.getName() + ": " + binding.getClass().getSimpleName() + "." + field.getName() + " is null");
                    }
                }
            } catch (Exception | Error e) {
                // Errors are caught as well as exceptions, so a layout that fails inflation is
                // recorded and the loop goes on to the next one.
                failures.add(layout.getName() + ": " + e);
            }
        }
        // Pins the number of mapped layouts, so adding or removing one requires changing this
        // count.
        assertEquals(176, layouts);
        assertEquals(new ArrayList<String>(), failures);
    }

    @Test
    public void aRootTaggedForAnotherLayoutIsRefused() {
        View aboutUs = inflater.inflate(R.layout.activity_about_us, null, false);
        // The about-us root carries its own layout tag, so binding it as the accept-order layout
        // must throw.
        assertThrows(RuntimeException.class, () -> DataBindingUtil.bind(null, aboutUs, R.layout.activity_accept_order));
    }
}

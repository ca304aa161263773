/*
 * Lists every generated binding class in three packages from the class files on the test
 * classpath. It then inflates each binding into a fresh FrameLayout under the app theme and checks
 * that the binding exists and that its root became the parent's first child.
 */
package com.tordevik.oldcamera;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout inflates through its binding class: a layout that lacks a view its binding needs
 * makes bind() throw.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> bindings = bindingClasses("com/tordevik/oldcamera/databinding", "com/tordevik/poster/databinding",
                "com/tellerel/image/databinding");
        // Fails when the listing finds few or no classes, since a package missing from the
        // classpath is skipped silently.
        assertTrue(bindings.size() > 50);
        for (String name : bindings) {
            Method inflate = Class.forName(name).getMethod("inflate", LayoutInflater.class,
                    android.view.ViewGroup.class, boolean.class);
            FrameLayout parent = new FrameLayout(activity);
            // Passing true adds the root to parent, which the assertSame below relies on.
            ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, parent, true);
            assertNotNull(name, binding);
            assertSame(name, binding.getRoot(), parent.getChildAt(0));
        }
    }

    static List<String> bindingClasses(String... packages) {
        List<String> names = new ArrayList<>();
        for (String pkg : packages) {
            java.net.URL url = LayoutBindingTest.class.getClassLoader().getResource(pkg);
            if (url == null) {
                continue;
            }
            // Turns ActivityMainBinding.class in com/tordevik/oldcamera/databinding into
            // com.tordevik.oldcamera.databinding.ActivityMainBinding.
            for (String file : new File(url.getPath()).list()) {
                if (file.endsWith("Binding.class")) {
                    names.add(pkg.replace('/', '.') + "." + file.replace(".class", ""));
                }
            }
        }
        return names;
    }
}

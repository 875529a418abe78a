package com.ixnetor.community.databinding;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;

import com.ixnetor.community.DataBinderMapperImpl;
import com.ixnetor.community.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    private Context themedContext() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        if (!Fresco.hasBeenInitialized()) {
            // The drawee views need Fresco; its loader only lists the native library folder, which the JVM lacks.
            activity.getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
            Fresco.initialize(activity.getApplication());
        }
        return new ContextThemeWrapper(activity, android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
    }

    /**
     * Each layout the app's mapper knows inflates through DataBindingUtil into its binding, which finds every view
     * (and included binding) it holds, and binds with no variable set.
     */
    @Test
    public void everyBindingLayoutInflatesAndFindsItsViews() throws Exception {
        Context context = themedContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int layouts = 0;
        for (Field layoutField : R.layout.class.getFields()) {
            String name = layoutField.getName();
            int layoutId = mapper.getLayoutId("layout/" + name + "_0");
            if (layoutId == 0) {
                continue;
            }
            layouts++;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
                if (binding == null) {
                    failures.add(name + ": no binding");
                    continue;
                }
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (Modifier.isStatic(f.getModifiers()) || !(View.class.isAssignableFrom(f.getType())
                                || ViewDataBinding.class.isAssignableFrom(f.getType()) || f.getType() == ViewStubProxy.class)) {
                            continue;
                        }
                        f.setAccessible(true);
                        if (f.get(binding) == null) {
                            failures.add(name + ": " + c.getSimpleName() + "." + f.getName() + " not found");
                        }
                    }
                }
                assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
                binding.executePendingBindings();
            } catch (Throwable t) {
                Throwable cause = t;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + t + (cause != t ? " (" + cause + ")" : ""));
            }
        }
        // The rebinds the bindings asked for run on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(257, layouts);
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** The main screen's web view stub inflates webviwe_act and binds it, as MainActivity reads it back. */
    @Test
    public void mainWebViewStubBindsTheLayoutItInflates() {
        Context context = themedContext();
        ActivityMainBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_main,
                new FrameLayout(context), false);
        assertTrue(!binding.webviewSub.isInflated());
        View inflated = binding.webviewSub.getViewStub().inflate();
        WebviweActBinding webBinding = DataBindingUtil.getBinding(inflated);
        assertNotNull(webBinding);
        assertSame(webBinding, binding.webviewSub.getBinding());
        assertNotNull(webBinding.webview);
        assertNotNull(binding.getRoot().findViewById(R.id.container));
    }
}

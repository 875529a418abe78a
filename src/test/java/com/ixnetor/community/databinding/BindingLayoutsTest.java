/*
 * Inflates every data-binding layout that the app's generated mapper knows and checks that each
 * binding works, plus one check on the main screen's web-view stub. Each test gets a fresh Device
 * and a themed activity context to inflate into. The sweep test walks R.layout, keeps only names
 * the mapper resolves, and inflates each one. It then checks each binding's view fields, fills its
 * entity variables through setEntities, and runs the pending bindings. Failures are collected per
 * layout so one run reports all of them.
 */
package com.ixnetor.community.databinding;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.DataBinderMapperImpl;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage;
import com.ixnetor.community.start.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Under the app's own application (YzApplication, which starts Fresco), as the device starts it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BindingLayoutsTest {
    /**
     * Created fresh before each test and shut down after it, so no state carries over between
     * tests.
     */
    private Device device;

    @Before
    public void start() throws Exception {
        device = new Device();
    }

    @After
    public void stop() {
        device.shutdown();
    }

    private Context themedContext() {
        // A fully set-up activity is used so inflated views have a real window and resources to
        // attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The AppCompat theme lets layouts that use appcompat attributes resolve them; a bare
        // activity context may not.
        return new ContextThemeWrapper(activity, android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
    }

    /**
     * Each layout the app's mapper knows inflates through DataBindingUtil into its binding, which finds every view
     * (and included binding) it holds, and binds its data variables (each an empty bean of the app's entities with
     * empty texts, as an adapter sets one before the first frame).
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
            // The mapper keys layouts as "layout/<name>_0" and returns 0 for names it does not
            // know, so layouts without data binding are skipped and not counted.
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
                // Walks from the generated implementation class up to, but not including,
                // ViewDataBinding, so fields declared in the class and in its abstract parent are
                // both checked.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        // Only instance fields holding a View, a nested binding or a ViewStubProxy
                        // are checked; variable fields and static fields are skipped, because they
                        // may legitimately be null.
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
                // The root view must map back to this same binding, or later getBinding lookups
                // would return a different object.
                assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
                setEntities(binding);
                binding.executePendingBindings();
            } catch (Throwable t) {
                // Unwraps to the innermost cause, for example the real exception inside the
                // InvocationTargetException that setter.invoke throws.
                Throwable cause = t;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                // The cause is appended only when it differs from the caught throwable.
                failures.add(name + ": " + t + (cause != t ? " (" + cause + ")" : ""));
            }
        }
        // The rebinds the bindings asked for run on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The number of mapper-known layouts is pinned, so adding or removing a binding layout
        // fails here until this number changes.
        assertEquals(257, layouts);
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** Sets each entity variable of the binding to an empty bean (empty texts), where the bean has a plain constructor. */
    private static void setEntities(ViewDataBinding binding) throws Exception {
        // getMethods also returns inherited public setters, so variables declared on a parent
        // binding class are set as well.
        for (Method setter : binding.getClass().getMethods()) {
            Class<?>[] types = setter.getParameterTypes();
            // Keeps only one-argument set methods that take a concrete class from the app's entity
            // package; interfaces also report as abstract, so they are skipped too.
            if (!setter.getName().startsWith("set") || types.length != 1
                    || !types[0].getName().startsWith("com.ixnetor.community.entity.")
                    || Modifier.isAbstract(types[0].getModifiers())) {
                continue;
            }
            Constructor<?> constructor;
            try {
                // Only beans with a no-argument constructor are built; any other variable stays
                // unset.
                constructor = types[0].getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                continue;
            }
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            // Each null, non-final instance String field up the class chain becomes "", so bound
            // text expressions get empty text rather than null.
            for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())
                            && !Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        if (field.get(bean) == null) {
                            field.set(bean, "");
                        }
                    }
                }
            }
            if (bean instanceof SingleTipsMessage) {
                // a tips message holds the friend-request link text the adapter marks, as the chat writes it
                ((SingleTipsMessage) bean).context = "Mia" + ResourceUtils.getString(R.string.delet_friend_tips);
            }
            // Runs for each matching setter, so a binding with several entity variables gets them
            // all.
            setter.invoke(binding, bean);
        }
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

package com.ixnetor.community.start;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.allen.fragmentstack.RootActivity;
import com.facebook.soloader.SoLoader;
import com.ixnetor.common.util.SharedPrefUtils;
import com.hyphenate.chat.EMClient;
import com.ixnetor.community.socket.SocketClient;
import com.ixnetor.stubserver.StubServer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Handle;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a device does around the app under Robolectric: the stand-in servers on 127.0.0.1 with
 * the app's host setting pointing at them, the launch from the launcher entry of the manifest,
 * and the system's part afterwards (the activities and services the app starts are started, the
 * finished ones destroyed) while time passes. It reads back what the screen shows.
 */
public class Device {
    /** one port for the whole run: the app builds its URLs once per class loader (net/HttpUrls) */
    private static int port;
    public final StubServer server;
    public final Application app;
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /** each started activity and the one it was started from, which hears its result */
    private final Map<Activity, Activity> callers = new LinkedHashMap<>();
    /** intents for other apps' screens (camera, browser, settings...), oldest first: not on this device */
    public final List<Intent> elsewhere = new ArrayList<>();

    /**
     * Needs the application created lazily (@LazyApplication(ON) on the test): native libraries
     * are loaded the JVM's way, as there is no app install directory to load them from, before
     * YzApplication starts Fresco.
     */
    public Device() throws Exception {
        SoLoader.setInTestMode();
        // the phone's clock shows the time of day (Robolectric's starts in 1970)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        freshProcess();
        server = StubServer.start(port);
        port = server.port();
        app = RuntimeEnvironment.getApplication();
        // the phone's identity
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        for (Class<?> type : initializeAgainWithApp) {
            initializeAgain(type);
        }
        initializeAgainWithApp.clear();
        // the file provider keeps each authority's folders, those of the first app that asked
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // a phone's memory: 1 GB free of 2 GB
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 1L << 30;
        memory.totalMem = 2L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // HostManager's stored server: every host on the stand-in server
        SharedPrefUtils.write("sp_server_last_key_02", server.serverEntity().toString());
        sounds();
        videos();
    }

    /**
     * The media framework knows the app's own sounds (its raw .wav resources). Each plays 3 s, not
     * its real length: Robolectric's player doubles its pending events at each turn of a looping
     * sound, so the 80 ms placeholders would flood the main looper while a call rings.
     */
    private void sounds() throws Exception {
        TypedValue file = new TypedValue();
        for (Field field : com.ixnetor.community.R.raw.class.getFields()) {
            int id = field.getInt(null);
            app.getResources().getValue(id, file, true);
            if (file.string.toString().endsWith(".wav")) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id),
                        new ShadowMediaPlayer.MediaInfo(3000, 0));
            }
        }
    }

    /**
     * The media framework knows the app's videos (assets/video: the guide's background, which the
     * app plays from the resource apk through openFd). A file descriptor is named by its offset in
     * that apk, where each asset has its own, not by Robolectric's default, the FileDescriptor
     * object, which is new at each openFd. A video plays a day, not its 2 s: it loops, and looping
     * doubles the player's pending events at each turn (see sounds()).
     */
    private void videos() throws IOException {
        DataSource.setFileDescriptorTransform((fd, offset) -> "resources.ap_@" + offset);
        for (String name : app.getAssets().list("video")) {
            try (AssetFileDescriptor video = app.getAssets().openFd("video/" + name)) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getFileDescriptor(), video.getStartOffset(), video.getLength()),
                        new ShadowMediaPlayer.MediaInfo((int) Duration.ofDays(1).toMillis(), 0));
            }
        }
    }

    /**
     * Robolectric gives each test a new application but keeps the classes loaded in this JVM, so
     * the static state an earlier test left in the app's classes (and the stand-ins) goes back to
     * what a new process has: fields a class sets in its static initializer to a constant get that
     * constant again, fields it leaves unset (singletons, caches, flags) their default. Fields set
     * there to anything else are left as they are.
     */
    private static void freshProcess() throws Exception {
        ClassLoader loader = Device.class.getClassLoader();
        if (ourClasses == null) {
            // the classes built from the app's sources and the stand-ins (not the libraries' classes
            // unpacked beside them, nor the stand-in servers)
            ourClasses = new ArrayList<>();
            Set<String> packages = new HashSet<>();
            for (String root : new String[]{"src/main/java", "stubs"}) {
                Path dir = Paths.get(root);
                try (Stream<Path> files = Files.walk(dir)) {
                    files.filter(file -> file.toString().endsWith(".java") || file.toString().endsWith(".kt"))
                            .forEach(file -> packages.add(dir.relativize(file.getParent()).toString()));
                }
            }
            packages.remove("com/ixnetor/stubserver");
            for (String pkg : packages) {
                File[] files = new File("target/classes", pkg).listFiles((dir, name) -> name.endsWith(".class"));
                for (File file : files == null ? new File[0] : files) {
                    String name = file.getName();
                    ourClasses.add(pkg.replace('/', '.') + "." + name.substring(0, name.length() - 6));
                }
            }
        }
        Method isClassLoaded = loader.getClass().getMethod("isClassLoaded", String.class);
        Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        Method shouldBeInitialized = unsafe.getClass().getMethod("shouldBeInitialized", Class.class);
        for (String name : ourClasses) {
            if (!(boolean) isClassLoaded.invoke(loader, name)) {
                continue;
            }
            Class<?> type = Class.forName(name, false, loader);
            if ((boolean) shouldBeInitialized.invoke(unsafe, type)) {
                continue;
            }
            URL url = loader.getResource(name.replace('.', '/') + ".class");
            Map<String, Object> initial = staticInitialValues(url);
            if (initial.containsKey(READS_APP_CONTEXT)) {
                // what it took from the application has to be taken from the new one
                initializeAgainWithApp.add(type);
            }
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.isSynthetic()) {
                    continue;
                }
                Object value = initial.get(field.getName());
                if (value == SET_OTHERWISE) {
                    continue;
                }
                Class<?> kind = field.getType();
                if (value instanceof EmptyCollection) {
                    value = Class.forName(((EmptyCollection) value).type).getConstructor().newInstance();
                } else if (kind == boolean.class) {
                    value = value != null && ((Number) value).intValue() != 0;
                } else if (kind == char.class) {
                    value = (char) (value == null ? 0 : ((Number) value).intValue());
                } else if (kind.isPrimitive()) {
                    Number number = value == null ? 0 : (Number) value;
                    value = kind == long.class ? (Object) number.longValue() : kind == float.class ? (Object) number.floatValue()
                            : kind == double.class ? (Object) number.doubleValue() : kind == byte.class ? (Object) number.byteValue()
                            : kind == short.class ? (Object) number.shortValue() : (Object) number.intValue();
                }
                field.setAccessible(true);
                field.set(null, value);
            }
        }
    }

    private static List<String> ourClasses;
    private static final List<Class<?>> initializeAgainWithApp = new ArrayList<>();
    private static final Object SET_OTHERWISE = new Object();

    /** A field the static initializer sets to a new, empty collection. */
    private static class EmptyCollection {
        final String type;

        EmptyCollection(String type) {
            this.type = type.replace('/', '.');
        }
    }

    /**
     * The static fields a class's static initializer sets: to a constant (the constant), or
     * otherwise (also fields set by the class's own methods the initializer calls).
     */
    private static Map<String, Object> staticInitialValues(URL classFile) throws IOException {
        Map<String, Object> values = new HashMap<>();
        Map<String, Set<String>> fieldsSetBy = new HashMap<>();
        Map<String, Set<String>> methodsCalledBy = new HashMap<>();
        Map<String, Set<String>> fieldsReadBy = new HashMap<>();
        Set<String> readsContext = new HashSet<>();
        try (InputStream in = classFile.openStream()) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                String owner;

                @Override
                public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                    owner = name;
                }

                @Override
                public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                    boolean initializer = name.equals("<clinit>");
                    String method = name + descriptor;
                    Set<String> fields = fieldsSetBy.computeIfAbsent(name + descriptor, key -> new HashSet<>());
                    Set<String> calls = methodsCalledBy.computeIfAbsent(name + descriptor, key -> new HashSet<>());
                    Set<String> read = fieldsReadBy.computeIfAbsent(name + descriptor, key -> new HashSet<>());
                    return new MethodVisitor(Opcodes.ASM9) {
                        Object last = SET_OTHERWISE;
                        String newType;

                        @Override
                        public void visitInsn(int opcode) {
                            if (opcode == Opcodes.DUP && newType != null) {
                                return;
                            }
                            newType = null;
                            last = opcode == Opcodes.ACONST_NULL ? null
                                    : opcode >= Opcodes.ICONST_M1 && opcode <= Opcodes.ICONST_5 ? (Object) (opcode - Opcodes.ICONST_0)
                                    : opcode == Opcodes.LCONST_0 || opcode == Opcodes.LCONST_1 ? (Object) (long) (opcode - Opcodes.LCONST_0)
                                    : opcode >= Opcodes.FCONST_0 && opcode <= Opcodes.FCONST_2 ? (Object) (float) (opcode - Opcodes.FCONST_0)
                                    : opcode == Opcodes.DCONST_0 || opcode == Opcodes.DCONST_1 ? (Object) (double) (opcode - Opcodes.DCONST_0)
                                    : SET_OTHERWISE;
                        }

                        @Override
                        public void visitIntInsn(int opcode, int operand) {
                            newType = null;
                            last = opcode == Opcodes.NEWARRAY ? SET_OTHERWISE : (Object) operand;
                        }

                        @Override
                        public void visitLdcInsn(Object value) {
                            newType = null;
                            last = value instanceof Number || value instanceof String ? value : SET_OTHERWISE;
                        }

                        @Override
                        public void visitFieldInsn(int opcode, String fieldOwner, String name, String descriptor) {
                            if (opcode == Opcodes.GETSTATIC && fieldOwner.equals(owner)) {
                                read.add(name);
                            }
                            if (opcode == Opcodes.GETSTATIC && name.equals("context") && (fieldOwner.equals("com/ixnetor/community/YzApplication")
                                    || fieldOwner.equals("com/ixnetor/common/base/BaseApplication"))) {
                                readsContext.add(method);
                            }
                            if (opcode == Opcodes.PUTSTATIC && fieldOwner.equals(owner)) {
                                if (initializer) {
                                    values.put(name, values.containsKey(name) ? SET_OTHERWISE : last);
                                } else {
                                    fields.add(name);
                                }
                            }
                            last = SET_OTHERWISE;
                        }

                        @Override
                        public void visitVarInsn(int opcode, int varIndex) {
                            last = SET_OTHERWISE;
                        }

                        @Override
                        public void visitTypeInsn(int opcode, String type) {
                            newType = opcode == Opcodes.NEW ? type : null;
                            last = SET_OTHERWISE;
                        }

                        @Override
                        public void visitMethodInsn(int opcode, String methodOwner, String name, String descriptor, boolean isInterface) {
                            if (methodOwner.equals(owner)) {
                                calls.add(name + descriptor);
                            }
                            // a new empty collection of the class library
                            last = opcode == Opcodes.INVOKESPECIAL && methodOwner.equals(newType) && name.equals("<init>")
                                    && descriptor.equals("()V") && newType.startsWith("java/util/") ? new EmptyCollection(newType) : SET_OTHERWISE;
                            newType = null;
                        }

                        @Override
                        public void visitInvokeDynamicInsn(String name, String descriptor, Handle handle, Object... arguments) {
                            last = SET_OTHERWISE;
                        }

                        @Override
                        public void visitJumpInsn(int opcode, Label label) {
                            last = SET_OTHERWISE;
                        }

                        @Override
                        public void visitLabel(Label label) {
                            // a jump may land here
                            last = SET_OTHERWISE;
                        }
                    };
                }
            }, ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        }
        // what the initializer's calls into the class set, and collections it fills
        Set<String> reached = new HashSet<>();
        reached.add("<clinit>()V");
        for (String field : fieldsReadBy.getOrDefault("<clinit>()V", new HashSet<>())) {
            if (values.get(field) instanceof EmptyCollection) {
                values.put(field, SET_OTHERWISE);
            }
        }
        List<String> pending = new ArrayList<>(methodsCalledBy.getOrDefault("<clinit>()V", new HashSet<>()));
        while (!pending.isEmpty()) {
            String method = pending.remove(pending.size() - 1);
            if (!reached.contains(method) && methodsCalledBy.containsKey(method)) {
                reached.add(method);
                pending.addAll(methodsCalledBy.get(method));
                for (String field : fieldsSetBy.get(method)) {
                    values.put(field, SET_OTHERWISE);
                }
                for (String field : fieldsReadBy.get(method)) {
                    if (values.get(field) instanceof EmptyCollection) {
                        values.put(field, SET_OTHERWISE);
                    }
                }
            }
        }
        reached.retainAll(readsContext);
        if (!reached.isEmpty()) {
            values.put(READS_APP_CONTEXT, true);
        }
        return values;
    }

    /** Key of staticInitialValues: the initializer reads the application's context. */
    private static final String READS_APP_CONTEXT = "<context>";

    /**
     * Runs the static initializer of a class again (what a new process does on its first use):
     * a copy of it in a hidden class of the same nest, which may set the class's private static
     * fields (its final ones stay as they are).
     */
    static void initializeAgain(Class<?> type) throws Exception {
        String owner = type.getName().replace('.', '/');
        Set<String> finals = new HashSet<>();
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) {
                finals.add(field.getName());
            }
        }
        ClassWriter writer = new ClassWriter(0);
        try (InputStream in = type.getClassLoader().getResourceAsStream(owner + ".class")) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9, writer) {
                @Override
                public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                    super.visit(version, Opcodes.ACC_PUBLIC | Opcodes.ACC_SUPER, owner + "$Again", null, "java/lang/Object", null);
                }

                @Override
                public void visitNestHost(String nestHost) {
                }

                @Override
                public void visitNestMember(String nestMember) {
                }

                @Override
                public void visitInnerClass(String name, String outerName, String innerName, int access) {
                }

                @Override
                public void visitOuterClass(String outer, String name, String descriptor) {
                }

                @Override
                public void visitPermittedSubclass(String permittedSubclass) {
                }

                @Override
                public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
                    return null;
                }

                @Override
                public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                    if (!name.equals("<clinit>")) {
                        return null;
                    }
                    return new MethodVisitor(Opcodes.ASM9, super.visitMethod(Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC, "run", "()V", null, null)) {
                        @Override
                        public void visitFieldInsn(int opcode, String fieldOwner, String field, String fieldDescriptor) {
                            if (opcode == Opcodes.PUTSTATIC && fieldOwner.equals(owner) && finals.contains(field)) {
                                super.visitInsn(fieldDescriptor.equals("J") || fieldDescriptor.equals("D") ? Opcodes.POP2 : Opcodes.POP);
                            } else {
                                super.visitFieldInsn(opcode, fieldOwner, field, fieldDescriptor);
                            }
                        }
                    };
                }
            }, 0);
        }
        Class<?> again = MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                .defineHiddenClass(writer.toByteArray(), true, MethodHandles.Lookup.ClassOption.NESTMATE).lookupClass();
        again.getMethod("run").invoke(null);
    }

    /** The process ends: its connection to the IM server with it (no reconnecting from a past test). */
    public void shutdown() {
        Object socket = ReflectionHelpers.getStaticField(SocketClient.class, "instance");
        if (socket != null) {
            ((SocketClient) socket).disconnectAndRelease();
        }
        // the IM connection goes with this phone, so that its closing reaches no later test's client
        EMClient.transport.logout(null);
        server.stop();
    }

    /** Starts the launcher activity of the manifest, as the home screen does. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent);
        return top();
    }

    /** Lets the app run for this long (on the app's clock), doing the system's part meanwhile. */
    public void run(long millis) {
        long step = 50;
        for (long done = 0; done < millis; done += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            system();
            try {
                // the servers, the app's network threads and Rx timers run on real time
                Thread.sleep(step);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        system();
    }

    private void system() {
        browse();
        surfaces();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            start(intent);
        }
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            startService(intent);
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        for (ServiceController<? extends Service> service : new ArrayList<>(services.values())) {
            if (shadowOf(service.get()).isStoppedBySelf()) {
                services.values().remove(service);
                service.destroy();
            }
        }
        for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
            if (controller.get().isFinishing()) {
                // as the system does: the finishing one pauses, the one below comes back, then
                // the finishing one stops and goes
                boolean wasTop = activities.get(activities.size() - 1) == controller;
                activities.remove(controller);
                if (resumed.remove(controller)) {
                    controller.pause();
                }
                // its result goes back before the one that asked for it resumes
                deliverResult(controller.get());
                if (wasTop && !activities.isEmpty()) {
                    bringBack(activities.get(activities.size() - 1));
                }
                if (!stopped.remove(controller)) {
                    controller.stop();
                }
                controller.destroy();
            }
        }
    }

    /** The activity in front that is resumed, and those stopped behind it. */
    private final Set<ActivityController<? extends Activity>> resumed = new HashSet<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();

    /** Lets app time pass at once (the app's timers on the main thread), as when the phone lies idle. */
    public void passTime(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        system();
    }

    /**
     * The hosts the app's code names by fixed addresses (the privacy text, the user agreement, the
     * diamond shop): this phone's hosts file points them at the stand-in server.
     */
    private static final Set<String> HOSTS = Set.of("live.example", "live.appsite.example", "web.appsite.example", "streamsite.example");

    /** Where this phone reaches an address: the stand-in server for its own and the hosts file's hosts, else nowhere (null). */
    private String reach(String url) {
        if (url.startsWith(server.baseUrl())) {
            return url;
        }
        Uri uri = Uri.parse(url);
        return uri.getHost() == null || !HOSTS.contains(uri.getHost()) ? null
                : server.baseUrl() + uri.getEncodedPath() + (uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery());
    }

    /**
     * The phone's web engine: a web view that was asked for a page the phone reaches (on the
     * stand-in server) gets it (the page's text is read as the user would read it) and hears that
     * it loaded. Pages of other hosts don't load: the phone has no other network.
     */
    private void browse() {
        List<WebView> webViews = new ArrayList<>();
        for (View window : windows()) {
            collectWebViews(window, webViews);
        }
        for (WebView web : webViews) {
            String url = shadowOf(web).getLastLoadedUrl();
            if (url == null || url.equals(loadedUrls.get(web)) || reach(url) == null) {
                continue;
            }
            loadedUrls.put(web, url);
            String html;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(reach(url)).openConnection();
                if (connection.getResponseCode() != 200) {
                    continue;
                }
                try (InputStream in = connection.getInputStream()) {
                    html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                continue;
            }
            Matcher title = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL).matcher(html);
            String body = html.replaceAll("(?s)<head>.*?</head>", " ").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
            pageTexts.put(web, body);
            WebViewClient client = shadowOf(web).getWebViewClient();
            WebChromeClient chrome = shadowOf(web).getWebChromeClient();
            if (client != null) {
                client.onPageStarted(web, url, null);
            }
            if (chrome != null) {
                chrome.onProgressChanged(web, 100);
                if (title.find()) {
                    chrome.onReceivedTitle(web, title.group(1).trim());
                }
            }
            if (client != null) {
                client.onPageFinished(web, url);
            }
        }
    }

    private final Map<WebView, String> loadedUrls = new WeakHashMap<>();
    private final Map<WebView, String> pageTexts = new WeakHashMap<>();

    /**
     * The phone's compositor: a SurfaceView or TextureView shown on screen gets its surface, the
     * size of the view. A SurfaceView loses it once it is no longer shown; a TextureView lets go of
     * its own when it leaves the window. Not a GLSurfaceView: this device has no GL to render into
     * it (the streaming stand-in gives its preview view no renderer).
     */
    private void surfaces() {
        List<View> views = new ArrayList<>();
        for (View window : windows()) {
            collectSurfaceViews(window, views);
        }
        for (View view : views) {
            if (!surfaces.containsKey(view) && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
                surfaces.put(view, createSurface(view));
            }
        }
        for (View view : new ArrayList<>(surfaces.keySet())) {
            if (view instanceof TextureView) {
                if (((TextureView) view).getSurfaceTexture() != surfaces.get(view)) {
                    surfaces.remove(view);
                }
            } else if (!view.isAttachedToWindow() || !view.isShown()) {
                destroySurface((Holder) surfaces.remove(view));
            }
        }
    }

    private final Map<View, Object> surfaces = new WeakHashMap<>();

    private static Object createSurface(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (view instanceof TextureView) {
            SurfaceTexture texture = new SurfaceTexture(0);
            texture.setDefaultBufferSize(width, height);
            ReflectionHelpers.setField(view, "mSurface", texture);
            TextureView.SurfaceTextureListener listener = ((TextureView) view).getSurfaceTextureListener();
            if (listener != null) {
                listener.onSurfaceTextureAvailable(texture, width, height);
            }
            return texture;
        }
        // the view's holder, with the callbacks the app gave it, now holding a surface
        ShadowSurfaceView shadow = Shadow.extract(view);
        Holder holder = new Holder(width, height);
        for (SurfaceHolder.Callback callback : shadow.getFakeSurfaceHolder().getCallbacks()) {
            holder.addCallback(callback);
        }
        ReflectionHelpers.setField(shadow, "fakeSurfaceHolder", holder);
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, width, height);
        return holder;
    }

    private static void destroySurface(Holder holder) {
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceDestroyed(holder);
        }
        holder.surface.release();
    }

    /** A SurfaceView's holder once its surface exists (Robolectric's holds none). */
    private static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
        final Surface surface = new Surface(new SurfaceTexture(0));
        final Rect frame;

        Holder(int width, int height) {
            frame = new Rect(0, 0, width, height);
        }

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(frame);
        }
    }

    private static void collectSurfaceViews(View view, List<View> views) {
        if (view instanceof SurfaceView && !(view instanceof GLSurfaceView) || view instanceof TextureView) {
            views.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectSurfaceViews(group.getChildAt(i), views);
            }
        }
    }

    private static void collectWebViews(View view, List<WebView> webViews) {
        if (view instanceof WebView) {
            webViews.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWebViews(group.getChildAt(i), webViews);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        // a component of another app (WeChat...) is resolved like an implicit intent: not on this device
        String name = intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName())
                ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !info.activityInfo.packageName.equals(app.getPackageName())) {
                // another app's screen (browser, settings, market...): not on this device, or not run here
                System.out.println("[device] no activity for " + intent);
                elsewhere.add(intent);
                return;
            }
            name = info.activityInfo.name;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            Activity current = top();
            List<ActivityController<? extends Activity>> behind = new ArrayList<>(resumed);
            for (ActivityController<? extends Activity> controller : behind) {
                controller.pause();
            }
            resumed.clear();
            ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent);
            if (current != null) {
                callers.put(started.get(), current);
            }
            started.setup();
            activities.add(started);
            resumed.add(started);
            for (ActivityController<? extends Activity> controller : behind) {
                if (!controller.get().isFinishing()) {
                    controller.stop();
                    stopped.add(controller);
                }
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(intent.toString(), e);
        }
    }

    /** A finished activity's result goes back to the activity that started it for one. */
    private void deliverResult(Activity finished) {
        Activity caller = callers.remove(finished);
        if (caller != null && !caller.isFinishing()) {
            try {
                shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            } catch (RuntimeException notStartedForResult) {
                // started without asking for a result
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> service = services.get(name);
        try {
            if (service == null) {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, services.size());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(intent.toString(), e);
        }
    }

    /** Lets the app run until the view is on screen, and returns it. */
    public View await(String idName, long millis) {
        for (long waited = 0; ; waited += 100) {
            View view = find(idName);
            if (view != null) {
                return view;
            }
            if (waited >= millis) {
                throw new AssertionError("no view " + idName + " on screen: " + texts());
            }
            run(100);
        }
    }

    /** Lets the app run until a text (or the last toast) contains this. */
    public void awaitText(String text, long millis) {
        for (long waited = 0; !shows(text); waited += 100) {
            if (waited >= millis) {
                throw new AssertionError("no text " + text + " on screen: " + texts());
            }
            run(100);
        }
    }

    public boolean shows(String text) {
        for (String shown : texts()) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the view with this id, then lets the app run a moment. */
    public View click(String idName) {
        View view = find(idName);
        if (view == null) {
            throw new AssertionError("no view " + idName + " on screen: " + texts());
        }
        view.performClick();
        run(300);
        return view;
    }

    /** Taps this view, then lets the app run a moment. */
    public void tap(View view) {
        view.performClick();
        run(300);
    }

    /**
     * A finger's tap on the middle of the view where the screen shows it: it reaches whatever lies
     * on top there, so a view that is covered, or drawn 0 px high, does not hear it. A view further
     * down a scrolling page is scrolled to first, as a finger would.
     */
    public void tapOnScreen(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        run(100);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        run(300);
    }

    /** Taps the text (or the row it sits in), then lets the app run a moment. */
    public View clickText(String text) {
        View view = findText(text);
        if (view == null) {
            throw new AssertionError("no text " + text + " on screen: " + texts());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        run(300);
        return view;
    }

    public void type(String idName, String text) {
        View view = find(idName);
        if (!(view instanceof TextView)) {
            throw new AssertionError("no field " + idName + " on screen: " + texts());
        }
        ((TextView) view).setText(text);
    }

    /** The user taps Allow on the permission dialog the front screen asked for last. */
    public void allowPermissions() {
        Activity activity = top();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.requestedPermissions.length]);
        // as the system's dialog answers: a result for the permissions request, all granted
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                ReflectionHelpers.ClassParameter.from(String.class, "@android:requestPermissions:"),
                ReflectionHelpers.ClassParameter.from(int.class, asked.requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, answer),
                ReflectionHelpers.ClassParameter.from(String.class, "permission"));
        run(300);
    }

    /** The back key. */
    public void back() {
        top().onBackPressed();
        run(300);
    }

    /** The home key: the app goes to the background, the activity in front pauses and stops. */
    public void home() {
        ActivityController<? extends Activity> front = activities.get(activities.size() - 1);
        if (resumed.remove(front)) {
            front.pause();
        }
        if (stopped.add(front)) {
            front.stop();
        }
        run(300);
    }

    /** The app opened again from the home screen: the activity in front comes back as it was. */
    public void reopen() {
        bringBack(activities.get(activities.size() - 1));
        run(300);
    }

    /** An activity comes to the front again: restarted if it was stopped, then resumed. */
    private void bringBack(ActivityController<? extends Activity> controller) {
        if (stopped.remove(controller)) {
            controller.restart();
        }
        if (resumed.add(controller)) {
            controller.resume();
        }
    }

    /** Drags a finger across the view, from its middle by dx, dy pixels. */
    public void swipe(View view, float dx, float dy) {
        swipe(view, view.getWidth() / 2f, view.getHeight() / 2f, dx, dy);
    }

    /** Drags a finger across the view, from x, y by dx, dy pixels. */
    public void swipe(View view, float x, float y, float dx, float dy) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE, x + dx * step / 5, y + dy * step / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        run(300);
    }

    public String text(String idName) {
        View view = find(idName);
        if (!(view instanceof TextView)) {
            throw new AssertionError("no text view " + idName + " on screen: " + texts());
        }
        return ((TextView) view).getText().toString();
    }

    /**
     * A user's way in: launches the app, agrees to the privacy terms, ticks the protocol on the
     * guide screen and logs in with phone and password, up to the main screen.
     */
    public void login(String phone, String password) {
        launch();
        await("btn_agree", 5000).performClick();
        await("tv_protocol_tips", 5000).performClick();
        click("btn_login");
        await("et_account", 3000);
        type("et_account", phone);
        type("et_password", password);
        click("btn_login");
        await("zhaixin_btn", 8000);
    }

    /** The page on top of the front activity's page stack (the fragment the user sees), or null. */
    public Fragment page() {
        Activity top = top();
        return top instanceof RootActivity ? ReflectionHelpers.<Fragment>callInstanceMethod(top, "getTopFragment") : null;
    }

    /** The activity in front. */
    public Activity top() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** The windows on screen, back to front: the activity's, then dialogs and popups. */
    public List<View> windows() {
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
        List<View> shown = new ArrayList<>();
        for (View view : views) {
            if (view.isShown() && view.getWidth() > 0) {
                shown.add(view);
            }
        }
        return shown;
    }

    /** The texts a user sees, window by window, and the last toast. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            collect(window, texts);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            texts.add("[toast] " + toast);
        }
        return texts;
    }

    private void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (pageTexts.containsKey(view)) {
            texts.add("[web] " + pageTexts.get(view));
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen (activity window, then each dialog where its window sits) into a PNG. */
    public void screenshot(File file) throws IOException {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            return;
        }
        // a dialog shown in onCreate is added before its activity's window: activities first, by window type
        Collections.sort(windows, (a, b) -> Integer.compare(type(a), type(b)));
        View screen = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows) {
            int x = 0;
            int y = 0;
            if (window.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
                int gravity = params.gravity;
                x = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL
                        ? (bitmap.getWidth() - window.getWidth()) / 2 : params.x;
                y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL
                        ? (bitmap.getHeight() - window.getHeight()) / 2
                        : (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                        ? bitmap.getHeight() - window.getHeight() : params.y;
                if (window != screen && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
                }
            }
            canvas.save();
            canvas.translate(x, y);
            window.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private static int type(View window) {
        return window.getLayoutParams() instanceof WindowManager.LayoutParams
                ? ((WindowManager.LayoutParams) window.getLayoutParams()).type : 0;
    }

    /** The view with this id in the windows on screen, front first. */
    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = find(windows.get(i), id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The last shown view with this id (a page pushed later lies above the one it covers). */
    private static View find(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        View found = view.getId() == id ? view : null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View inChild = find(group.getChildAt(i), id);
                if (inChild != null) {
                    found = inChild;
                }
            }
        }
        return found;
    }

    /** The shown view whose text is this, front window first. */
    public View findText(String text) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = findText(windows.get(i), text);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

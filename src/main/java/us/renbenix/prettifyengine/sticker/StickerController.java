/*
 * Drives 2D stickers and face-shaping points for camera preview frames by switching the current
 * strategy between a config state and a face state. onPreviewFrame lazily builds the config, face
 * detector and rotation helper from the first CameraInfo, then runs detection, calls make() on the
 * current state and pushes shaping points. applySticker picks the config state and binds material
 * layers to each face. The next frame's make() hands the sticker to a background thread, which
 * sends per-layer maps to the engine and then selects the face state. After that, each frame's
 * make() sends the face-layer transitions and any action-triggered transitions.
 */
package us.renbenix.prettifyengine.sticker;

import android.content.Context;
import android.graphics.PointF;
import android.os.ConditionVariable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import us.renbenix.facedetector.RotationHelper;
import us.renbenix.facedetector.refactor.FaceInfoBuilder;
import us.renbenix.facedetector.refactor.Frame;
import us.renbenix.facedetector.sticker.StickerDetail;
import us.renbenix.facedetector.sticker.StickerFaceInfo;
import us.renbenix.facedetector.sticker.StickerLocationManager;
import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine;
import us.renbenix.prettifyengine.entity.CameraInfo;
import us.renbenix.prettifyengine.entity.SkNative;
import us.renbenix.prettifyengine.utils.LogUtils2;

public class StickerController {
    private PGSkinPrettifyEngine engine;
    /**
     * Null until useConfigState or useFaceState sets it, and makeState skips frames while it is
     * null; callers in this class set a state before updateSticker2 reaches it.
     */
    private IStickerState state;
    /**
     * Shared with the face detector: it owns the per-face StickerFaceInfo list, which
     * bindMaterials fills with layers and the detector fills with face geometry.
     */
    private StickerLocationManager locationManager;
    private StickerFaceDetector faceDetector;
    /**
     * faceDetector and orientationHelper are created together on the first preview frame, so the
     * orientation methods check only this one before using both.
     */
    private RotationHelper orientationHelper;
    private Context context;

    /**
     * These three instances are fixed, and state only ever points at the first two;
     * facePointsState is used directly by applySlim and updateFacePoints.
     */
    private IStickerState configState;
    private IStickerState faceStickerState;
    private IStickerState facePointsState;

    private final StickerConfigThread configThread;
    private IStickerConfigCallback configCallback;
    /**
     * enqueue and shutdown open this signal, and the config thread closes it before each wait, so
     * only an open that comes after that close releases the next wait.
     */
    private ConditionVariable configSignal = new ConditionVariable();
    /**
     * Filled once from the first frame's CameraInfo; later frames with other sizes or orientations
     * do not change it.
     */
    private StickerConfig config;

    public StickerController(Context context, PGSkinPrettifyEngine engine) {
        this.context = context;
        this.engine = engine;
        configState = new ConfigStickerState();
        faceStickerState = new FaceStickerState();
        facePointsState = new FacePointsState();
        configThread = new StickerConfigThread(2);
        // The thread starts waiting right away, and its loop ends only after release() calls
        // shutdown().
        configThread.start();
        locationManager = new StickerLocationManager();
        // The detector never copies more detected faces than this manager's face list holds.
        locationManager.initStickerFaceCount(2);
    }

    public synchronized void onPreviewFrame(byte[] frameData, CameraInfo cameraInfo) {
        if (config == null) {
            config = new StickerConfig();
            config.previewWidth = cameraInfo.previewWidth;
            config.previewHeight = cameraInfo.previewHeight;
            config.cameraOrientation = cameraInfo.cameraOri;
            config.screenOrientation = cameraInfo.screenOri;
            config.isFront = cameraInfo.isFront;
            faceDetector = new StickerFaceDetector(context, this, config, locationManager);
            orientationHelper = new RotationHelper();
            orientationHelper.setDeviceOrientation(cameraInfo.cameraOri);
        }
        Frame frame = new Frame();
        frame.data = frameData;
        frame.width = cameraInfo.previewWidth;
        frame.height = cameraInfo.previewHeight;
        frame.mirrored = cameraInfo.isFront;
        int mPreviewOrientation = cameraInfo.cameraOri;
        frame.format = cameraInfo.screenOri;
        // Results come back through StickerFaceDetector.onFaceDetectFinish, which calls
        // updateFaceInfo and updateFacePoints. Those lock this same monitor: a callback on this
        // thread re-enters it, and one on another thread waits until this frame finishes.
        faceDetector.detect(frame, 0);
        // make() acts on whatever face list and action were last stored by the detector callbacks.
        makeState();
        applySlim();
    }

    public void applySticker(SkNative sticker) {
        // The config state must be current before updateSticker2, so that the sticker lands in
        // ConfigStickerState and the next frame's make() enqueues it. A null sticker skips layer
        // binding, but once a sticker has been sent it still reaches the config thread, which then
        // sends an empty config array.
        useConfigState();
        updateSticker2(sticker);
        if (sticker != null) {
            bindMaterials(sticker.itemList, locationManager.getFaceList());
        }
    }

    /**
     * Sends the last stored shaping points on every frame while the shaping flag is set, whichever
     * sticker state is current.
     */
    private void applySlim() {
        if (!LogUtils2.shapingEnabled) {
            return;
        }
        facePointsState.slim();
    }

    private void makeState() {
        synchronized (this) {
            if (state == null) {
                return;
            }
            state.make();
        }
    }


    /**
     * Stops detection first, then ends the config thread; the thread wakes from its wait and exits
     * at its next check of the running flag.
     */
    public void release() {
        if (faceDetector != null) {
            faceDetector.release();
        }
        configThread.shutdown();
    }

    /**
     * Passes the orientation through the helper's snapping. Only when the snapped angle changes
     * does it recompute the display angle for the detector and return the snapped value;
     * otherwise, and before the first frame, it returns the input unchanged.
     */
    public int adjustOrientation(int orientation, Boolean isFront) {
        if (orientationHelper == null) {
            return orientation;
        }
        int lastAngle = orientationHelper.getSnappedAngle();
        orientationHelper.setSnappedAngle(orientation);
        int currentAngle = orientationHelper.getSnappedAngle();
        if (lastAngle != currentAngle) {
            int previewOrientation = orientationHelper.computeDisplayAngle(isFront);
            faceDetector.setCameraOrientation(previewOrientation);
            return currentAngle;
        }
        return orientation;
    }

    /**
     * Unlike adjustOrientation, this sets the device orientation rather than the snapped angle and
     * always pushes a fresh display angle; it does nothing before the first frame.
     */
    public void setOrientation(int orientation, Boolean isFront) {
        if (orientationHelper == null) {
            return;
        }
        orientationHelper.setDeviceOrientation(orientation);
        int previewOrientation = orientationHelper.computeDisplayAngle(isFront);
        faceDetector.setCameraOrientation(previewOrientation);
    }

    /**
     * Only ConfigStickerState keeps the sticker and the other states ignore it, so the config
     * thread's call after it switches to the face state changes nothing.
     */
    public void updateSticker2(SkNative sn) {
        synchronized (this) {
            state.updateSticker(sn);
        }
    }

    /**
     * Face lists that arrive while the config state is current are dropped; only the face state
     * stores them for make().
     */
    public void updateFaceInfo(List<StickerFaceInfo> faceInfoList) {
        synchronized (this) {
            if (state == faceStickerState) {
                state.updateStickerFaceParam(faceInfoList);
            }
        }
    }

    /**
     * The preview sizes are passed height-first unless usePreviewSize is set, the same swap the
     * detector uses for computeStickerInfo; for example, a 640x480 preview gives 480 and 640 by
     * default.
     */
    public void updateFacePoints(float[] facePoints) {
        synchronized (this) {
            if (!LogUtils2.usePreviewSize) {
                facePointsState.updateFaceParam(facePoints, config.previewHeight, config.previewWidth);
            } else {
                facePointsState.updateFaceParam(facePoints, config.previewWidth, config.previewHeight);
            }
        }
    }

    /**
     * As with face lists, an action that arrives while the config state is current is discarded.
     */
    public void updateFaceAction(String action) {
        synchronized (this) {
            if (state == faceStickerState) {
                state.updateStickerFaceAction(action);
            }
        }
    }

    /**
     * Called from the config thread once the engine has the new layer config; from then on make()
     * sends face transitions.
     */
    public void useFaceState() {
        synchronized (this) {
            state = faceStickerState;
        }
    }

    public void useConfigState() {
        synchronized (this) {
            state = configState;
        }
    }

    /**
     * Sends a transition with the final flag true for each layer whose control action equals the
     * action that FaceStickerState.make just consumed. transitionCount counts every layer across
     * all faces, matched or not, so the index passed is the layer's overall position; with two
     * faces of three layers each, the second face's first layer gets 3.
     */
    private void applyStickerTransitions(List<StickerFaceInfo> faces, String action) {
        if (faces == null || TextUtils.isEmpty(action)) {
            return;
        }
        int transitionCount = 0;
        for (int faceIndex = 0; faceIndex < faces.size(); ++faceIndex) {
            StickerFaceInfo face = faces.get(faceIndex);
            // Layers are looked up by the integer keys 0..size-1 that bindMaterials assigns.
            for (int stickerIndex = 0; stickerIndex < face.stickerLayerInfo.size(); ++stickerIndex) {
                StickerDetail sticker = face.stickerLayerInfo.get(stickerIndex);
                if (sticker.control != null && action.equals(sticker.control.action)) {
                    engine.Set2DStickerTransition(
                            sticker.mNormalizationX, sticker.mNormalizationY, 0f,
                            sticker.mStickerTexScaleX, sticker.mStickerTexScaleY,
                            sticker.mFaceDegree,
                            stickerIndex, transitionCount, true);
                }
                ++transitionCount;
            }
        }
    }

    /**
     * 将cloud按照layerid绑定到detail
     */
    private void bindMaterials(List<SkNative.MaterialInfo> itemList, List<StickerFaceInfo> faces) {
        // Every face gets a fresh map, so a null item list leaves all faces with no layers. Null
        // items are skipped without using a key, which keeps keys dense from 0 in the same order
        // buildConfigMaps compacts its array; layer key i therefore matches engine config i. For
        // example, items [a, null, b] give keys 0 for a and 1 for b.
        for (StickerFaceInfo face : faces) {
            face.stickerLayerInfo = new LinkedHashMap<>();
            if (itemList == null) {
                continue;
            }

            int layerIndex = 0;
            for (SkNative.MaterialInfo item : itemList) {
                if (item == null) {
                    continue;
                }
                StickerDetail stickerDetail = new StickerDetail();
                boolean hasTransition = "B".equals(item.type);
                stickerDetail.type = item.type;
                String stickerFileName = item.stickerPath;
                stickerDetail.stickerTextRelaWidth = item.width;
                stickerDetail.stickerTextRelaHeight = item.height;
                stickerDetail.stickerTextAbsWidth = item.dimenW;
                stickerDetail.stickerTextAbsHeight = item.dimenH;
                stickerDetail.stickerTextureVx = item.x;
                stickerDetail.stickerTextureVy = item.y;
                // The control is kept so that applyStickerTransitions can match detected actions
                // against each layer.
                stickerDetail.control = item.control;
                face.stickerLayerInfo.put(layerIndex, stickerDetail);
                layerIndex++;
            }
        }
    }

    public static class StickerConfig {
        public int previewWidth;
        public int previewHeight;
        public int cameraOrientation;
        public int screenOrientation;
        public Boolean isFront;
    }

    /**
     * Invoked on the config thread after the engine has received the config and the face state is
     * active, when a callback has been set.
     */
    public interface IStickerConfigCallback {
        void onConfigFinish(SkNative sticker);
    }

    /**
     * Builds the config maps and calls Set2DStickerConfig on this thread rather than the frame
     * caller's thread. It handles one pending sticker at a time, and an enqueue that comes before
     * the thread wakes replaces the older sticker.
     */
    private class StickerConfigThread extends Thread {
        /**
         * Guarded by this thread object's monitor, not the controller's. It is not cleared after
         * processing, which is what lets a later null enqueue through.
         */
        private SkNative pendingSticker;
        private AtomicBoolean running = new AtomicBoolean(true);

        public StickerConfigThread(int index) {
        }

        @Override
        public void run() {
            super.run();
            while (running.get()) {
                // Closing before blocking discards any earlier open, so the thread waits for the
                // next enqueue or shutdown.
                configSignal.close();
                configSignal.block();
                // A wake-up caused by shutdown exits here before anything is sent to the engine.
                if (!running.get()) {
                    break;
                }
                SkNative sticker;
                // This empty default means a null sticker, or one with a null item list, sends an
                // empty config to the engine.
                Map<String, String>[] layerConfigs = new HashMap[0];
                synchronized (this) {
                    sticker = pendingSticker;
                }
                if (sticker != null) {
                    Map<String, String>[] configs = buildConfigMaps(sticker);
                    if (configs != null) layerConfigs = configs;
                }
                // The engine gets the config before finishConfig switches to the face state, so
                // face transitions only start once the layer config is in place.
                engine.Set2DStickerConfig(layerConfigs);
                finishConfig(sticker);
            }
        }

        private void finishConfig(SkNative sn) {
            useFaceState();
            updateSticker2(sn);
            if (configCallback != null) {
                configCallback.onConfigFinish(sn);
            }
        }

        /**
         * Called by ConfigStickerState.make on every frame while the config state is current. A
         * null is dropped only when nothing non-null is pending. For example, after sticker A,
         * enqueue(null) stores null and wakes the thread, which sends an empty config; later null
         * calls then return early.
         */
        public void enqueue(SkNative sticker) {
            synchronized (this) {
                if (pendingSticker == null && sticker == null) {
                    return;
                }
                pendingSticker = sticker;
            }
            configSignal.open();
        }

        /**
         * Opening the signal wakes a blocked thread so it can see the cleared flag.
         */
        public void shutdown() {
            running.set(false);
            configSignal.open();
        }

        /**
         * Builds one map per non-null item, in list order. pngKey carries item.encrypt, items of type
         * "B" get type "back", and the action flag and playCount are added only for a non-empty
         * control action.
         */
        private Map<String, String>[] buildConfigMaps(SkNative sticker) {
            Map<String, String>[] configs;
            List<SkNative.MaterialInfo> items = sticker.itemList;
            if (items != null) {
                configs = new HashMap[items.size()];
                int count = 0;
                for (int i = 0; i < items.size(); ++i) {
                    SkNative.MaterialInfo item = items.get(i);
                    if (item == null) {
                        continue;
                    }
                    String stickerFileName = item.stickerPath;
                    String encrypt = item.encrypt;

                    HashMap<String, String> config = new HashMap<>();
                    config.put("pngPath", stickerFileName);
                    config.put("pngKey", encrypt);
                    boolean isHintSticker = "B".equals(item.type);
                    if (isHintSticker) {
                        config.put("type", "back");
                    }

                    if (item.control != null && !TextUtils.isEmpty(item.control.action)) {
                        config.put("isNeedActionSticker", "1");
                        // times is written as a decimal string, so 3 becomes "3".
                        config.put("playCount", String.valueOf(item.control.times));
                    }
                    configs[count++] = config;
                }
                // The array is sized for every item, then trimmed to the non-null count so skipped
                // items leave no null slots.
                configs = Arrays.copyOf(configs, count);
            } else {
                // The caller falls back to an empty array when it gets this null.
                configs = null;
            }
            return configs;
        }
    }

    /**
     * The controller forwards frame and detection events to the current state, and each
     * implementation acts only on the calls it needs and ignores the rest. The controller does not
     * read the booleans returned by make and slim.
     */
    interface IStickerState {
        boolean make();

        void updateStickerFaceParam(List<StickerFaceInfo> faceInfoList);

        void updateFaceParam(float[] facePoints, int width, int height);

        void updateSticker(SkNative sn);

        void updateStickerFaceAction(String action);

        boolean slim();
    }

    private class FaceStickerState implements IStickerState {
        /**
         * The latest face list from the detector, replaced as a whole under this state's monitor.
         */
        private List<StickerFaceInfo> faceInfos;

        private String pendingAction;

        /**
         * Takes a snapshot of the face list and the pending action under this state's monitor,
         * clearing the action so it drives action transitions on one frame only. Engine calls run
         * after the lock is released. Returns false and does nothing until a face list has
         * arrived.
         */
        @Override
        public boolean make() {
            List<StickerFaceInfo> faces;
            String actionCopy = null;
            synchronized (this) {
                faces = faceInfos;
                if (!TextUtils.isEmpty(pendingAction)) {
                    actionCopy = new String(pendingAction);
                    pendingAction = null;
                }
            }
            if (faces == null) {
                return false;
            }
            applyTransitions(faces);
            applyStickerTransitions(faces, actionCopy);
            return true;
        }

        @Override
        public void updateStickerFaceParam(List<StickerFaceInfo> faceInfoList) {
            synchronized (this) {
                faceInfos = faceInfoList;
            }
        }

        @Override
        public void updateFaceParam(float[] facePoints, int width, int height) {

        }

        @Override
        public void updateSticker(SkNative sn) {

        }

        @Override
        public void updateStickerFaceAction(String action) {
            // Overwrites any action that make() has not yet consumed, so only the latest action
            // before a frame takes effect.
            pendingAction = action;
        }

        @Override
        public boolean slim() {
            return false;
        }

        /**
         * Sends a positioning transition (final flag false) for each non-null layer whose
         * normalized X or Y is non-zero. Unlike applyStickerTransitions, the counter advances only
         * for layers actually sent; for example, layers [placed, zero, placed] get counts 0 and 1.
         */
        private void applyTransitions(List<StickerFaceInfo> faces) {
            int transitionCount = 0;
            for (int faceIndex = 0; faceIndex < faces.size(); ++faceIndex) {
                StickerFaceInfo face = faces.get(faceIndex);
                for (int stickerIndex = 0; stickerIndex < face.stickerLayerInfo.size(); ++stickerIndex) {
                    StickerDetail sticker = face.stickerLayerInfo.get(stickerIndex);
                    if (sticker == null) {
                        continue;
                    }
                    if (sticker.mNormalizationX != 0 || sticker.mNormalizationY != 0) {
                        engine.Set2DStickerTransition(
                                sticker.mNormalizationX, sticker.mNormalizationY, 0f,
                                sticker.mStickerTexScaleX, sticker.mStickerTexScaleY, sticker.mFaceDegree,
                                stickerIndex, transitionCount, false);
                        ++transitionCount;
                    }
                }
            }
        }
    }

    /**
     * Holds the sticker from applySticker and re-enqueues it on every frame until the config
     * thread switches to the face state.
     */
    private class ConfigStickerState implements IStickerState {
        private SkNative pendingSticker;

        @Override
        public boolean make() {
            configThread.enqueue(pendingSticker);
            return true;
        }

        @Override
        public void updateStickerFaceParam(List<StickerFaceInfo> faceInfoList) {

        }

        @Override
        public void updateFaceParam(float[] facePoints, int width, int height) {

        }

        @Override
        public void updateSticker(SkNative sn) {
            pendingSticker = sn;
        }

        @Override
        public void updateStickerFaceAction(String action) {

        }

        @Override
        public boolean slim() {
            return false;
        }
    }

    /**
     * Keeps the engine's shaping inputs: two five-point sets, a 33-point contour, and a point
     * holding the frame size. updateFaceParam fills them from detector callbacks and slim() reads
     * them on the frame path, both under this state's monitor.
     */
    private class FacePointsState implements IStickerState {
        private volatile ArrayList<PointF> pointSetA = new ArrayList<>();
        private volatile ArrayList<PointF> pointSetB = new ArrayList<>();
        private volatile ArrayList<PointF> contourPoints = new ArrayList<>();
        private volatile PointF centerPoint = new PointF();
        /**
         * Stays false until the first landmarks arrive, so slim() sends nothing before then.
         */
        private volatile boolean ready = false;

        @Override
        public boolean slim() {
            synchronized (this) {
                if (!ready) {
                    return false;
                }
                return engine.SetFacialPointsForShaping(centerPoint, pointSetA, pointSetB, contourPoints);
            }
        }

        @Override
        public void updateFaceParam(float[] facePoints, int width, int height) {
            synchronized (this) {
                // The state works on a copy so that the flip below does not write into the
                // detector's array.
                float[] facePointsCopy = new float[facePoints.length];
                System.arraycopy(facePoints, 0, facePointsCopy, 0, facePoints.length);

                if (!LogUtils2.usePreviewSize) {
                    flipYCoordinates(facePointsCopy);
                }
                // This holds the width and height the controller passes, not a midpoint; for
                // example, 480 and 640 by default for a 640x480 preview.
                centerPoint.set(width, height);

                // The lists start empty and are filled once to their fixed sizes; later calls
                // reuse the same PointF objects.
                if (pointSetA.size() < 5) {
                    for (int i = 0; i < 5; ++i) {
                        pointSetA.add(new PointF());
                    }
                }

                if (pointSetB.size() < 5) {
                    for (int i = 0; i < 5; ++i) {
                        pointSetB.add(new PointF());
                    }
                }

                if (contourPoints.size() < 33) {
                    for (int i = 0; i < 33; ++i) {
                        contourPoints.add(new PointF());
                    }
                }

                // Each slot is set from FaceInfoBuilder's accessors, with first argument 0 and a
                // landmark index; the slot order within each set is the order the engine receives.
                pointSetA.get(0).set(
                        FaceInfoBuilder.getPointX(0, 104, facePointsCopy),
                        FaceInfoBuilder.getPointY(0, 104, facePointsCopy));
                pointSetA.get(1).set(
                        FaceInfoBuilder.getPointX(0, 55, facePointsCopy),
                        FaceInfoBuilder.getPointY(0, 55, facePointsCopy));
                pointSetA.get(2).set(
                        FaceInfoBuilder.getPointX(0, 72, facePointsCopy),
                        FaceInfoBuilder.getPointY(0, 72, facePointsCopy));
                pointSetA.get(3).set(
                        FaceInfoBuilder.getPointX(0, 52, facePointsCopy),
                        FaceInfoBuilder.getPointY(0, 52, facePointsCopy));
                pointSetA.get(4).set(
                        FaceInfoBuilder.getPointX(0, 73, facePointsCopy),
                        FaceInfoBuilder.getPointY(0, 73, facePointsCopy));

                pointSetB.get(0).set(
                        FaceInfoBuilder.getPointX(0, 105, facePointsCopy),
                        FaceInfoBuilder.getPointY(0, 105, facePointsCopy));
                pointSetB.get(1).set(
                        FaceInfoBuilder.getPointX(0, 58, facePointsCopy),
                        FaceInfoBuilder.getPointY(0, 58, facePointsCopy));
                pointSetB.get(2).set(
                        FaceInfoBuilder.getPointX(0, 75, facePointsCopy),
                        FaceInfoBuilder.getPointY(0, 75, facePointsCopy));
                pointSetB.get(3).set(
                        FaceInfoBuilder.getPointX(0, 61, facePointsCopy),
                        FaceInfoBuilder.getPointY(0, 61, facePointsCopy));
                pointSetB.get(4).set(
                        FaceInfoBuilder.getPointX(0, 76, facePointsCopy),
                        FaceInfoBuilder.getPointY(0, 76, facePointsCopy));

                // Contour slots take landmark indices 0 to 32 in order.
                for (int i = 0; i < 33; ++i) {
                    contourPoints.get(i).set(FaceInfoBuilder.getPointX(0, i, facePointsCopy),
                            FaceInfoBuilder.getPointY(0, i, facePointsCopy));
                }

                ready = true;
            }
        }

        /**
         * Replaces every odd-index entry v with config.previewWidth - v and leaves even-index
         * entries untouched; for example, with previewWidth 640, 100 becomes 540.
         */
        private void flipYCoordinates(float[] facePointsCopy) {
            for (int i = 1; i < facePointsCopy.length; i += 2) {
                facePointsCopy[i] = config.previewWidth - facePointsCopy[i];
            }
        }

        @Override
        public void updateStickerFaceParam(List<StickerFaceInfo> faceInfoList) {

        }

        @Override
        public void updateSticker(SkNative sn) {

        }

        @Override
        public boolean make() {
            return false;
        }

        @Override
        public void updateStickerFaceAction(String action) {

        }
    }

}

/*
 * Packs one engine call as an enum type plus untyped arguments. run() switches on the type, casts
 * each argument by position, calls the shared LocalPrettifyEngine, and stores any return value in
 * the one result field that call uses. Callers build an action, run it, then read the getter that
 * matches the type. The getters give false, 0 or null before run() and for calls that return
 * nothing.
 */
package us.renbenix.prettifyengine.assist;

import android.content.Context;

import java.nio.ByteBuffer;

import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine;
import us.renbenix.prettifyengine.entity.CameraInfo;

/**
 * 在引擎线程上执行的一次引擎调用，结果在run()之后读取
 */
public class PGAction {

    /**
     * Each constant has exactly one case in run(); a new constant without a case runs as a silent
     * no-op.
     */
    public enum ParamType {
        PGRenderManager, prePare, setCameraInfo, onCameraOriChanged, InitialiseEngine3, SetSizeForAdjustInput,
        SetOutputFormat, SetSkinSoftenAlgorithm, SetOrientForAdjustInput, SetInputFrameByTexture3, RunEngine,
        GetOutputToScreen, SetColorFilterStrength, SetSkinColor, SetOutputOrientation, SetSkinSoftenStrength,
        release, SkinSoftenGetResult, GetOutputTextureID, SetColorFilterByName, renderSticker, Switch2DStickerWH,
        SetFaceShapingParam, setUseBigEyeSlimFace
    }

    /**
     * The facade keeps its state static, so one instance serves every action.
     */
    private static final LocalPrettifyEngine engine = new LocalPrettifyEngine();

    private final ParamType type;
    /**
     * Positional arguments whose order and boxed types each case fixes. A wrong type throws
     * ClassCastException, too few arguments throw ArrayIndexOutOfBoundsException, and a null
     * Integer or Boolean throws NullPointerException when unboxed.
     */
    private final Object[] params;
    /**
     * Because type is final, an instance only ever writes one of these three fields.
     */
    private boolean booleanResult;
    private int intResult;
    private ByteBuffer bufferResult;

    /**
     * Arguments are boxed as passed, so new PGAction(ParamType.SetSkinColor, 0.5f, 0.4f, 0.3f)
     * works, while 0.5 without the f boxes to Double and fails the Float cast.
     */
    public PGAction(ParamType type, Object... params) {
        this.type = type;
        this.params = params;
    }

    public void run() {
        switch (type) {
            case PGRenderManager:
                // params[0] must be a Context.
                engine.init((Context) params[0]);
                break;
            case prePare:
                engine.applyStickerConfig();
                break;
            case setCameraInfo:
                engine.setCameraInfo((CameraInfo) params[0]);
                break;
            case onCameraOriChanged:
                // Expects an Integer, then a Boolean.
                engine.onCameraOriChanged((Integer) params[0], (Boolean) params[1]);
                break;
            case InitialiseEngine3:
                // Expects a String, a Boolean and a byte array, in that order; the call's success
                // lands in booleanResult.
                booleanResult = engine.initialiseEngine((String) params[0], (Boolean) params[1], (byte[]) params[2]);
                break;
            case SetSizeForAdjustInput:
                booleanResult = engine.setSizeForAdjustInput((Integer) params[0], (Integer) params[1]);
                break;
            case SetOutputFormat:
                booleanResult = engine.setOutputFormat((PGSkinPrettifyEngine.PG_PixelFormat) params[0]);
                break;
            case SetSkinSoftenAlgorithm:
                booleanResult = engine.setSkinSoftenAlgorithm((PGSkinPrettifyEngine.PG_SoftenAlgorithm) params[0]);
                break;
            case SetOrientForAdjustInput:
                booleanResult = engine.setOrientForAdjustInput((PGSkinPrettifyEngine.PG_Orientation) params[0]);
                break;
            case SetInputFrameByTexture3:
                // Expects three Integers, in the order the engine method takes them.
                booleanResult = engine.setInputFrameByTexture((Integer) params[0], (Integer) params[1], (Integer) params[2]);
                break;
            case RunEngine:
                engine.runEngine();
                break;
            case GetOutputToScreen:
                booleanResult = engine.getOutputToScreen((Integer) params[0], (Integer) params[1]);
                break;
            case SetColorFilterStrength:
                booleanResult = engine.setColorFilterStrength((Integer) params[0]);
                break;
            case SetSkinColor:
                // Expects three Floats; doubles or ints fail the cast.
                booleanResult = engine.setSkinColor((Float) params[0], (Float) params[1], (Float) params[2]);
                break;
            case SetOutputOrientation:
                booleanResult = engine.setOutputOrientation((PGSkinPrettifyEngine.PG_Orientation) params[0]);
                break;
            case SetSkinSoftenStrength:
                booleanResult = engine.setSkinSoftenStrength((Integer) params[0]);
                break;
            case release:
                engine.release();
                break;
            case SkinSoftenGetResult:
                // The only call that fills bufferResult, which is read with getBufferResult.
                bufferResult = engine.skinSoftenGetResult();
                break;
            case GetOutputTextureID:
                // The only call that fills intResult.
                intResult = engine.getOutputTextureId();
                break;
            case SetColorFilterByName:
                booleanResult = engine.setColorFilterByName((String) params[0]);
                break;
            case renderSticker:
                engine.renderSticker((byte[]) params[0]);
                break;
            case Switch2DStickerWH:
                engine.switch2DStickerWH((Boolean) params[0]);
                break;
            case SetFaceShapingParam:
                engine.setFaceShapingParam((Integer) params[0], (Integer) params[1]);
                break;
            case setUseBigEyeSlimFace:
                engine.setUseBigEyeSlimFace((Boolean) params[0]);
                break;
        }
    }

    public boolean getBooleanResult() {
        return booleanResult;
    }

    public int getIntResult() {
        return intResult;
    }

    public ByteBuffer getBufferResult() {
        return bufferResult;
    }
}

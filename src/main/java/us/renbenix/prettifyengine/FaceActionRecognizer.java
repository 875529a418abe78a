/*
 * Keeps up to 40 recent landmark arrays plus the latest FaceInfo, and reports each action enabled
 * through addAction to a single listener. Callers push frames with pushFrame and then call
 * detectActions, which skips any action still within 500 ms of its last trigger. Mouth opening is
 * judged from the latest FaceInfo alone. Eyebrow raising compares consecutive landmark frames,
 * newest first, and runs only when the newest frames show little change in a brow-to-face width
 * ratio. The same name strings serve as flags, map keys and listener arguments.
 */
package us.renbenix.prettifyengine;

import android.support.v4.util.ArrayMap;

import us.renbenix.facedetector.FaceInfo;

/**
 * 根据最近若干帧的人脸关键点识别张嘴、挑眉动作
 */
public class FaceActionRecognizer {
    /**
     * Newest frame sits at index 0, because LimitedLinkedList.add inserts at the front; the list
     * holds at most 40 arrays.
     */
    private LimitedLinkedList<float[]> history;

    /**
     * Bit set of enabled actions; it starts at 0, so nothing is detected until addAction is
     * called.
     */
    private int actionFlags = 0;

    /**
     * Last trigger time in milliseconds per action name; a missing entry means the action has
     * never fired.
     */
    private ArrayMap<String, Long> lastTriggerTimes = new ArrayMap<>();
    private static FaceActionRecognizer instance;

    private FaceInfo faceInfo;

    private final static int ACTION_OPEN_MOUSE = 0x01;
    /**
     * Next bit after ACTION_OPEN_MOUSE, value 0x02, so both flags can be set together.
     */
    private final static int ACTION_RAISE_EYEBROW = ACTION_OPEN_MOUSE << 1;

    public interface FaceActionRecognizerListener {
        public void onFaceActionDetected(String action);
    }

    private FaceActionRecognizerListener listener = null;

    private FaceActionRecognizer() {
        history = new LimitedLinkedList<>(40);
    }

    public static synchronized FaceActionRecognizer getInstance() {
        if (instance == null)
            instance = new FaceActionRecognizer();
        return instance;
    }

    public void setListener(FaceActionRecognizerListener listener) {
        this.listener = listener;
    }

    /**
     * Unknown names are ignored, and returning this lets calls chain, as in
     * addAction("OPEN_MOUSE").addAction("RAISE_EYEBROW").
     */
    public FaceActionRecognizer addAction(String action) {
        if ("OPEN_MOUSE".equals(action)) {
            actionFlags |= ACTION_OPEN_MOUSE;
        } else if ("RAISE_EYEBROW".equals(action)) {
            actionFlags |= ACTION_RAISE_EYEBROW;
        }
        return this;
    }

    public void pushFrame(float[] shapeData, FaceInfo faceInfo) {
        if (shapeData != null) {
            // The copy keeps history stable if the caller reuses its array for the next frame.
            history.add(shapeData.clone());
        }

        // The FaceInfo is replaced even when shapeData is null, so mouth detection sees the one
        // passed in last.
        this.faceInfo = faceInfo;
    }

    private boolean isActionCooldownPassed(String action) {
        if (lastTriggerTimes.get(action) == null) {
            return true;
        }

        // Example: a trigger at 1000 ms checked at 1500 ms gives diff 500 and stays blocked, while
        // a check at 1501 ms passes.
        long diff = System.currentTimeMillis() - lastTriggerTimes.get(action);

        if (diff <= 500) {
            return false;
        }
        return true;
    }

    public void detectActions() {
        // With no landmark frame pushed yet, neither action is checked, including the mouth check
        // that reads only faceInfo.
        if (history.size() == 0) {
            return;
        }

        System.currentTimeMillis();

        if ((actionFlags & ACTION_OPEN_MOUSE) != 0 && isActionCooldownPassed("OPEN_MOUSE")) {
            detectMouthOpen();

        }

        if ((actionFlags & ACTION_RAISE_EYEBROW) != 0 && isActionCooldownPassed("RAISE_EYEBROW")) {
            detectEyebrowRaise();
        }
    }


    /**
     * Walks pairs of adjacent frames from newest to oldest, forming four ratios per frame. Two are
     * the distances from the points at 70-71 and 72-73 to the point at 144-145; two are the
     * distances from 150-151 to 80-81 and 78-79. Each is divided by the distance between 86-87 and
     * 88-89. Each step adds newer ratio minus older ratio to four running sums. Any negative step
     * ends the check without firing, and the first sum above 0.6 fires.
     */
    private void detectEyebrowRaise() {
        if (isFaceStable() == false)
            return;

        float accumulatedPercentLeft = 0;
        float accumulatedPercentRight = 0;

        float accumulatedPercentLeftChin = 0;
        float accumulatedPercentRightChin = 0;

        for (int i = 0; i < history.size(); i++) {
            float[] data1 = history.get(i);

            // data1中， [i] [i+1]组合成点坐标
            float[] leftBrow = new float[]{data1[86], data1[87]};
            float[] rightBrow = new float[]{data1[88], data1[89]};

            float[] leftEye = new float[]{data1[70], data1[71]};
            float[] rightEye = new float[]{data1[72], data1[73]};

            float[] noseCenter = new float[]{data1[144], data1[145]};

            float dleftBrowNose = (float) Math.sqrt(Math.pow(leftEye[0] - noseCenter[0], 2) + Math.pow(leftEye[1] - noseCenter[1], 2));
            float dRightBrow = (float) Math.sqrt(Math.pow(rightEye[0] - noseCenter[0], 2) + Math.pow(rightEye[1] - noseCenter[1], 2));
            float dEye = (float) Math.sqrt(Math.pow(leftBrow[0] - rightBrow[0], 2) + Math.pow(leftBrow[1] - rightBrow[1], 2));

            float distToEyesLeft1 = dleftBrowNose / dEye;
            float distToEyesRight1 = dRightBrow / dEye;

            float[] leftChin = new float[]{data1[80], data1[81]};
            float[] rightChin = new float[]{data1[78], data1[79]};
            float[] midChin = new float[]{data1[150], data1[151]};

            float dChinLeft = (float) Math.sqrt(Math.pow(midChin[0] - leftChin[0], 2) + Math.pow(midChin[1] - leftChin[1], 2));
            float dChinRight = (float) Math.sqrt(Math.pow(midChin[0] - rightChin[0], 2) + Math.pow(midChin[1] - rightChin[1], 2));

            float distToEyesLeftChin1 = dChinLeft / dEye;
            float distToEyesRightChin1 = dChinRight / dEye;

            // The oldest frame has no older partner, so a history of one frame never fires.
            if (i + 1 >= history.size())
                break;

            float[] data2 = history.get(i + 1);

            leftBrow = new float[]{data2[86], data2[87]};
            rightBrow = new float[]{data2[88], data2[89]};

            leftEye = new float[]{data2[70], data2[71]};
            rightEye = new float[]{data2[72], data2[73]};

            noseCenter = new float[]{data2[144], data2[145]};

            float dleftEyeChin = (float) Math.sqrt(Math.pow(leftEye[0] - noseCenter[0], 2) + Math.pow(leftEye[1] - noseCenter[1], 2));
            float drightEyeChin = (float) Math.sqrt(Math.pow(rightEye[0] - noseCenter[0], 2) + Math.pow(rightEye[1] - noseCenter[1], 2));
            dEye = (float) Math.sqrt(Math.pow(leftBrow[0] - rightBrow[0], 2) + Math.pow(leftBrow[1] - rightBrow[1], 2));

            float distToEyesLeft2 = dleftEyeChin / dEye;
            float distToEyesRight2 = drightEyeChin / dEye;

            leftChin = new float[]{data2[80], data2[81]};
            rightChin = new float[]{data2[78], data2[79]};
            midChin = new float[]{data2[150], data2[151]};

            dChinLeft = (float) Math.sqrt(Math.pow(midChin[0] - leftChin[0], 2) + Math.pow(midChin[1] - leftChin[1], 2));
            dChinRight = (float) Math.sqrt(Math.pow(midChin[0] - rightChin[0], 2) + Math.pow(midChin[1] - rightChin[1], 2));

            float distToEyesLeftChin2 = dChinLeft / dEye;
            float distToEyesRightChin2 = dChinRight / dEye;

            float percentLeft = distToEyesLeft1 - distToEyesLeft2;
            accumulatedPercentLeft += percentLeft;
            float percentRight = distToEyesRight1 - distToEyesRight2;
            accumulatedPercentRight += percentRight;

            // calculate chin
            float percentLeftChin = distToEyesLeftChin1 - distToEyesLeftChin2;
            float percentRightChin = distToEyesRightChin1 - distToEyesRightChin2;

            accumulatedPercentLeftChin += percentLeftChin;
            accumulatedPercentRightChin += percentRightChin;

            // negative change for any key point will cancel this detection
            if (percentLeft < 0 || percentRight < 0 || percentLeftChin < 0 || percentRightChin < 0)
                return;

            // Example: left steps of 0.25, 0.2 and 0.2 sum to 0.65 on the third pair, which fires
            // even if the other three sums stay small.
            if (accumulatedPercentLeft > 0.6f || accumulatedPercentLeftChin > 0.6f || accumulatedPercentRight > 0.6f || accumulatedPercentRightChin > 0.6f) {

                // triggered
                lastTriggerTimes.put("RAISE_EYEBROW", System.currentTimeMillis());

                if (listener != null) {
                    listener.onFaceActionDetected("RAISE_EYEBROW");
                }
                // Returning at once fires at most one event per call.
                return;
            }
        }

    }

    private void detectMouthOpen() {
        // detect mouth open/close
        float upperlower = (float) Math.sqrt(Math.pow(faceInfo.lowerLipBottomX - faceInfo.upperLipTopX, 2) + Math.pow(faceInfo.lowerLipBottomY - faceInfo.upperLipTopY, 2));
        float mouthLeftRight = (float) Math.sqrt(Math.pow(faceInfo.mouthLeftX - faceInfo.mouthRightX, 2) + Math.pow(faceInfo.mouthLeftY - faceInfo.mouthRightY, 2));

        // Lip gap over mouth width; for example, a gap of 12 and a width of 40 give 0.3, which
        // fires.
        float percent = upperlower / mouthLeftRight;

        if (percent >= 0.3f) {
            // triggered
            lastTriggerTimes.put("OPEN_MOUSE", System.currentTimeMillis());

            if (listener != null) {
                listener.onFaceActionDetected("OPEN_MOUSE");
            }
        }
    }

    /**
     * 当人脸快速运动，数据不可用
     */
    private boolean isFaceStable() {
        // Checks at most the five newest frames, comparing each with its older neighbour, so up to
        // five differences are summed.
        int cnt = history.size() > 5 ? 5 : history.size();
        float percent = 0;

        for (int i = 0; i < cnt; i++) {
            float[] data1 = history.get(i);

            // data1中， [i] [i+1]组合成点坐标
            float[] leftBrow = new float[]{data1[86], data1[87]};
            // The brow pair here is read from 86-87 and 90-91, and the face width from 164-165 and
            // 166-167.
            float[] rightBrow = new float[]{data1[88 + 2], data1[88 + 3]};

            float[] leftFace = new float[]{data1[160 + 4], data1[160 + 5]};
            float[] rightFace = new float[]{data1[160 + 6], data1[160 + 7]};

            float dface = (float) Math.sqrt(Math.pow(leftFace[0] - rightFace[0], 2) + Math.pow(leftFace[1] - rightFace[1], 2));
            float dbrow = (float) Math.sqrt(Math.pow(leftBrow[0] - rightBrow[0], 2) + Math.pow(leftBrow[1] - rightBrow[1], 2));

            float p1 = dbrow / dface;

            if (i + 1 >= history.size())
                break;

            float[] data2 = history.get(i + 1);

            // data2中， [i] [i+1]组合成点坐标
            leftBrow = new float[]{data2[86], data2[87]};
            rightBrow = new float[]{data2[88 + 2], data2[88 + 3]};

            leftFace = new float[]{data2[160 + 4], data2[160 + 5]};
            rightFace = new float[]{data2[160 + 6], data2[160 + 7]};

            dface = (float) Math.sqrt(Math.pow(leftFace[0] - rightFace[0], 2) + Math.pow(leftFace[1] - rightFace[1], 2));
            dbrow = (float) Math.sqrt(Math.pow(leftBrow[0] - rightBrow[0], 2) + Math.pow(leftBrow[1] - rightBrow[1], 2));

            float p2 = dbrow / dface;

            percent += Math.abs(p1 - p2);
        }

        // Example: ratio changes of 0.01, 0.02 and 0.015 sum to 0.045 and count as stable, while a
        // sum of 0.06 does not. With one frame the sum stays 0, so it counts as stable.
        if (percent <= 0.05f)
            return true;

        return false;
    }

}

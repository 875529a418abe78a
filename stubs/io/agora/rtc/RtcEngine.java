// Stand-in for the Agora RTC SDK 2.x (io.agora.rtc); no media is captured, sent or received.
// Channels are kept in this process: joining reports onJoinChannelSuccess, and members of the same channel
// see each other through onUserJoined / onUserOffline; leaving reports onLeaveChannel. A member publishes
// video while it is in the channel with video enabled: the others hear onFirstRemoteVideoDecoded for it.
// Events reach the handler on the main looper. Publishing a url to a CDN reports it as published.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RtcEngine {

    private static final Map<String, List<Engine>> channels = new HashMap<>();
    private static Engine instance;

    /**
     * appId is ignored and never checked; one engine is shared by the process, and each call
     * replaces its event handler.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null) throw new IllegalArgumentException("context required");
        if (instance == null) instance = new Engine(handler);
        instance.handler = handler;
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public abstract int setChannelProfile(int profile);

    public abstract int setClientRole(int role);

    public abstract int enableVideo();

    public abstract int enableDualStreamMode(boolean enabled);

    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) {
        return 0;
    }

    public abstract int setVideoProfile(int profile, boolean swapWidthAndHeight);

    public abstract int setVideoEncoderConfiguration(VideoEncoderConfiguration config);

    public abstract void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode);

    public abstract boolean pushExternalVideoFrame(AgoraVideoFrame frame);

    public abstract int setupLocalVideo(VideoCanvas canvas);

    public abstract int setupRemoteVideo(VideoCanvas canvas);

    public abstract int startPreview();

    public abstract int stopPreview();

    public abstract int joinChannel(String token, String channelName, String optionalInfo, int optionalUid);

    public abstract int leaveChannel();

    public abstract int muteLocalAudioStream(boolean muted);

    public abstract int setLiveTranscoding(LiveTranscoding transcoding);

    public abstract int addPublishStreamUrl(String url, boolean transcodingEnabled);

    public abstract int removePublishStreamUrl(String url);

    private static class Engine extends RtcEngine {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        IRtcEngineEventHandler handler;
        private String channel;
        private int uid;
        private long joinedAt;
        private boolean externalSource;
        private boolean videoEnabled;
        private VideoCanvas localCanvas;
        private final Set<String> publishUrls = new HashSet<>();
        /** the members whose first video frame this engine has decoded in the channel */
        private final Set<Integer> decoded = new HashSet<>();
        private LiveTranscoding transcoding;

        Engine(IRtcEngineEventHandler handler) {
            this.handler = handler;
        }

        /**
         * Events run on the main looper here, while the SDK calls its event handler on its own
         * thread rather than the UI thread.
         */
        private void post(final Event event) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) event.fire(handler);
                }
            });
        }

        private interface Event {
            void fire(IRtcEngineEventHandler h);
        }

        /**
         * Profile, role, dual-stream, video profile, encoder and preview calls store nothing and
         * have no effect; each returns 0, the SDK's success code.
         */
        @Override
        public int setChannelProfile(int profile) {
            return 0;
        }

        @Override
        public int setClientRole(int role) {
            return 0;
        }

        @Override
        public int enableVideo() {
            videoEnabled = true;
            synchronized (RtcEngine.class) {
                if (channel != null) {
                    for (Engine other : channels.get(channel)) {
                        other.decode(this);
                    }
                }
            }
            return 0;
        }

        /** The first frame of a member that publishes video reaches this engine. */
        private void decode(final Engine member) {
            if (member == this || !member.videoEnabled || !decoded.add(member.uid)) return;
            final int memberUid = member.uid;
            post(new Event() {
                @Override
                public void fire(IRtcEngineEventHandler h) {
                    // Width, height and elapsed are always 0 here, where the SDK reports the
                    // decoded video's size and the time since joining.
                    h.onFirstRemoteVideoDecoded(memberUid, 0, 0, 0);
                }
            });
        }

        @Override
        public int enableDualStreamMode(boolean enabled) {
            return 0;
        }

        @Override
        public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
            return 0;
        }

        @Override
        public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
            return 0;
        }

        @Override
        public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
            externalSource = enable;
        }

        @Override
        public boolean pushExternalVideoFrame(AgoraVideoFrame frame) {
            // The frame is only checked and then dropped: true just means an external source is
            // set, the engine is in a channel and the frame has bytes.
            return externalSource && channel != null && frame != null && frame.buf != null;
        }

        @Override
        public int setupLocalVideo(VideoCanvas canvas) {
            localCanvas = canvas;
            return 0;
        }

        @Override
        public int setupRemoteVideo(VideoCanvas canvas) {
            if (canvas == null) return 0;
            synchronized (RtcEngine.class) {
                List<Engine> members = channel == null ? null : channels.get(channel);
                if (members != null) {
                    for (final Engine other : members) {
                        if (other != this && other.uid == canvas.uid) {
                            // Fires on every matching setupRemoteVideo call, with size and elapsed
                            // 0, instead of once when the SDK renders the first frame.
                            post(new Event() {
                                @Override
                                public void fire(IRtcEngineEventHandler h) {
                                    h.onFirstRemoteVideoFrame(other.uid, 0, 0, 0);
                                }
                            });
                        }
                    }
                }
            }
            return 0;
        }

        @Override
        public int startPreview() {
            return 0;
        }

        @Override
        public int stopPreview() {
            return 0;
        }

        @Override
        public int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
            if (channelName == null || channelName.isEmpty()) return -2;
            synchronized (RtcEngine.class) {
                if (channel != null) leaveChannel();
                channel = channelName;
                // token and optionalInfo are ignored; with uid 0 the SDK assigns an id, while here
                // it is the low 31 bits of uptime in milliseconds, and every elapsed value is 0.
                uid = optionalUid != 0 ? optionalUid : (int) (SystemClock.uptimeMillis() & 0x7fffffff);
                joinedAt = SystemClock.elapsedRealtime();
                List<Engine> members = channels.get(channelName);
                if (members == null) channels.put(channelName, members = new ArrayList<>());
                final int myUid = uid;
                post(new Event() {
                    @Override
                    public void fire(IRtcEngineEventHandler h) {
                        h.onJoinChannelSuccess(channelName, myUid, 0);
                    }
                });
                for (final Engine other : members) {
                    final int otherUid = other.uid;
                    other.post(new Event() {
                        @Override
                        public void fire(IRtcEngineEventHandler h) {
                            h.onUserJoined(myUid, 0);
                        }
                    });
                    post(new Event() {
                        @Override
                        public void fire(IRtcEngineEventHandler h) {
                            h.onUserJoined(otherUid, 0);
                        }
                    });
                }
                members.add(this);
                for (Engine other : members) {
                    other.decode(this);
                    decode(other);
                }
            }
            return 0;
        }

        @Override
        public int leaveChannel() {
            synchronized (RtcEngine.class) {
                if (channel == null) return 0;
                List<Engine> members = channels.get(channel);
                final int myUid = uid;
                if (members != null) {
                    members.remove(this);
                    for (Engine other : members) {
                        other.decoded.remove(myUid);
                        other.post(new Event() {
                            @Override
                            public void fire(IRtcEngineEventHandler h) {
                                h.onUserOffline(myUid, Constants.USER_OFFLINE_QUIT);
                            }
                        });
                    }
                    if (members.isEmpty()) channels.remove(channel);
                }
                final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
                stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
                stats.users = members == null ? 0 : members.size();
                post(new Event() {
                    @Override
                    public void fire(IRtcEngineEventHandler h) {
                        h.onLeaveChannel(stats);
                    }
                });
                channel = null;
                publishUrls.clear();
                decoded.clear();
            }
            return 0;
        }

        @Override
        public int muteLocalAudioStream(boolean muted) {
            return 0;
        }

        @Override
        public int setLiveTranscoding(LiveTranscoding transcoding) {
            this.transcoding = transcoding;
            return 0;
        }

        @Override
        public int addPublishStreamUrl(final String url, boolean transcodingEnabled) {
            if (url == null || url.isEmpty()) return -2;
            if (channel == null) return Constants.ERR_NOT_INITIALIZED;
            // transcodingEnabled is ignored, and success is reported at once with error 0 rather
            // than after the CDN push answers.
            publishUrls.add(url);
            post(new Event() {
                @Override
                public void fire(IRtcEngineEventHandler h) {
                    h.onStreamPublished(url, 0);
                }
            });
            return 0;
        }

        @Override
        public int removePublishStreamUrl(final String url) {
            if (publishUrls.remove(url)) {
                post(new Event() {
                    @Override
                    public void fire(IRtcEngineEventHandler h) {
                        h.onStreamUnpublished(url);
                    }
                });
            }
            return 0;
        }
    }
}

/*
 * Requests Android runtime permissions through RxPermissions on behalf of a BaseView and reports
 * the outcome through PermissionGrantedListener. Each public request method passes a fixed
 * permission set and a denial handler to requestPermissionsGranted. That method resolves the
 * fragment or activity host and skips the prompt when everything is already granted. Otherwise it
 * shows a top snackbar explaining the request while the system dialog is open. One shared instance
 * holds the host activity of the latest request.
 */
package com.ixnetor.community.util;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.Gravity;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.permission.RxPermissions;
import com.ixnetor.community.ui.widget.dialog.PermissionGrantedDialog;

import io.reactivex.disposables.Disposable;

public class PermissionMananger {

    private static volatile PermissionMananger sInstances;
    /**
     * Host activity of the most recent request that had a usable BaseView; isGranted checks read
     * it, and each such request overwrites it.
     */
    private Activity mActivity;

    /**
     * Every call synchronizes on the class, and the first call creates the single instance.
     */
    public static PermissionMananger getInstances() {
        synchronized (PermissionMananger.class) {
            if (sInstances == null) {
                synchronized (PermissionMananger.class) {
                    if (sInstances == null) {
                        sInstances = new PermissionMananger();
                    }
                }
            }
            return sInstances;
        }

    }

    /**
     * Builds a Chinese explanation that names storage, camera and microphone in that order from
     * the flags the loop sets. Returns null when perms holds none of the camera, storage or audio
     * permissions, e.g. only ACCESS_FINE_LOCATION.
     */
    private String generatePermissionMessage(String[] perms) {
        StringBuilder sb = new StringBuilder("我们将会请求您的");

        boolean isStorge = false;
        boolean isCamera = false;
        boolean isRecuorder = false;
        // Read and write storage set the same flag, so asking for both names storage once; any
        // other permission is ignored.
        for (String per : perms) {
            switch (per) {
                case Manifest.permission.CAMERA:
                    isCamera = true;
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    isStorge = true;
                    break;
                case android.Manifest.permission.RECORD_AUDIO:
                    isRecuorder = true;
                    break;

            }
        }

        if (isStorge) {
            sb.append("内部存储");
        }
        // Camera follows storage with "、", and the microphone follows either with "和", so all
        // three read storage、camera和microphone.
        if (isCamera) {
            if (isStorge) {
                sb.append("、");
            }
            sb.append("摄像头");
        }

        if (isRecuorder) {
            if (isStorge || isCamera) {
                sb.append("和");
            }
            sb.append("麦克风");
        }
        // The purpose clause keeps the same order, but here every separator is "、".
        sb.append("授权，权限将用于");

        if (isStorge) {
            sb.append("存储读取头像、图片、存储读取语音消息聊天记录以及APP内的特效资源下载");
        }
        if (isCamera) {
            if (isStorge) {
                sb.append("、");
            }
            sb.append("用户直播，拍照等");
        }
        if (isRecuorder) {
            if (isStorge || isCamera) {
                sb.append("、");
            }
            sb.append("直播采集音频，或发送语音消息的用途");
        }

        if (isRecuorder || isStorge || isCamera) {
            return sb.toString();
        } else {
            return null;
        }
    }

    /**
     * May be invoked synchronously, before the request method returns, or later once the system
     * dialog is answered.
     */
    public interface PermissionGrantedListener {
        void granted(boolean granted);
    }

    /**
     * 请求权限
     */
    private Disposable requestPermissionsGranted(final PermissionGrantedListener listener, BaseView baseView, String... permissions) {
        LogUtils.debug("PermissionMananger = " + permissions);
        RxPermissions rxPermissions = null;

        // A fragment host is preferred for RxPermissions, though the activity is still recorded
        // for isGranted; with no BaseView or no host nothing is requested and the listener is
        // never called.
        if (baseView != null) {
            if (baseView.getFragment() != null) {
                mActivity = baseView.getBaseActivity();
                rxPermissions = new RxPermissions(baseView.getFragment());
            } else if (baseView.getBaseActivity() != null) {
                mActivity = baseView.getBaseActivity();
                rxPermissions = new RxPermissions(baseView.getBaseActivity());
            }

        }

        if (rxPermissions == null) {
            return null;
        }
        boolean allGrantedKK = true;
        // Stops at the first permission not yet granted; when all are granted the listener gets
        // true at once and there is no subscription to return.
        for (String p : permissions) {
            if (rxPermissions != null && !rxPermissions.isGranted(mActivity, p)) {
                allGrantedKK = false;
                break;
            }
        }
        if (allGrantedKK) {
            //已经全部授权
            if (listener != null) {
                listener.granted(true);
            }
            return null;
        }

        if (rxPermissions == null) {
            return null;
        }
        // A null message means no recognised permission, so the request goes out without a
        // snackbar.
        String permissionMessage = generatePermissionMessage(permissions);
        if (permissionMessage == null) {
            // Both paths hand back the subscription.
            return rxPermissions
                    .request(permissions)
                    .subscribe(granted -> {
                        if (listener != null) {
                            listener.granted(granted);
                        }
                    });
        } else {
            // The indefinite snackbar is white, placed at the top, allows up to 10 lines and is
            // anchored to android.R.id.content; the subscriber dismisses it after notifying the
            // listener.
            final SnackbarUtils utils = SnackbarUtils.Indefinite(baseView.getBaseActivity().findViewById(android.R.id.content), permissionMessage);
            utils.backColor(Color.WHITE);
            utils.gravityFrameLayout(Gravity.TOP);
            utils.maxLines(10);
            utils.show();
            return rxPermissions
                    .request(permissions)
                    .subscribe(granted -> {
                        if (listener != null) {
                            listener.granted(granted);
                        }
                        utils.getSnackbar().dismiss();
                    });
        }
    }

    /**
     * On grant the listener gets true; on denial only the dialog with the storage-read text
     * appears and the listener is not told.
     */
    public Disposable requestReadExternalStorage(final PermissionGrantedListener listener, BaseView baseView) {

        return requestPermissionsGranted(granted -> {
            if (granted) {
                //已经授权

                if (listener != null) {
                    listener.granted(true);
                }
            } else {
                PermissionGrantedDialog.newInstances((Activity) baseView.getBaseActivity(), ResourceUtils.getString(R.string.permission_read_external_storage)).show();
            }

        }, baseView, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Asks for read and write storage; the generated message names storage once for the pair.
     */
    public Disposable requestReadAndWriteExternalStorage(final PermissionGrantedListener listener, BaseView baseView) {

        return requestPermissionsGranted(granted -> {
            if (granted) {
                //已经授权

                if (listener != null) {
                    listener.granted(true);
                }
            } else {
                PermissionGrantedDialog.newInstances(baseView, ResourceUtils.getString(R.string.permission_read_write_external_storage)).show();
            }

        }, baseView, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * From Android M on, the camera permission is requested at runtime. On older versions the
     * camera is probed directly, the listener gets the result synchronously, and null is returned.
     */
    public Disposable requestCamera(final PermissionGrantedListener listener, BaseView baseView) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return requestPermissionsGranted(granted -> {
                if (granted) {
                    //已经授权
                    if (listener != null) {
                        listener.granted(true);
                    }
                } else {
                    PermissionGrantedDialog.newInstances((Activity) baseView.getBaseActivity(), ResourceUtils.getString(R.string.permission_camera)).show();
                }

            }, baseView, Manifest.permission.CAMERA);
        }
        // Before M the answer comes from actually opening the camera, so a camera that cannot be
        // opened for any reason also reports false.
        if (cameraIsCanUse()) {
            if (listener != null) {
                listener.granted(true);
            }
        } else {
            if (listener != null) {
                listener.granted(false);
            }
        }
        return null;
    }


    /**
     * Returns false if opening the default camera, or reading and writing back its parameters,
     * throws; Camera.open() yields null without a back-facing camera, so getParameters then throws
     * and is caught as false.
     */
    public static boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters;
            mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        // The probe releases the camera so the real caller can open it afterwards.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isCanUse;
    }

    /**
     * The camera and read storage permissions are requested here, and a denial shows the
     * camera-and-storage dialog.
     */
    public Disposable requestCameraAndExternalStorage(final PermissionGrantedListener listener, BaseView baseView) {

        return requestPermissionsGranted(granted -> {
            if (granted) {
                //已经授权

                if (listener != null) {
                    listener.granted(true);
                }
            } else {
                PermissionGrantedDialog.newInstances(baseView, ResourceUtils.getString(R.string.permission_camera_and_read_externalstorage)).show();
            }

        }, baseView, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    /**
     * Camera and microphone; a denial shows the matching dialog without notifying the listener.
     */
    public Disposable requestCameraAndRecordAudio(final PermissionGrantedListener listener, BaseView baseView) {
        return requestPermissionsGranted(granted -> {
            if (granted) {
                if (listener != null) {
                    listener.granted(true);
                }
            } else {
                PermissionGrantedDialog.newInstances(baseView, ResourceUtils.getString(R.string.permission_camera_and_recordaudio)).show();
            }

        }, baseView, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

    }

    /**
     * Asks for write storage alongside the microphone and shares its denial text with
     * requestRecordAudioAndStorge.
     */
    public Disposable requestRecordAudio(final PermissionGrantedListener listener, BaseView baseView) {
        return requestPermissionsGranted(granted -> {
            if (granted) {
                if (listener != null) {
                    listener.granted(true);
                }
            } else {

                PermissionGrantedDialog.newInstances(baseView, ResourceUtils.getString(R.string.permission_record_audio_save)).show();
            }

        }, baseView, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * Adds read storage to the microphone and write-storage set.
     */
    public Disposable requestRecordAudioAndStorge(final PermissionGrantedListener listener, BaseView baseView) {
        return requestPermissionsGranted(granted -> {
            if (granted) {
                if (listener != null) {
                    listener.granted(true);
                }
            } else {
                PermissionGrantedDialog.newInstances(baseView, ResourceUtils.getString(R.string.permission_record_audio_save)).show();
            }

        }, baseView, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }


    /**
     * Microphone only, with its own denial text.
     */
    public Disposable requestdAudio(final PermissionGrantedListener listener, BaseView baseView) {
        return requestPermissionsGranted(granted -> {
            if (granted) {
                if (listener != null) {
                    listener.granted(true);
                }
            } else {
                PermissionGrantedDialog.newInstances(baseView, ResourceUtils.getString(R.string.permission_record_audio)).show();
            }

        }, baseView, Manifest.permission.RECORD_AUDIO);

    }

    /**
     * The only runtime wrapper that also reports a denial, giving the listener false before the
     * dialog is shown.
     */
    public Disposable requestCameraAndRecordAudioAndStorage(final PermissionGrantedListener listener, BaseView baseView) {
        return requestPermissionsGranted(granted -> {
            if (granted) {
                if (listener != null) {
                    listener.granted(true);
                }
            } else {
                if (listener != null) {
                    listener.granted(false);
                }
                PermissionGrantedDialog.newInstances(baseView
                        , ResourceUtils.getString(R.string.permission_camera_and_recordaudio_storge)).show();
            }

        }, baseView, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    /**
     * The message builder does not know location, so this request shows no snackbar.
     */
    public Disposable requestLocation(final PermissionGrantedListener listener, BaseView baseView) {
        return requestPermissionsGranted(granted -> {
            if (granted) {
                if (listener != null) {
                    listener.granted(true);
                }
            } else {
                PermissionGrantedDialog.newInstances(baseView, ResourceUtils.getString(R.string.permission_location)).show();
            }

        }, baseView, Manifest.permission.ACCESS_FINE_LOCATION);

    }

}
